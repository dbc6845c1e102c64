/*
 * A dialog-style screen that asks for an email and requests password recovery for it. Pressing
 * send runs the Saripaar validator over the annotated field. Success triggers forgotPassword,
 * which sends the trimmed address to the server, while failure shows the first error's message. A
 * successful reply finishes with RESULT_OK, a 404 reports the email as unregistered, and other
 * errors or network failures show a generic error toast.
 */
package com.nordeto.distrito_appnimal.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyros.androutils.AndroUI;
import com.nordeto.distrito_appnimal.AnimalAppApplication;
import com.nordeto.distrito_appnimal.R;
import com.nordeto.distrito_appnimal.network.Responses;
import com.nordeto.distrito_appnimal.network.RestAPI;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordDialogActivity extends AnimalAppActivity implements Validator.ValidationListener{

    /**
     * Created in onCreate after ButterKnife.bind, because it validates the bound, annotated views.
     */
    Validator validator;
    /**
     * Checked by the validator; an invalid address yields the email_not_valid message.
     */
    @Email(messageResId = R.string.email_not_valid)
    @BindView(R.id.editEmail) EditText editEmail;


    /*
    Life Cycle
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password_dialog);
        // Stretches the window to match its parent in both directions.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this);
        validator = new Validator(this);
        validator.setValidationListener(this);
    }


    /*
    Validation
     */

    @Override
    public void onValidationSucceeded() {
        forgotPassword();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Only the first error is shown, and with one annotated field there is at most one failing
        // view.
        AnimalAppApplication.showToast(getApplicationContext(), (errors.get(0).getCollatedErrorMessage(this)));
    }

    /*
    On Click Methods
     */

    public void onSendEmail(View view){
        // The result arrives through onValidationSucceeded or onValidationFailed, not as a return
        // value.
        validator.validate();
    }

    /*
    Rest Call
     */


    private void forgotPassword(){

        String email = editEmail.getText().toString().trim();
        // Show progress dialog
        AndroUI.getInstance().startProgressDialog(this);
        AndroUI.hideKeyboard(this, editEmail);


        Call<Responses.Message> call = RestAPI.getInstance().recoveryPassword(email);

        call.enqueue(new Callback<Responses.Message>() {
            @Override
            public void onResponse(Call<Responses.Message> call, Response<Responses.Message> response) {
                // Dismiss progress dialog
                AndroUI.getInstance().stopProgressDialog();

                if (response.isSuccessful()){
                   returnToBack();
                }else if (response.code() == 404){
                    AnimalAppApplication.showToast(ForgotPasswordDialogActivity.this, getString(R.string.email_has_not_registered_yet));
                }else {
                    AnimalAppApplication.showToastError(getApplicationContext());
                }

            }

            @Override
            public void onFailure(Call<Responses.Message> call, Throwable t) {
                // Dismiss progress dialog
                AndroUI.getInstance().stopProgressDialog();
                AnimalAppApplication.showToastError(getApplicationContext());
            }
        });

    }

    /*
    Navigation
     */


    private void returnToBack(){
        Intent returnIntent = new Intent();
        // The result intent carries no extras; only RESULT_OK tells the caller that the request
        // succeeded.
        setResult(RESULT_OK, returnIntent);
        finish();
    }

}
