/*
 * One screen both registers a new user and edits an existing one, chosen by the optional "user"
 * extra and its isNew flag. onCreate binds views, sets up the validator and starts in register
 * mode, then fetches the occupation and locality lists; when they arrive the spinners get a
 * placeholder at position 0 and the form is filled from the user. The register and update buttons
 * run the validator, then hand checks, then a register or update request. A reply with a token
 * stores the session and returns the user to the caller; a reply without one stays on screen.
 * Picked photos and the change-password screen both come back through onActivityResult.
 */
package com.nordeto.distrito_appnimal.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.Html;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evernote.android.state.State;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.firebase.iid.FirebaseInstanceId;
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

import java.io.File;
import java.io.IOException;
import java.util.List;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;
import pl.tajchert.nammu.Nammu;
import pl.tajchert.nammu.PermissionCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterActivity extends AnimalAppActivity implements Validator.ValidationListener {

    /**
     * Request code for the change-password screen; onActivityResult shows a confirmation only for
     * this code with RESULT_OK.
     */
    public static int REQUEST_CHANGE_PASSWORD = 60;

    @BindView(R.id.imageRegister)
    SimpleDraweeView imageRegister;

    /**
     * Only annotated fields are checked by validator.validate(); the image, the spinners and the
     * password are checked by hand in onValidationSucceeded.
     */
    @NotEmpty(messageResId = R.string.name_empty)
    @BindView(R.id.editTextName)
    EditText editTextName;

    @NotEmpty(messageResId = R.string.cc_empty)
    @BindView(R.id.editTextCC)
    EditText editTextCC;

    @BindView(R.id.spinnerOcupation)
    Spinner spinnerOcupation;

    @BindView(R.id.editTextPhoneFixed)
    EditText editTextPhoneFixed;

    @NotEmpty(messageResId = R.string.phone_empty)
    @BindView(R.id.editTextPhone)
    EditText editTextPhone;

    @NotEmpty(messageResId = R.string.adress_empty)
    @BindView(R.id.editTextAddress)
    EditText editTextAddress;

    @BindView(R.id.spinnerLocality)
    Spinner spinnerLocality;

    @Email(messageResId = R.string.email_not_valid)
    @BindView(R.id.editTextEmail)
    EditText editTextEmail;

    @BindView(R.id.textLayoutPassword)
    TextInputLayout textLayoutPassword;

    @BindView(R.id.editPassword)
    EditText editPassword;

    @BindView(R.id.buttonRegisterme)
    Button buttonRegisterme;

    @BindView(R.id.buttonUpdateProfile)
    Button buttonUpdateProfile;

    @BindView(R.id.buttonChangePassword)
    Button buttonChangePassword;

    @BindView(R.id.textLabelTerms)
    TextView textLabelTerms;

    @BindView(R.id.textLabelPrivacy)
    TextView textLabelPrivacy;

    /**
     * Created in onCreate with this activity as listener, so results arrive in
     * onValidationSucceeded or onValidationFailed.
     */
    Validator validator;

    /**
     * These three fields survive recreation through the state saver. A null user means a plain
     * registration; imageProfile is a locally picked, compressed file, while urlImageProfile is a
     * remote image URL taken from the user.
     */
    @State User user = null;
    @State File imageProfile;
    @State String urlImageProfile;

    //region Activity Methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_user);
        ButterKnife.bind(this);
        // Nammu must be initialised here before onPhotoRegister asks for permissions through it.
        Nammu.init(this);
        showToolbarBack();

        validator = new Validator(this);
        validator.setValidationListener(this);

        // Register mode is the default; paint switches to edit mode only after the lists load, and
        // only for a user that is not new.
        configureUIForEdit(false);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("user")) {
                user = bundle.getParcelable("user");
            }
        }
        // The lists are fetched with or without a "user" extra; the spinners need them.
        getListResources();
    }
    //endregion

    private void configureUIForEdit(boolean edit) {
        // Register-only widgets (password, register button, terms and privacy labels) and the
        // update-only buttons always get opposite visibilities.
        int visibilityRegister = View.VISIBLE;
        int visibilityUpdate = View.GONE;
        if (edit) {
            visibilityRegister = View.GONE;
            visibilityUpdate = View.VISIBLE;
        }
        textLayoutPassword.setVisibility(visibilityRegister);
        buttonRegisterme.setVisibility(visibilityRegister);
        textLabelTerms.setVisibility(visibilityRegister);
        textLabelPrivacy.setVisibility(visibilityRegister);

        buttonUpdateProfile.setVisibility(visibilityUpdate);
        buttonChangePassword.setVisibility(visibilityUpdate);

        // The strings are parsed as HTML so their markup renders as styled text.
        textLabelTerms.setText(Html.fromHtml(getString(R.string.al_registrarse_aceptar_los_terminos_y_condiciones_al_igual)));
        textLabelPrivacy.setText(Html.fromHtml(getString(R.string.que_la_politica_de_privacidad_en_el_uso_de_esta_aplicacion)));

        if (edit) {
            setTitleToolbar(R.string.profile_edit);
        } else {
            setTitleToolbar(R.string.register);
        }
    }

    /**
     * Must run after paintListResources: positions are looked up in the same list objects, which
     * by then hold the placeholder at index 0, so they match the adapter positions. Example: a
     * locality that the server sent third (index 2) is at index 3 after the insert, and index 3 is
     * what gets selected.
     */
    private void paint(List<Ocupation> listOcupation, List<Location> listLocality) {
        if (user != null) {
            // A passed user still marked new keeps register mode, so the password field stays
            // visible and required.
            configureUIForEdit(!user.isNew());

            // Keeping the remote URL lets the image check in onValidationSucceeded pass and sends
            // it unchanged unless a new photo is picked.
            urlImageProfile = user.getProfileImage();
            imageRegister.setImageURI(user.getProfileImageThubnail());

            if (user.getName() != null) {
                editTextName.setText(user.getName());
            }

            if (user.getEmail() != null) {
                editTextEmail.setText(user.getEmail());
            }
            if (user.getPhone() != null) {
                editTextPhone.setText(user.getPhone());
            }
            if (user.getDni() != null) {
                editTextCC.setText(user.getDni().getNumber());
            }
            if (user.getFixedPhone() != null) {
                editTextPhoneFixed.setText(user.getFixedPhone());
            }
            if (user.getAddress() != null) {
                editTextAddress.setText(user.getAddress());
            }
            if (user.getEmail() != null) {
                editTextEmail.setText(user.getEmail());
            }
            if (user.getLocation() != null) {
                int position = Location.getPositionInList(listLocality, user.getLocation().getId());
                spinnerLocality.setSelection(position);
            }
            if (user.getOcupation() != null) {
                int position = Ocupation.getPositionInList(listOcupation, user.getOcupation().getId());
                spinnerOcupation.setSelection(position);
            }
        }
    }

    //region List Resources
    private void getListResources() {
        // The dialog stays up until one of the two callbacks stops it.
        AndroUI.getInstance().startProgressDialog(this);

        Call<Responses.ArrayListResources> call = RestAPI.getInstance().getListResources();
        call.enqueue(new Callback<Responses.ArrayListResources>() {
            @Override
            public void onResponse(Call<Responses.ArrayListResources> call, Response<Responses.ArrayListResources> response) {
                AndroUI.getInstance().stopProgressDialog();

                if (response.isSuccessful()) {
                    Responses.ArrayListResources results = response.body();

                    // Spinners are filled first so that paint can select items in them.
                    paintListResources(results.getOcupations(), results.getLocations());
                    paint(results.getOcupations(), results.getLocations());
                } else {
                    // Any unsuccessful response or network failure shows an error toast and closes
                    // the screen.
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

    private void paintListResources(List<Ocupation> listOcupation, List<Location> listLocality) {
        if (listOcupation != null) {
            // The placeholder has a null id and sits at position 0; onValidationSucceeded rejects
            // position 0, so that null id is never sent. The list from the response is changed in
            // place.
            listOcupation.add(0, new Ocupation(null, "Seleccionar Ocupación:"));
            ArrayAdapter<Ocupation> adapter = new ArrayAdapter<Ocupation>(this, R.layout.simple_spinner_item, listOcupation);
            adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
            spinnerOcupation.setAdapter(adapter);
        }
        if (listLocality != null) {
            listLocality.add(0, new Location(null, "Seleccionar Localidad:"));
            ArrayAdapter<Location> adapter = new ArrayAdapter<Location>(this, R.layout.simple_spinner_item, listLocality);
            adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
            spinnerLocality.setAdapter(adapter);
        }
    }
    //endregion

    //region Permissions
    public void onPhotoRegister(View view) {
        // On grant the chooser opens; its result returns through onActivityResult to
        // EasyImage.handleActivityResult, and the 0 is passed back to the callbacks as their type.
        requesPermissionsForCameraAndGallery(new PermissionCallback() {
            @Override
            public void permissionGranted() {
                EasyImage.openChooserWithGallery(RegisterActivity.this, getString(R.string.select_origin_image), 0);
            }

            @Override
            public void permissionRefused() {
                AnimalAppApplication.showToast(getApplicationContext(), R.string.this_permission_is_required);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to Nammu lets it call the PermissionCallback given in onPhotoRegister.
        Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    //endregion

    //region Form Validator
    private void returnToBack() {
        // Returns the user held by AnimalApp, which setUserToken has just set, rather than the
        // local field.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("user", AnimalApp.getInstance().getUser());
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    private void registerUpdateUser() {
        // Same rule as the password check in onValidationSucceeded: no user or a new user means
        // registration.
        boolean isRegister = user == null || user.isNew();

        // Social ids come only from a passed user; a plain registration sends both as null.
        String idFacebook = null;
        String idTwitter = null;
        if (user != null) {
            idFacebook = user.getIdFacebook();
            idTwitter = user.getIdTwitter();
        }
        String name = editTextName.getText().toString();
        String dni = editTextCC.getText().toString();
        // The selected items are the ones set in paintListResources; onValidationSucceeded has
        // already rejected position 0, so getId below belongs to a real item.
        Ocupation ocupation = (Ocupation) spinnerOcupation.getSelectedItem();
        String phoneFixed = editTextPhoneFixed.getText().toString();
        String phone = editTextPhone.getText().toString();
        String address = editTextAddress.getText().toString();
        Location location = (Location) spinnerLocality.getSelectedItem();
        String email = editTextEmail.getText().toString();
        String password = editPassword.getText().toString();
        Call<Responses.Login> call = null;

        AndroUI.getInstance().startProgressDialog(this);

        if (isRegister) {
            // Only registration sends a Firebase token and the password; update sends neither, nor
            // the social ids.
            String firebaseToken = FirebaseInstanceId.getInstance().getToken();
            call = RestAPI.getInstance().registerUser(idFacebook, idTwitter, name, urlImageProfile, imageProfile, dni,
                    ocupation.getId(), phoneFixed,
                    phone, address, email, password, location.getId(), firebaseToken);
        } else {
            call = RestAPI.getInstance().updateUser(name, urlImageProfile, imageProfile, dni,
                    ocupation.getId(), phoneFixed,
                    phone, address, email, location.getId());
        }
        call.enqueue(new Callback<Responses.Login>() {
            @Override
            public void onResponse(Call<Responses.Login> call, Response<Responses.Login> response) {
                AndroUI.getInstance().stopProgressDialog();

                if (response.isSuccessful()) {
                    User user = response.body().getUser();
                    String token = response.body().getToken();
                    // A null or empty token is treated as an update: the stored user is replaced
                    // and the screen stays open with a dialog. A token means a new session: user
                    // and token are stored and the activity returns RESULT_OK with the user.
                    if (token == null || token.length() == 0) {
                        AnimalApp.getInstance().setUser(user);
                        AnimalAppApplication.showAlertDialog(RegisterActivity.this, getString(R.string.sucess_edit), getString(R.string.your_data_has_been_updated), null);
                    } else {
                        AnimalApp.getInstance().setUserToken(RegisterActivity.this, user, token);
                        returnToBack();
                    }
                } else {
                    // For 403 the error body is passed on to build the toast; other failure codes
                    // get a generic error.
                    if (response.code() == 403) {
                        AnimalAppApplication.showToastGeneralError(RegisterActivity.this, response.errorBody());
                    } else {
                        AnimalAppApplication.showToastError(RegisterActivity.this);
                    }
                }
            }

            @Override
            public void onFailure(Call<Responses.Login> call, Throwable t) {
                AndroUI.getInstance().stopProgressDialog();
                AnimalAppApplication.showToastError(RegisterActivity.this);
            }
        });
    }

    @Override
    public void onValidationSucceeded() {
        // Checks run in order (image, occupation, locality, password) and the first failing one
        // shows its toast and stops. Example: a new registration with a 5-character password gets
        // the length toast, with 6 characters it goes on to registerUpdateUser.
        if (urlImageProfile == null && imageProfile == null) {
            AnimalAppApplication.showToast(this, getString(R.string.image_profile_empty));
        } else if (spinnerOcupation.getSelectedItemPosition() == 0) {
            AnimalAppApplication.showToast(this, getString(R.string.ocupation_empty));
        } else if (spinnerLocality.getSelectedItemPosition() == 0) {
            AnimalAppApplication.showToast(this, getString(R.string.locality_empty));
        } else if (!(user != null && user.isNew() == false) && editPassword.getText().toString().length() < 6) {
            AnimalAppApplication.showToast(this, getString(R.string.password_min_length_error));
        } else {
            registerUpdateUser();
        }
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Only the first validation error is shown.
        AnimalAppApplication.showToast(getApplicationContext(), errors.get(0).getCollatedErrorMessage(this));
    }
    //endregion

    //region User Action
    public void onReadTerms(View view) {
        goToTermsPrivacyActivity(TermsPrivacyActivity.ACTION_TERMS);
    }

    public void onReadPrivacy(View view) {
        goToTermsPrivacyActivity(TermsPrivacyActivity.ACTION_PRIVACY);
    }

    /**
     * Both buttons run the same validation; registerUpdateUser decides between register and update
     * from user.
     */
    public void onRegisterme(View view) {
        validator.validate();
    }

    public void onUpdateProfile(View view) {
        validator.validate();
    }

    public void onUpdatePassword(View view) {
        goToUpdatePassword();
    }
    //endregion

    private void goToUpdatePassword() {
        Intent mIntent = new Intent(this, ChangePasswordDialogActivity.class);
        startActivityForResult(mIntent, REQUEST_CHANGE_PASSWORD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is offered to EasyImage first; the change-password result is checked after
        // it.
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                e.printStackTrace();
            }

            @Override
            public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {
                try {
                    // The compressed copy becomes the image to send and the URL is cleared so the
                    // new file replaces the old remote image. On IOException the previous image
                    // and URL stay as they were.
                    File compressedImage = AnimalAppApplication.compressImage(RegisterActivity.this, imageFile);
                    imageProfile = compressedImage;
                    urlImageProfile = null;

                    Uri uri = Uri.fromFile(compressedImage);
                    imageRegister.setImageURI(uri);
                } catch (IOException e) {
                    e.printStackTrace();
                    AnimalAppApplication.showToast(getApplicationContext(), R.string.error_to_compress_image_to_send);
                }
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
                // For a cancelled camera capture, the photo file EasyImage kept, if any, is
                // deleted.
                if (source == EasyImage.ImageSource.CAMERA) {
                    File photoFile = EasyImage.lastlyTakenButCanceledPhoto(getApplicationContext());
                    if (photoFile != null) photoFile.delete();
                }

            }
        });

        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CHANGE_PASSWORD) {
                AnimalAppApplication.showAlertDialog(this, getString(R.string.change_password), getString(R.string.your_password_has_been_changed), null);
            }
        }
    }
}
