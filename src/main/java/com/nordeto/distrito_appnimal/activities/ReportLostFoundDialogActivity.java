package com.nordeto.distrito_appnimal.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evernote.android.state.State;
import com.gyros.androutils.AndroUI;
import com.nordeto.distrito_appnimal.AnimalAppApplication;
import com.nordeto.distrito_appnimal.R;
import com.nordeto.distrito_appnimal.logic.Location;
import com.nordeto.distrito_appnimal.logic.Pet;
import com.nordeto.distrito_appnimal.network.Responses;
import com.nordeto.distrito_appnimal.network.RestAPI;
import com.nordeto.distrito_appnimal.util.FormValidator;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;
import pl.tajchert.nammu.Nammu;
import pl.tajchert.nammu.PermissionCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/***
 * Activity encargada del registro, tanto de una mascota perdida
 * como de un otro transito para una mascota encontrada.
 *
 * Creación utilizando un diálogo de tamaño grande
 *
 */
public class ReportLostFoundDialogActivity extends AnimalAppActivity {


    /**
     * Compared case-insensitively against the launching intent's action. A missing action, or any
     * other value, selects the found flow.
     */
    public static final String ACTION_LOST = "action_lost";

    public static final String ACTION_FOUND = "action_found";

    @BindView(R.id.editName)EditText editName;

    @BindView(R.id.editMicrochip)EditText editMicrochip;

    @BindView(R.id.editAge)EditText editAge;

    @BindView(R.id.toggleButtonCat)ToggleButton toggleButtonCat;

    @BindView(R.id.toggleButtonDog)ToggleButton toggleButtonDog;

    @BindView(R.id.toggleButtonMale) ToggleButton toggleButtonMale;

    @BindView(R.id.toggleButtonFemale) ToggleButton toggleButtonFemale;

    @BindView(R.id.spinnerLocality)Spinner spinnerLocality;

    @BindView(R.id.imageAnimal)ImageButton imageAnimal;

    @BindView(R.id.editPhisicalFeatures)EditText editPhisicalFeatures;

    @BindView(R.id.editHowLost)EditText editHowLost;

    @BindView(R.id.imageButtonBack)ImageButton imageButtonBack;

    @BindView(R.id.imageButtonNext)ImageButton imageButtonNext;

    @BindView(R.id.titleActivityPopup)TextView titleActivityPopup;

    @BindView(R.id.textDisclaimerFirst)TextView textDisclaimerFirst;

    @BindView(R.id.textDisclaimerSecond)TextView textDisclaimerSecond;

    @BindView(R.id.textDisclaimerThird)TextView textDisclaimerThird;

    @BindView(R.id.textHowLostOrFind)TextView textHowLostOrFind;

    @BindView(R.id.linearNameAnimal)LinearLayout linearNameAnimal;

    @BindView(R.id.linearMicrochip)LinearLayout linearMicrochip;

    @BindView(R.id.linearAge)LinearLayout linearAge;

    @BindView(R.id.textLabelBack)TextView textLabelBack;

    @BindView(R.id.textLabelNext)TextView textLabelNext;

    @BindView(R.id.containerForm1)LinearLayout containerForm1;

    @BindView(R.id.containerForm2)LinearLayout containerForm2;

    @BindView(R.id.containerForm3)LinearLayout containerForm3;

    /**
     * This default holds only until onCreate overwrites it with the intent's action, which may be
     * null. A null action behaves as found everywhere, because every comparison is called on
     * ACTION_LOST.
     */
    @State String action = ACTION_FOUND;

    /**
     * Step index from 0 to 2. Step 0 checks species (and, when lost, sex and name), step 1 checks
     * the two text fields, and step 2 requires the photo.
     */
    @State int partFormVisible = 0;

    /**
     * Holds the compressed copy of the picked image. It stays null until a compression succeeds,
     * and step 2 refuses to submit while it is null.
     */
    @State File fileImage = null;

    /**
     * validator1 exists only in the lost flow. It stays null for found, and onNextForm branches on
     * that.
     */
    FormValidator validator1, validator2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_animal_lost_found);


        //Nammu es un wrapper para facilitar el proceso de gestion de permisos
        Nammu.init(this);

        // Must run before configureValidators, because the validators copy the bound EditText
        // references when they are constructed.
        ButterKnife.bind(this);

        // Desactiva el width del diálogo para que ocupe todo el ancho de la pantalla
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);

        // Muestra la primera parte del formulario de registro
        showPartForm(partFormVisible);

        // Debido a que esta activity va a cumplir con dos tareas
        // se diferencian con las acciones que se acompaño al crear el intent,
        // estas pueden ser = ACTION_LOST / ACTION_FOUND
        action = getIntent().getAction();

        // Only ACTION_LOST selects the lost layout. Null or any other action falls through to the
        // found layout.
        if (action != null && action.equalsIgnoreCase(ACTION_LOST))
        {
            // Configuración de IU para registro de mascota extraviada
            configureUIForLost();
        } else {

            // Configuración de IU para registro de mascota encontrada
            configureUIForFound();
        }

        // Configuración de IU general para ambas tareas
        configureUI();

        // Preparación de las validaciones de este formulario
        configureValidators();

        // Uso de la biblioteca NAMMU para pedir permisos de una manera más simple
        requesPermissionsForCameraAndGallery(new PermissionCallback() {

                // Locations are requested only after permissions are granted, so a refusal closes
                // the activity before any network call is made.
                @Override
                public void permissionGranted() {
                    // Exito al pedir los permisos requeridos

                    // Cargar el Spinner con las localidades
                    getLocations();
                }

                @Override
                public void permissionRefused() {

                    // Informar al usuario que los permisos que se solicitaron son necesarios para
                    // que la acción se ejecute correctamente, cerrar la activity
                    AnimalAppApplication.showToast(getApplicationContext(), getString(R.string.this_permission_is_required));
                    finish();
                }
            });
    }

    /**
     * Reads action, so it must run after onCreate has taken the action from the intent. Called
     * earlier, it would always skip the lost-only validator1.
     */
    private void configureValidators()
    {
        if (ACTION_LOST.equalsIgnoreCase(action)) {
            validator1 = new ReportLost_1(new Validator.ValidationListener() {
                @Override
                public void onValidationSucceeded()
                {
                    // Pasó la validación, pasar al siguiente fragmento del form
                    goToNextForm();
                }

                // Only the first error is shown, as one toast per attempt.
                @Override
                public void onValidationFailed(List<ValidationError> errors)
                {
                    // Mostrar error en un mensaje Toast
                    AnimalAppApplication.showToast(getApplicationContext(), errors.get(0).getCollatedErrorMessage(getApplicationContext()));
                }
            });
        }

        validator2 = new Report_2(new Validator.ValidationListener() {
            @Override
            public void onValidationSucceeded()
            {
                // Pasó la validación, pasar al siguiente fragmento del form
                goToNextForm();
            }

            @Override
            public void onValidationFailed(List<ValidationError> errors)
            {
                // Mostrar error en un mensaje Toast
                AnimalAppApplication.showToast(getApplicationContext(), errors.get(0).getCollatedErrorMessage(getApplicationContext()));
            }
        });
    }

    private void configureUIForLost()
    {
        // Título de esta Activity
        titleActivityPopup.setText(R.string.report_lost_animal);

        // Primera frase para mostrar en el primer paso del formulario
        textDisclaimerFirst.setText(R.string.report_your_pet_for_help_find);

        // Segunda frase para mostrar en el primer paso del formulario
        textDisclaimerSecond.setText(R.string.register_more_info_for_find_it);

        // Tercera frase para mostrar en el primer paso del formulario
        textDisclaimerThird.setText(R.string.add_photo_for_indentify_itt);

        // Muestra el campo para ingreso de nombre
        linearNameAnimal.setVisibility(View.VISIBLE);

        // Muestra el campo para ingreso de número de microchip
        linearMicrochip.setVisibility(View.VISIBLE);

        // Muestra el campo para ingreso de edad
        linearAge.setVisibility(View.VISIBLE);

        // Pregunta introductoria para informar
        textHowLostOrFind.setText(R.string.how_do_you_lost_it);
    }

    private void configureUIForFound()
    {
        // Título de esta Activity
        titleActivityPopup.setText(R.string.report_found_animal);

        // Primera frase para mostrar en el primer paso del formulario
        textDisclaimerFirst.setText(R.string.did_you_find_a_pet_on_street);

        // Segunda frase para mostrar en el primer paso del formulario
        textDisclaimerSecond.setText(R.string.register_more_info);

        // Tercera frase para mostrar en el primer paso del formulario
        textDisclaimerThird.setText(R.string.add_photo_for_identify_for_its_owner);

        // Oculta el campo para ingreso de nombre
        linearNameAnimal.setVisibility(View.GONE);

        // Oculta el campo para ingreso de número de microchip
        linearMicrochip.setVisibility(View.GONE);

        // Oculta el campo para ingreso de edad
        linearAge.setVisibility(View.GONE);

        // Pregunta introductoria para informar
        textHowLostOrFind.setText(R.string.how_do_you_find_it);
    }

    private void configureUI()
    {
        // The species and sex toggles behave as radio pairs: checking one clears the other.
        // Unchecking leaves both off, so "none selected" is a reachable state that the step checks
        // must catch.
        toggleButtonCat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    toggleButtonDog.setChecked(false);
            }
        });

        toggleButtonDog.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    toggleButtonCat.setChecked(false);
            }
        });

        toggleButtonMale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                    toggleButtonFemale.setChecked(false);
            }
        });


        toggleButtonFemale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                    toggleButtonMale.setChecked(false);
            }
        });
    }

    private void visibilityPrevious(int visibility) {
        imageButtonBack.setVisibility(visibility);
        textLabelBack.setVisibility(visibility);
    }

    private void visibilityNext(int visibility) {
        imageButtonNext.setVisibility(visibility);
        textLabelNext.setVisibility(visibility);
    }

    /**
     * Resets both navigation buttons to visible so that each showPartForm call starts from the
     * same state. The caller then hides whatever its step should not show.
     */
    private void hideAllPartsForm()
    {
        containerForm1.setVisibility(View.GONE);
        containerForm2.setVisibility(View.GONE);
        containerForm3.setVisibility(View.GONE);
        visibilityPrevious(View.VISIBLE);
        visibilityNext(View.VISIBLE);
    }

    private void showPartForm(int part)
    {
        hideAllPartsForm();

        // A value outside 0..2 leaves every container hidden.
        switch (part)
        {
            case 0:
                containerForm1.setVisibility(View.VISIBLE);

                // En caso de ser el primer step, no se debe mostrar el botón <anterior
                visibilityPrevious(View.INVISIBLE);
                break;
            case 1:
                containerForm2.setVisibility(View.VISIBLE);
                break;
            case 2:
                containerForm3.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void onBackForm(View view)
    {
        // Step 0 is the lower bound, so Back does nothing there; its button is also invisible on
        // that step.
        if (partFormVisible > 0)
        {
            partFormVisible--;
            showPartForm(partFormVisible);
        }
    }

    public void onNextForm(View view)
    {
        switch (partFormVisible)
        {
            // The found flow has no validator1, so only species is required here. Sex may stay
            // unselected and is then sent as null.
            case 0:

                if (validator1 != null)
                {
                    validator1.validate();

                } else {

                    // Validación de la especie
                    if (!toggleButtonCat.isChecked() && !toggleButtonDog.isChecked())
                    {
                        AnimalAppApplication.showToast(getApplicationContext(), getString(R.string.specie_empty));

                    } else {

                        goToNextForm();
                    }
                }
                break;
            case 1:

                validator2.validate();
                break;
            // The last step submits instead of advancing. A failed compression leaves fileImage at
            // its previous value, so an earlier successful photo would still be sent.
            case 2:

                // Validación para Foto
                if (fileImage == null)
                {
                    //Utilizar getString(xxx) para recuperar un recurso annotado
                    AnimalAppApplication.showToast(getApplicationContext(), getString(R.string.you_have_to_upload_image));
                }
                else
                    reportAnimalLostFound();
                break;
        }
    }

    /**
     * Reached only from the success listeners of steps 0 and 1, so along these paths
     * partFormVisible reaches at most 2.
     */
    private void goToNextForm()
    {
        if (partFormVisible <= 3)
        {
            partFormVisible++;
            showPartForm(partFormVisible);
        }
    }

    /**
     * Requerir al servicio las localidades
     */
    private void getLocations()
    {
        // Mostrar un diálogo
        AndroUI.getInstance().startProgressDialog(this);

        // Llamada al servicio
        RestAPI.getInstance().getLocalitys().enqueue(new Callback<Responses.Locations>() {
            @Override
            public void onResponse(Call<Responses.Locations> call, Response<Responses.Locations> response) {
                AndroUI.getInstance().stopProgressDialog();

                if (response.isSuccessful())
                {
                    ArrayList<Location> locations = response.body().getLocations();

                    paintListResources(locations);

                } else {

                    // An unsuccessful HTTP status closes the activity, just like a network
                    // failure, because no locality could be chosen without the list.
                    AnimalAppApplication.showToastError(getApplicationContext());
                    finish();
                }
            }

            @Override
            public void onFailure(Call<Responses.Locations> call, Throwable t) {

                AndroUI.getInstance().stopProgressDialog();

                AnimalAppApplication.showToastError(getApplicationContext());

                // Cerrar esta Activity si no se puede leer la información correctamente
                finish();
            }
        });
    }

    private void paintListResources(List<Location> locations)
    {
        // A null list leaves the spinner without any adapter.
        if (locations != null)
        {
            ArrayAdapter<Location> adapter = new ArrayAdapter<>(this, R.layout.simple_spinner_item, locations);
            adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
            spinnerLocality.setAdapter(adapter);
        }
    }

    public void onImagePickup(View view)
    {
        // The trailing 0 is the type value that EasyImage passes back to the callbacks, which
        // ignore it here.
        EasyImage.openChooserWithGallery(this, this.getString(R.string.select_origin_image), 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to Nammu is what delivers the PermissionCallback registered in onCreate.
        // Without this call, neither branch of that callback runs.
        Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                // Picker errors are only logged, and fileImage is left unchanged.
                e.printStackTrace();
            }

            @Override
            public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type)
            {
                // Comprime la imagen y genera un nuevo archivo que será el que se mostrara y enviara
                try
                {
                    // Only the compressed file is kept, displayed and uploaded. The originally
                    // picked file is not referenced afterwards.
                    fileImage = AnimalAppApplication.compressImage(ReportLostFoundDialogActivity.this, imageFile);
                    Uri uri = Uri.fromFile(fileImage);
                    imageAnimal.setImageURI(uri);

                } catch (IOException e) {
                    e.printStackTrace();
                    AnimalAppApplication.showToast(getApplicationContext(),getString(R.string.error_to_compress_image_to_send));
                }
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {

                // Cancelar una acción de captura con la CAMARA DEL TELEFONO,
                // se guarda una foto temporal que hay que eliminarla de almacenamiento
                if(source == EasyImage.ImageSource.CAMERA){
                    // A cancelled camera capture leaves a temporary file, which is removed here. A
                    // gallery cancel leaves nothing to delete.
                    File photoFile = EasyImage.lastlyTakenButCanceledPhoto(getApplicationContext());
                    if(photoFile != null)
                        photoFile.delete();
                }
            }
        });
    }

    private void reportAnimalLostFound()
    {
        String name = editName.getText().toString();
        String microchip = editMicrochip.getText().toString();

        // A blank or whitespace-only microchip is sent as null rather than as an empty string.
        if (microchip.trim().isEmpty())
            microchip = null;

        String specie = null;
        if (toggleButtonCat.isChecked())
            specie = Pet.ID_CAT;
        else if (toggleButtonDog.isChecked())
            specie = Pet.ID_DOG;

        String age = editAge.getText().toString();

        String sex = null;
        if (toggleButtonMale.isChecked())
            sex = Pet.ID_MALE;
        else if (toggleButtonFemale.isChecked())
            sex = Pet.ID_FEMALE;

        // The adapter holds Location objects, so the selected item casts directly. An empty list
        // selects nothing, and the report then goes without a locality.
        Location location = (Location)spinnerLocality.getSelectedItem();
        String locationId = location != null ? location.getId() : null;
        String features = editPhisicalFeatures.getText().toString();
        String howLost = editHowLost.getText().toString();


        Call<Responses.Pet> call = null;
        // Found reports send no name, microchip or age, matching the fields that
        // configureUIForFound hides.
        if (ACTION_LOST.equalsIgnoreCase(action))
        {
            call = RestAPI.getInstance().reportLostAnimal(name, microchip, specie, age, sex, locationId, features, howLost, fileImage);

        } else {

            call = RestAPI.getInstance().reportFoundAnimal(specie, sex, locationId, features, howLost, fileImage);
        }

        // Mostrar un diálogo
        AndroUI.getInstance().startProgressDialog(this);

        // Llamada al servicio
        call.enqueue(new Callback<Responses.Pet>() {
            @Override
            public void onResponse(Call<Responses.Pet> call, Response<Responses.Pet> response) {
                AndroUI.getInstance().stopProgressDialog();

                if (response.isSuccessful())
                {
                    returnToBack();

                } else {

                    // A rejected report leaves the activity open with the entered data intact, so
                    // pressing Next on step 2 resends it.
                    AnimalAppApplication.showToastGeneralError(ReportLostFoundDialogActivity.this, response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<Responses.Pet> call, Throwable t) {

                AndroUI.getInstance().stopProgressDialog();
                AnimalAppApplication.showToastError(getApplicationContext());
            }
        });

    }

    /**
     * The caller receives RESULT_OK with an empty intent, so no data about the created pet is
     * returned.
     */
    private void returnToBack()
    {
        // Retornar el evento de exito a la Activty de origen
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    /**
     * Definición de Validator para el primer step.
     */
    class ReportLost_1 extends FormValidator
    {
        /**
         * Initialized when the validator is built, so it captures editName as it was bound at that
         * moment. The annotation applies to this copied reference.
         */
        @NotEmpty(messageResId = R.string.name_empty, trim = true)
        EditText eName = editName;

        public ReportLost_1(Validator.ValidationListener listener) {
            super(listener);

        }

        /**
         * Checks run in order: species, then sex, then the annotated name. The first failure shows
         * a toast and stops. The listener, and therefore goToNextForm, is reached only through
         * super.validate().
         */
        @Override
        public void validate()
        {
            // Validación para especie
            if (!toggleButtonCat.isChecked() && !toggleButtonDog.isChecked())
            {
                AnimalAppApplication.showToast(getApplicationContext(), getString(R.string.specie_empty));

            } else {

                if (!toggleButtonFemale.isChecked() && !toggleButtonMale.isChecked())
                {
                    AnimalAppApplication.showToast(getApplicationContext(), getString(R.string.genre_empty));

                } else {

                    super.validate();
                }
            }
        }
    }

    /**
     * Definición de Validator para el segundo step.
     */
    class Report_2 extends FormValidator
    {
        /**
         * Both fields share one message, so the toast does not say which of them is empty.
         */
        @NotEmpty(messageResId = R.string.please_fill_all_fields, trim = true)
        EditText ePhisicalFeatures = editPhisicalFeatures;

        @NotEmpty(messageResId = R.string.please_fill_all_fields, trim = true)
        EditText eHowLost = editHowLost;

        public Report_2(Validator.ValidationListener listener) {
            super(listener);

        }
    }
}
