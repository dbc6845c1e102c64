/*
 * Shows one form that files either a volunteer request or a step-home request, chosen by the
 * launching Intent's action. onCreate binds the views, sets the title texts for that action and
 * wires the validator. When the Intent carries a "user" parcel, it also prefills the fields
 * through paint. onSendRequest runs validation, and on success registerRequestVolunteer reads the
 * fields and enqueues the matching RestAPI call behind a progress dialog. A successful reply
 * stores the returned user and finishes with RESULT_OK, while any failure shows a toast and leaves
 * the form open.
 */
package com.nordeto.distrito_appnimal.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evernote.android.state.State;
import com.gyros.androutils.AndroUI;
import com.nordeto.distrito_appnimal.AnimalAppApplication;
import com.nordeto.distrito_appnimal.R;
import com.nordeto.distrito_appnimal.logic.AnimalApp;
import com.nordeto.distrito_appnimal.logic.Location;
import com.nordeto.distrito_appnimal.logic.Ocupation;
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

public class RegisterVolunteerStepHomeActivity extends AnimalAppActivity implements Validator.ValidationListener {

    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    /**
     * Saripaar reads these annotations when validate() runs, and each rule's message resource is
     * the text that onValidationFailed may show.
     */
    @NotEmpty(messageResId = R.string.name_empty)
    @BindView(R.id.editName)
    EditText editName;
    @BindView(R.id.spinnerLocality)
    Spinner spinnerLocality;
    @NotEmpty(messageResId = R.string.age_empty)
    @BindView(R.id.editAge)
    EditText editAge;
    @NotEmpty(messageResId = R.string.phone_empty)
    @BindView(R.id.editPhone)
    EditText editPhone;
    /**
     * Unlike its neighbours, the email field carries only a format rule and no NotEmpty rule.
     */
    @Email(messageResId = R.string.email_not_valid)
    @BindView(R.id.editEmail)
    EditText editEmail;
    @NotEmpty(messageResId = R.string.adress_empty)
    @BindView(R.id.editAddress)
    EditText editAddress;
    @BindView(R.id.spinnerWhatYouDo)
    Spinner spinnerWhatYouDo;
    @BindView(R.id.textLabelInterestRegister)
    TextView textLabelInterestRegister;
    @NotEmpty(messageResId = R.string.interests_empty)
    @BindView(R.id.editInterests)
    EditText editInterests;

    /**
     * Kept in saved state; the user passed in the Intent supplies the prefilled texts and the only
     * spinner entries.
     */
    @State
    User user;

    public static final String ACTION_REGISTER_STEP_HOME = "step_home";
    public static final String ACTION_REGISTER_VOLUNTEER = "volunteer";
    /**
     * The default is replaced in onCreate by the Intent action, which may be null or any string.
     * Every value other than "volunteer" (case ignored), null included, is handled as a step-home
     * request both here and in registerRequestVolunteer.
     */
    @State
    String action = ACTION_REGISTER_VOLUNTEER;


    Validator validator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_volunteer);
        ButterKnife.bind(this);
        showToolbarBack();
        setTitleToolbar(R.string.to_register_request);

        action = getIntent().getAction();

        // The null check comes first because an Intent may carry no action; "VOLUNTEER" still
        // matches since case is ignored.
        if(action != null && action.equalsIgnoreCase(ACTION_REGISTER_VOLUNTEER)) {
            textViewTitle.setText(R.string.complete_form_for_volunteer);
            textLabelInterestRegister.setText(R.string.what_interests_you_have_volunteer);
        }else{
            textViewTitle.setText(R.string.complete_form_for_step_home);
            textLabelInterestRegister.setText(R.string.what_interests_you_have_step_home);
        }

        // Done on the last field only hides the keyboard and consumes the event; it does not
        // submit, so sending still goes through onSendRequest.
        editInterests.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    AndroUI.hideKeyboard(getApplicationContext(), editInterests);
                    return true;
                }
                return false;
            }
        });
        // With this activity as listener, each validate() call ends in either
        // onValidationSucceeded or onValidationFailed.
        validator = new Validator(this);
        validator.setValidationListener(this);
        Bundle bundle = getIntent().getExtras();

        // The spinners get items only from the passed user. Without one, or without a location or
        // occupation, the request goes without that id.
        if(bundle!=null){
            user = bundle.getParcelable("user");
            if(user != null)
                paint();
        }

    }

    /**
     * Copies the user's non-null fields into the form. Each spinner gets a one-item list holding
     * just the user's location or occupation, so that item is what getSelectedItem returns when
     * the request is built.
     */
    private void paint() {
        editName.setText(user.getName());
        if(user != null && user.getLocation() != null) {
            List<Location> listLocations = new ArrayList<>();
            listLocations.add(user.getLocation());
            ArrayAdapter<Location> adapterLocations = new ArrayAdapter<>(this, R.layout.simple_spinner_item, listLocations);
            adapterLocations.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
            spinnerLocality.setAdapter(adapterLocations);
        }
        if(user.getPhone()!=null)
            editPhone.setText(user.getPhone());
        if(user.getEmail()!=null)
            editEmail.setText(user.getEmail());
        if(user.getAddress()!=null)
            editAddress.setText(user.getAddress());
        if(user.getOcupation()!=null) {
            List<Ocupation> listOcupations = new ArrayList<>();
            listOcupations.add(user.getOcupation());
            ArrayAdapter<Ocupation> adapterOcupations = new ArrayAdapter<>(this, R.layout.simple_spinner_item, listOcupations);
            adapterOcupations.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
            spinnerWhatYouDo.setAdapter(adapterOcupations);
        }
        // The stored age carries a "years" suffix; keep only the number
        if(user.getAge()!=null)
            editAge.setText(user.getAge().replaceAll("a\u00f1os", "").trim());

    }

    /**
     * This only validates; the request itself goes out from onValidationSucceeded.
     */
    public void onSendRequest(View view) {
        validator.validate();
    }

    @Override
    public void onValidationSucceeded() {
        registerRequestVolunteer();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Only the first error in the list is shown, so the user fixes fields one at a time.
        AnimalAppApplication.showToast(this.getApplicationContext(), errors.get(0).getCollatedErrorMessage(this));
    }

    /**
     * Reads the form at call time and picks the endpoint from action. A spinner that never got an
     * adapter returns a null selection, so its id is sent as null.
     */
    private void registerRequestVolunteer(){
        String name = editName.getText().toString();
        Location location = (Location)spinnerLocality.getSelectedItem();
        String id_location = location != null ? location.getId() : null;
        // Age is sent exactly as typed, not with the suffix stripping done in paint.
        String age = editAge.getText().toString();
        String phone = editPhone.getText().toString();
        String email = editEmail.getText().toString();
        String address = editAddress.getText().toString();
        Ocupation ocupation = (Ocupation)spinnerWhatYouDo.getSelectedItem();
        String id_ocupation = ocupation != null ? ocupation.getId() : null;
        String interests = editInterests.getText().toString();

        Call<Responses.VolunteerRequest> call;
        if(ACTION_REGISTER_VOLUNTEER.equalsIgnoreCase(action)){
            call = RestAPI.getInstance().requestVolunteer(name, id_location, age, phone,
                    email, address, id_ocupation, interests);
        }else{
            call = RestAPI.getInstance().requestStepHome(name, id_location, age, phone,
                    email, address, id_ocupation, interests);
        }

        // The dialog opens before enqueue and both callbacks close it, so every outcome dismisses
        // it.
        AndroUI.getInstance().startProgressDialog(this);
        call.enqueue(new Callback<Responses.VolunteerRequest>() {
            @Override
            public void onResponse(Call<Responses.VolunteerRequest> call, Response<Responses.VolunteerRequest> response) {
                AndroUI.getInstance().stopProgressDialog();
                if(response.isSuccessful()){

                    // A reply with no user leaves the stored app user as it was, but the screen
                    // still finishes.
                    User user = response.body().getUser();
                    if (user != null) {
                        AnimalApp.getInstance().setUser(user);
                    }
                    returnToBack();

                }else{
                    // A 403 is shown as the user already being registered; every other error code
                    // gets the generic error toast.
                    if(response.code()==403) {
                        AnimalAppApplication.showToast(getApplicationContext(), getString(R.string.user_already_has_been_registered_volunteer));
                    }else{
                        AnimalAppApplication.showToastError(getApplicationContext());
                    }
                }
            }

            @Override
            public void onFailure(Call<Responses.VolunteerRequest> call, Throwable t) {
                // Network or conversion failures get the same generic toast as non-403 errors, and
                // the form stays open for another try.
                AndroUI.getInstance().stopProgressDialog();
                AnimalAppApplication.showToastError(getApplicationContext());

            }
        });
    }

    /**
     * The result Intent has no extras, so the caller learns only RESULT_OK; the new user is read
     * from AnimalApp.
     */
    private void returnToBack() {
        Intent data = new Intent();
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
