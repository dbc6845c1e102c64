/*
 * Walks a user through a six-step adoption request for one pet and sends it to the REST API.
 * onCreate shows the step held in partFormVisible, requests the occupation, civil status and
 * education lists from the server, and fills the form from the User and Pet intent extras. The
 * Next handler runs the Saripaar validator for the current step, and its success callback either
 * moves to the next step or, on the last step, sends the request. A successful response replaces
 * the app-wide user in AnimalApp, and the activity finishes with RESULT_OK.
 */
package com.nordeto.distrito_appnimal.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evernote.android.state.State;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyros.androutils.AndroUI;
import com.nordeto.distrito_appnimal.AnimalAppApplication;
import com.nordeto.distrito_appnimal.R;
import com.nordeto.distrito_appnimal.logic.AnimalApp;
import com.nordeto.distrito_appnimal.logic.CivilStatus;
import com.nordeto.distrito_appnimal.logic.EducationLevel;
import com.nordeto.distrito_appnimal.logic.Location;
import com.nordeto.distrito_appnimal.logic.Ocupation;
import com.nordeto.distrito_appnimal.logic.Pet;
import com.nordeto.distrito_appnimal.logic.User;
import com.nordeto.distrito_appnimal.network.Responses;
import com.nordeto.distrito_appnimal.network.RestAPI;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestAdoptionDialogActivity extends AnimalAppActivity {

    //State
    @State Pet pet;
    /**
     * Both are set from the intent extras in onCreate. paint and paintListResources use them
     * without null checks, so both extras are expected to be present.
     */
    @State User user;
    @State int partFormVisible = 0;

    //Butterknife
    @BindView(R.id.buttonRegister) Button buttonRegister;
    @BindView(R.id.containerForm1) LinearLayout containerForm1;
    @BindView(R.id.containerForm2) LinearLayout containerForm2;
    @BindView(R.id.containerForm3) LinearLayout containerForm3;
    @BindView(R.id.containerForm4) LinearLayout containerForm4;
    @BindView(R.id.containerForm5) LinearLayout containerForm5;


    @BindView(R.id.editAddress) EditText editAddress;
    @BindView(R.id.editCC) EditText editCC;
    @BindView(R.id.editEmail) EditText editEmail;
    @BindView(R.id.editFixedPhone) EditText editFixedPhone;
    @BindView(R.id.editHowConcert) EditText editHowConcert;
    @BindView(R.id.editHowYouNoticed) EditText editHowYouNoticed;
    @BindView(R.id.editLevelSocioEconomic) EditText editLevelSocioEconomic;
    @BindView(R.id.editName) EditText editName;
    @BindView(R.id.editNameInterested) EditText editNameInterested;
    @BindView(R.id.editNeightBoardhood) EditText editNeightBoardhood;
    @BindView(R.id.editPhone) EditText editPhone;
    @BindView(R.id.editPhoneInterested) EditText editPhoneInterested;
    @BindView(R.id.editRasonAdopt) EditText editRasonAdopt;
    @BindView(R.id.editWhatCritery) EditText editWhatCritery;
    @BindView(R.id.editWhatForAdopt) EditText editWhatForAdopt;
    @BindView(R.id.editWhatImportance) EditText editWhatImportance;

    //Adoptant user
    @BindView(R.id.linearAdoptant1) LinearLayout linearAdoptant1;
    @BindView(R.id.linearAdoptant2) LinearLayout linearAdoptant2;
    @BindView(R.id.imgAdoptant) SimpleDraweeView imgAdoptant;

    //pet adopt
    @BindView(R.id.imageAnimal) SimpleDraweeView imageAnimal;
    @BindView(R.id.teNameAnimal) TextView teNameAnimal;
    @BindView(R.id.teSizeAnimal) TextView teSizeAnimal;
    @BindView(R.id.imgGenreAnimal) ImageView imgGenreAnimal;
    @BindView(R.id.imgTypeAnimal) ImageView imgTypeAnimal;
    @BindView(R.id.teNeighboardhoodAnimal) TextView teNeighboardhoodAnimal;

    //Spinners
    @BindView(R.id.spinnerLocality) Spinner spinnerLocality;
    @BindView(R.id.spinnerProfession) Spinner spinnerProfession;
    @BindView(R.id.spinnerCivilStatus) Spinner spinnerCivilStatus;
    @BindView(R.id.spinnerLevelSchool) Spinner spinnerLevelSchool;

    //Switch
    @BindView(R.id.switchAgreeToWait) Switch switchAgreeToWait;
    @BindView(R.id.switchAllAgree) Switch switchAllAgree;
    @BindView(R.id.switchAreYouAware) Switch switchAreYouAware;
    @BindView(R.id.switchFamilyNoticed) Switch switchFamilyNoticed;
    @BindView(R.id.switchHaveResources) Switch switchHaveResources;
    @BindView(R.id.switchInterestedInVinculate) Switch switchInterestedInVinculate;

    //Controls
    @BindView(R.id.imageButtonBack) ImageButton imageButtonBack;
    @BindView(R.id.imageButtonNext) ImageButton imageButtonNext;
    @BindView(R.id.textLabelBack) TextView textLabelBack;
    @BindView(R.id.textLabelNext) TextView textLabelNext;

    //Validator
    RequestFormAdoptPersonal_1 validator1;
    RequestFormAdoptPersonal_2 validator2;
    RequestFormAdoptPersonal_3 validator3;
    RequestFormAdoptPersonal_4 validator4;
    RequestFormAdoptPersonal_5 validator5;
    RequestFormAdoptPersonal_6 validator6;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_adoption_dialog);
        // bind must come after setContentView so the views exist. It must also come before
        // showPartForm and configureValidators, because both read the bound fields.
        ButterKnife.bind(this);
        // Makes the window fill the screen both horizontally and vertically.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // On a fresh start partFormVisible is 0, so the first step shows with the Back controls
        // hidden.
        showPartForm(partFormVisible);
        Bundle bundle = getIntent().getExtras();
        // The request is only enqueued here. Its callback runs after onCreate returns, so user has
        // already been assigned from the extras by the time paintListResources reads it.
        getListResources();
        // Without extras, user and pet stay unset and paint is skipped.
        if (bundle != null) {
            user = bundle.getParcelable("user");
            pet = bundle.getParcelable("pet");
            paint();
        }
        // Must run after ButterKnife.bind. Each inner validator class copies the bound EditText
        // references in its field initializers when it is constructed, so building them earlier
        // would capture nulls.
        configureValidators();

    }

    /**
     * Steps 0 to 4 advance through goToNextForm on success, while step 5 submits the request
     * instead. Every failure shows only the first error's collated message as a toast, even when
     * several fields fail.
     */
    private void configureValidators(){
        validator1 = new RequestFormAdoptPersonal_1(new Validator.ValidationListener() {
            @Override
            public void onValidationSucceeded() {
                goToNextForm();
            }

            @Override
            public void onValidationFailed(List<ValidationError> errors) {
                AnimalAppApplication.showToast(getApplicationContext(), errors.get(0).getCollatedErrorMessage(getApplicationContext()));
            }
        });

        validator2 = new RequestFormAdoptPersonal_2(new Validator.ValidationListener() {
            @Override
            public void onValidationSucceeded() {
                goToNextForm();
            }

            @Override
            public void onValidationFailed(List<ValidationError> errors) {
                AnimalAppApplication.showToast(getApplicationContext(), errors.get(0).getCollatedErrorMessage(getApplicationContext()));
            }
        });

        validator3 = new RequestFormAdoptPersonal_3(new Validator.ValidationListener() {
            @Override
            public void onValidationSucceeded() {
                goToNextForm();
            }

            @Override
            public void onValidationFailed(List<ValidationError> errors) {
                AnimalAppApplication.showToast(getApplicationContext(), errors.get(0).getCollatedErrorMessage(getApplicationContext()));
            }
        });

        validator4 = new RequestFormAdoptPersonal_4(new Validator.ValidationListener() {
            @Override
            public void onValidationSucceeded() {
                goToNextForm();
            }

            @Override
            public void onValidationFailed(List<ValidationError> errors) {
                AnimalAppApplication.showToast(getApplicationContext(), errors.get(0).getCollatedErrorMessage(getApplicationContext()));
            }
        });

        validator5 = new RequestFormAdoptPersonal_5(new Validator.ValidationListener() {
            @Override
            public void onValidationSucceeded() {
                goToNextForm();
            }

            @Override
            public void onValidationFailed(List<ValidationError> errors) {
                AnimalAppApplication.showToast(getApplicationContext(), errors.get(0).getCollatedErrorMessage(getApplicationContext()));
            }
        });

        validator6 = new RequestFormAdoptPersonal_6(new Validator.ValidationListener() {
            @Override
            public void onValidationSucceeded() {
                // On the last step, success sends the request rather than advancing.
                registerRequestAdoption();
            }

            @Override
            public void onValidationFailed(List<ValidationError> errors) {
                AnimalAppApplication.showToast(getApplicationContext(), errors.get(0).getCollatedErrorMessage(getApplicationContext()));
            }
        });
    }

    /**
     * Fills the adoptant fields and the pet card from user and pet. Each text field is set only
     * when its value is non-null, so a missing value leaves the field as the layout defines it.
     */
    private void paint() {
        imgAdoptant.setImageURI(user.getProfileImageThubnail());
        if (user.getName() != null) {
            editName.setText(user.getName());
        }
        // The ID number is written only when both the Dni and its type are present.
        if (user.getDni() != null && user.getDni().getDniType() != null) {
            editCC.setText(user.getDni().getNumber());
        }
        if (user.getPhone() != null) {
            editPhone.setText(user.getPhone());
        }
        if (user.getFixedPhone() != null) {
            editFixedPhone.setText(user.getFixedPhone());
        }
        if (user.getEmail() != null) {
            editEmail.setText(user.getEmail());
        }
        if (user.getAddress() != null) {
            editAddress.setText(user.getAddress());
        }
        if (user.getNeighboordHood() != null) {
            editNeightBoardhood.setText(user.getNeighboordHood());
        }

        // Each known choice becomes a one-item adapter, so the user's current value appears before
        // the server lists arrive. paintListResources later replaces the civil status and
        // education adapters with full lists. It keeps this one-item occupation adapter whenever
        // the user already has an occupation. spinnerLocality is given an adapter only here.
        if(user.getLocation() != null){
            List<Location> adapterList = new ArrayList<Location>();
            adapterList.add(user.getLocation());
            ArrayAdapter dataAdapter = new ArrayAdapter(this,R.layout.simple_spinner_item,adapterList);
            dataAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
            spinnerLocality.setAdapter(dataAdapter);
        }
        if(user.getOcupation() != null){
            List<Ocupation> adapterList = new ArrayList<Ocupation>();
            adapterList.add(user.getOcupation());
            ArrayAdapter dataAdapter = new ArrayAdapter(this,R.layout.simple_spinner_item,adapterList);
            dataAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
            spinnerProfession.setAdapter(dataAdapter);
        }
        if(user.getCivilStatus() != null){
            List<CivilStatus> adapterList = new ArrayList<CivilStatus>();
            adapterList.add(user.getCivilStatus());
            ArrayAdapter dataAdapter = new ArrayAdapter(this,R.layout.simple_spinner_item,adapterList);
            dataAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
            spinnerCivilStatus.setAdapter(dataAdapter);
        }
        if(user.getEducationLevel() != null){
            List<EducationLevel> adapterList = new ArrayList<EducationLevel>();
            adapterList.add(user.getEducationLevel());
            ArrayAdapter dataAdapter = new ArrayAdapter(this,R.layout.simple_spinner_item,adapterList);
            dataAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
            spinnerLevelSchool.setAdapter(dataAdapter);
        }
        if (user.getSocioEconomicLevel() != null) {
            editLevelSocioEconomic.setText(user.getSocioEconomicLevel());
        }
        // pet is dereferenced from here on without a null check. Only the thumbnail and the name
        // are guarded.
        if (pet.getUrlThumbnail() != null) {
            imageAnimal.setImageURI(pet.getUrlThumbnail());
        }
        if (pet.getName() != null) {
            teNameAnimal.setText(pet.getName());
        }
        imgGenreAnimal.setImageResource(pet.getGenderResImage());
        imgTypeAnimal.setImageResource(pet.getSpecieResImage());
        // The size and locality format strings each take the pet's text as their single argument.
        teSizeAnimal.setText(getString(R.string.size, pet.getSizeString()));
        teNeighboardhoodAnimal.setText(getString(R.string.locality, pet.getLocationString()));
    }


    /**
     * The back arrow and its label always share one visibility. INVISIBLE keeps their layout
     * space, unlike GONE.
     */
    private void visibilityPrevious(int visibility){
        imageButtonBack.setVisibility(visibility);
        textLabelBack.setVisibility(visibility);
    }

    private void visibilityNext(int visibility){
        imageButtonNext.setVisibility(visibility);
        textLabelNext.setVisibility(visibility);
    }

    /**
     * Resets everything to a baseline: all containers and adoptant blocks gone, both navigation
     * controls visible and the register button gone. showPartForm then switches on only what the
     * chosen step needs.
     */
    private void hideAllPartsForm() {
        containerForm1.setVisibility(View.GONE);
        linearAdoptant1.setVisibility(View.GONE);
        linearAdoptant2.setVisibility(View.GONE);
        containerForm2.setVisibility(View.GONE);
        containerForm3.setVisibility(View.GONE);
        containerForm4.setVisibility(View.GONE);
        containerForm5.setVisibility(View.GONE);
        visibilityPrevious(View.VISIBLE);
        visibilityNext(View.VISIBLE);
        buttonRegister.setVisibility(View.GONE);
    }


    /**
     * Example: partForm 0 shows containerForm1 with linearAdoptant1 and hides Back, while partForm
     * 5 shows containerForm5, hides Next and shows the register button. Any value outside 0..5
     * leaves every container hidden, with only the Back and Next controls showing.
     */
    private void showPartForm(int partForm) {
        hideAllPartsForm();
        switch (partForm) {
            case 0:
                containerForm1.setVisibility(View.VISIBLE);
                linearAdoptant1.setVisibility(View.VISIBLE);
                visibilityPrevious(View.INVISIBLE);
                break;
            case 1:
                // Step 1 reuses containerForm1 but swaps linearAdoptant1 for linearAdoptant2.
                containerForm1.setVisibility(View.VISIBLE);
                linearAdoptant2.setVisibility(View.VISIBLE);
                break;
            case 2:
                containerForm2.setVisibility(View.VISIBLE);
                break;
            case 3:
                containerForm3.setVisibility(View.VISIBLE);
                break;
            case 4:
                containerForm4.setVisibility(View.VISIBLE);
                break;
            case 5:
                containerForm5.setVisibility(View.VISIBLE);
                visibilityNext(View.INVISIBLE);
                buttonRegister.setVisibility(View.VISIBLE);
               break;
        }
    }

    /**
     * Going back skips validation. At step 0 the call does nothing.
     */
    public void onBackForm(View v) {
        if (partFormVisible > 0) {
            partFormVisible--;
            showPartForm(partFormVisible);
        }
    }

    /**
     * Only validates the current step. The step itself changes later, in the validator's success
     * callback, and an index outside 0..5 does nothing.
     */
    public void onNextForm(View v) {
      switch (partFormVisible){
          case 0:
              validator1.validate();
              break;
          case 1:
              validator2.validate();
              break;
          case 2:
              validator3.validate();
              break;
          case 3:
              validator4.validate();
              break;
          case 4:
              validator5.validate();
              break;
          case 5:
              validator6.validate();
              break;
      }
    }

    /**
     * A non-static inner class, so its field initializer reads the activity's bound
     * editHowYouNoticed at construction. new Validator(this) makes Saripaar check the annotated
     * fields of this holder object.
     */
    class RequestFormAdoptPersonal_6{
        @NotEmpty (messageResId = R.string.please_fill_all_fields, trim = true)
        EditText eHowEntered = editHowYouNoticed;
        private Validator validator ;
        public RequestFormAdoptPersonal_6(Validator.ValidationListener listener) {
            validator = new Validator(this);
            validator.setValidationListener(listener);
        }

        public void validate() {
            validator.validate();
        }
    }

    /**
     * Step 4 checks the single criteria answer.
     */
    class RequestFormAdoptPersonal_5{
        @NotEmpty (messageResId = R.string.please_fill_all_fields, trim = true)
        EditText eCritery = editWhatCritery;
        private Validator validator ;
        public RequestFormAdoptPersonal_5(Validator.ValidationListener listener) {
            validator = new Validator(this);
            validator.setValidationListener(listener);
        }

        public void validate() {
            validator.validate();
        }
    }

    /**
     * Step 3 checks the single editHowConcert answer.
     */
    class RequestFormAdoptPersonal_4{
        @NotEmpty (messageResId = R.string.please_fill_all_fields, trim = true)
        EditText eHowConcert = editHowConcert;
        private Validator validator ;
        public RequestFormAdoptPersonal_4(Validator.ValidationListener listener) {
            validator = new Validator(this);
            validator.setValidationListener(listener);
        }

        public void validate() {
            validator.validate();
        }
    }

    /**
     * Step 2 requires three free-text answers, and all three failures share the same message.
     */
    class RequestFormAdoptPersonal_3{
        @NotEmpty (messageResId = R.string.please_fill_all_fields, trim = true)
        EditText eWhyAdopt = editRasonAdopt;
        @NotEmpty (messageResId = R.string.please_fill_all_fields, trim = true)
        EditText eWhatFor = editWhatForAdopt;
        @NotEmpty (messageResId = R.string.please_fill_all_fields, trim = true)
        EditText eWhatImportance = editWhatImportance;
        private Validator validator ;
        public RequestFormAdoptPersonal_3(Validator.ValidationListener listener) {
            validator = new Validator(this);
            validator.setValidationListener(listener);
        }

        public void validate() {
            validator.validate();
        }
    }

    /**
     * Step 1 requires the neighbourhood and the socio-economic level, each with its own message.
     */
    class RequestFormAdoptPersonal_2{
        @NotEmpty(messageResId = R.string.neighboardhood_empty, trim = true)
        EditText eNeighboard = editNeightBoardhood;
        @NotEmpty (messageResId = R.string.socioeconomic_level_empty, trim = true)
        EditText socioEconomicLevel = editLevelSocioEconomic;
        private Validator validator ;
        public RequestFormAdoptPersonal_2(Validator.ValidationListener listener) {
            validator = new Validator(this);
            validator.setValidationListener(listener);
        }

        public void validate() {
            validator.validate();
        }
    }

    class RequestFormAdoptPersonal_1{
        @NotEmpty(messageResId = R.string.name_empty, trim = true)
        private EditText eName = editName;
        @NotEmpty(messageResId = R.string.cc_empty, trim = true)
        private EditText cc = editCC;
        @NotEmpty(messageResId = R.string.phone_empty, trim = true)
        private EditText ePhone = editPhone;
        @Email(messageResId = R.string.email_not_valid)
        private EditText eEmail = editEmail;
        @NotEmpty(messageResId = R.string.address_empty, trim = true)
        private EditText eAddress = editAddress;
        private Validator validator ;
        public RequestFormAdoptPersonal_1(Validator.ValidationListener listener) {
            validator = new Validator(this);
            validator.setValidationListener(listener);
        }

        public void validate() {
            validator.validate();
        }
    }

    /**
     * Called only from the success callbacks of validators 1 to 5. Validator 6 calls
     * registerRequestAdoption instead, so from step 5 this path is not taken. Example: at step 4,
     * a passing validator5 raises partFormVisible to 5, which shows the register button.
     */
    private void goToNextForm(){
        if(partFormVisible <= 5){
            partFormVisible++;
            showPartForm(partFormVisible);
        }
    }


    /****************************************
     * Form resource lists
     *****************************************/

    private void getListResources(){
        // The progress dialog started here is stopped in both callbacks, so it closes whichever
        // way the request ends.
        AndroUI.getInstance().startProgressDialog(this);
        RestAPI.getInstance().getListResources().enqueue(new Callback<Responses.ArrayListResources>() {
            @Override
            public void onResponse(Call<Responses.ArrayListResources> call, Response<Responses.ArrayListResources> response) {
                AndroUI.getInstance().stopProgressDialog();
                // A non-2xx response and a transport failure both show an error toast and finish
                // the activity, so the form never stays open without these lists.
                if(response.isSuccessful()){
                    Responses.ArrayListResources resources = response.body();
                    // Only the occupation, civil status and education lists from the response are
                    // used.
                    paintListResources(resources.getOcupations(), resources.getCivilStatuses(), resources.getEducationLevels());
                }else{
                    AnimalAppApplication.showToastError(getApplicationContext());
                    finish();
                }
            }

            @Override
            public void onFailure(Call<Responses.ArrayListResources> call, Throwable t) {
                AndroUI.getInstance().stopProgressDialog();
                AnimalAppApplication.showToastError(getApplicationContext());
                finish();
            }
        });
    }

    /**
     * Expects user to be non-null. The occupation adapter is replaced only when the user has no
     * occupation, so a known occupation stays as the single choice set by paint. The civil status
     * and education spinners get the full list whenever it is present, and the user's value is
     * then reselected.
     */
    private void paintListResources(List<Ocupation> ocupations, List<CivilStatus> civilStatuses, List<EducationLevel> educationLevels){
        if(ocupations != null && user.getOcupation() == null){
            ArrayAdapter dataAdapter = new ArrayAdapter(this,R.layout.simple_spinner_item,ocupations);
            dataAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
            spinnerProfession.setAdapter(dataAdapter);
        }

        if(civilStatuses != null){
            ArrayAdapter dataAdapter = new ArrayAdapter(this,R.layout.simple_spinner_item,civilStatuses);
            dataAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
            spinnerCivilStatus.setAdapter(dataAdapter);
            if(user.getCivilStatus() != null){
                // The selection is looked up by the user's civil status id, so it points at the
                // matching entry of the newly loaded list.
                spinnerCivilStatus.setSelection(CivilStatus.getPositionInList(civilStatuses, user.getCivilStatus().getId()));
            }
        }
        if(educationLevels != null){
            ArrayAdapter dataAdapter = new ArrayAdapter(this,R.layout.simple_spinner_item,educationLevels);
            dataAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
            spinnerLevelSchool.setAdapter(dataAdapter);
            if(user.getEducationLevel() != null){
                spinnerLevelSchool.setSelection(EducationLevel.getPositionInList(educationLevels, user.getEducationLevel().getId()));
            }
        }

    }



    /****************************************
     * Pet Adoption Request
     *****************************************/

    public void onRegisterAdoption(View v){
      // The register button re-runs only the step-5 validator. Steps 0 to 4 were validated while
      // moving forward through the form.
      validator6.validate();
    }

    private void registerRequestAdoption(){

        // Reads the input of every step, including hidden ones. Hidden containers stay in the view
        // hierarchy and only change visibility, so their fields keep what the user typed.
        String stringName = editName.getText().toString();
        String stringCc = editCC.getText().toString();
        String stringPhone = editPhone.getText().toString();
        String stringFixedPhone = editFixedPhone.getText().toString();
        String stringEmail = editEmail.getText().toString();
        String stringAddress = editAddress.getText().toString();
        // Locality may be null when the spinner has no adapter, hence the null guard in the call
        // below. Occupation, civil status and education are dereferenced without a guard, so each
        // spinner needs a selected item.
        Location locality = (Location) spinnerLocality.getSelectedItem();
        String stringNeightBoardhood = editNeightBoardhood.getText().toString();
        Ocupation ocupation =  (Ocupation) spinnerProfession.getSelectedItem();
        CivilStatus civilStatus =  (CivilStatus) spinnerCivilStatus.getSelectedItem();
        String stringLevelSocioeconomic = editLevelSocioEconomic.getText().toString();
        EducationLevel educationLevel = (EducationLevel) spinnerLevelSchool.getSelectedItem();
        String stringRasonAdopt = editRasonAdopt.getText().toString();
        String stringWhatForAdopt = editWhatForAdopt.getText().toString();
        String stringWhatImportance = editWhatImportance.getText().toString();
        boolean boolHaveResources = switchHaveResources.isChecked();
        boolean boolFamilyNoticed = switchFamilyNoticed.isChecked();
        boolean boolAllAgree = switchAllAgree.isChecked();
        String stringHowConcert = editHowConcert.getText().toString();
        boolean boolAreYouAware = switchAreYouAware.isChecked();
        String stringWhatCritery = editWhatCritery.getText().toString();
        boolean boolAgreeToWait = switchAgreeToWait.isChecked();
        boolean boolInterestedInVinculate = switchInterestedInVinculate.isChecked();
        String stringNameInteresed = editNameInterested.getText().toString();
        String stringPhoneInterested = editPhoneInterested.getText().toString();
        String stringHowYouNoticed = editHowYouNoticed.getText().toString();

        AndroUI.getInstance().startProgressDialog(this);
        // All arguments are positional and must keep exactly the order of
        // RestAPI.requestAdoption's parameters. The pet is sent only by its id.
        RestAPI.getInstance().requestAdoption(pet.getId(),stringName, stringCc,stringPhone,stringFixedPhone,stringEmail,stringAddress,locality != null ? locality.getId() : null,stringNeightBoardhood,ocupation.getId()
                ,civilStatus.getId(),stringLevelSocioeconomic,educationLevel.getId(),stringRasonAdopt,stringWhatForAdopt,stringWhatImportance,boolHaveResources,boolFamilyNoticed,boolAllAgree
                ,stringHowConcert,boolAreYouAware,stringWhatCritery,boolAgreeToWait,boolInterestedInVinculate,stringNameInteresed,stringPhoneInterested,stringHowYouNoticed)
                .enqueue(new Callback<Responses.AdoptionRequest>() {
            @Override
            public void onResponse(Call<Responses.AdoptionRequest> call, Response<Responses.AdoptionRequest> response) {
                AndroUI.getInstance().stopProgressDialog();
                if(response.isSuccessful()){
                    // This local variable shadows the activity's user field. Only the app-wide
                    // user in AnimalApp is updated, while the field keeps the profile that came
                    // from the extras.
                    User user = response.body().getUser();
                    if(user != null){
                        AnimalApp.getInstance().setUser(user);
                    }
                    returnToBack();

                }else{
                    // Unlike a failed resource load, a failed submit keeps the activity open with
                    // the form still filled in.
                    AnimalAppApplication.showToastGeneralError(RequestAdoptionDialogActivity.this, response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<Responses.AdoptionRequest> call, Throwable t) {
                AndroUI.getInstance().stopProgressDialog();
                AnimalAppApplication.showToastError(getApplicationContext());
            }
        });


    }


    /**
     * The result intent carries no extras, so the caller learns only RESULT_OK.
     */
    private void returnToBack() {
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }
}
