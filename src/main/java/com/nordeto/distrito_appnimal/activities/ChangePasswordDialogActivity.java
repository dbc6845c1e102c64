/*
 * Shows a full-window dialog where the user types the current password and a new one and sends
 * both to the server. A tap on the button runs the Saripaar validator over the annotated fields.
 * Only when validation succeeds does the change request go out. A successful reply closes the
 * dialog with RESULT_OK, while each kind of failure shows a toast and leaves the dialog open. The
 * validator has to be created in onCreate after ButterKnife binds the fields, because it reads
 * their annotations and text.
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
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

@SuppressWarnings("unused")
public class ChangePasswordDialogActivity extends AnimalAppActivity implements Validator.ValidationListener {

    /**
     * Validation rule: the current password must not be empty, otherwise the linked message
     * resource is shown.
     */
    @NotEmpty(messageResId = R.string.current_password_empty)
    @BindView(R.id.editPasswordCurrent) EditText editPasswordCurrent;

    /**
     * The new password needs at least 6 characters, so "12345" fails and "123456" passes.
     */
    @Length(min = 6, messageResId = R.string.password_min_length_error)
    @BindView(R.id.editPasswordNew) EditText editPasswordNew;
    Validator validator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password_dialog);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this);
        // Created after binding so the validator sees the bound EditText fields; the activity
        // serves both as the annotated source and as the listener.
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    public void onChangePassword(View view) {
        AndroUI.hideKeyboard(this, editPasswordCurrent);
        AndroUI.hideKeyboard(this, editPasswordNew);
        // The outcome is not returned here; the validator calls back into onValidationSucceeded or
        // onValidationFailed.
        validator.validate();
    }

    private void changePassword() {

        String oldPassword = editPasswordCurrent.getText().toString();
        String newPassword = editPasswordNew.getText().toString();

        // The progress dialog is stopped in both onResponse and onFailure, so every way out of the
        // request closes it.
        AndroUI.getInstance().startProgressDialog(this);
        RestAPI.getInstance().changePassword(oldPassword, newPassword).enqueue(new retrofit2.Callback<Responses.Message>() {
            @Override
            public void onResponse(Call<Responses.Message> call, Response<Responses.Message> response) {
                AndroUI.getInstance().stopProgressDialog();
                if (response.isSuccessful()) {
                    returnToBack();
                } else {
                    // A 400 reply gets a fixed message about the new password's length. A 422
                    // shows the server's error body when there is one, otherwise the generic error
                    // toast. Any other status also gets the generic error toast.
                    if(response.code()==400){
                        AnimalAppApplication.showToast(getApplicationContext(), getString(R.string.new_password_should_contain_6_at_leats));
                    } else if(response.code()==422){
                        if(response.errorBody() != null) {
                            AnimalAppApplication.showToastGeneralError(ChangePasswordDialogActivity.this, response.errorBody());
                        } else {
                            AnimalAppApplication.showToastError(getApplicationContext());
                        }
                    } else {
                        AnimalAppApplication.showToastError(getApplicationContext());
                    }
                }
            }

            @Override
            public void onFailure(Call<Responses.Message> call, Throwable t) {
                AndroUI.getInstance().stopProgressDialog();
                AnimalAppApplication.showToastError(getApplicationContext());
            }
        });
    }

    @Override
    public void onValidationSucceeded() {
        changePassword();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Only the first validation error is shown, so when both fields fail the user sees the
        // message for whichever error the validator lists first.
        AnimalAppApplication.showToast(getApplicationContext(), errors.get(0).getCollatedErrorMessage(this));
    }

    /**
     * Returns an empty result intent with RESULT_OK so the caller's onActivityResult can tell that
     * the password was changed.
     */
    private void returnToBack() {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }
}
