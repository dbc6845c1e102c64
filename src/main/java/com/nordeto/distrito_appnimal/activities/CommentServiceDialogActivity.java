/*
 * Shows a full-window dialog where the user marks whether a service was received and writes a
 * comment about it. The answer is sent to the server for the service request named in the intent.
 * Both ids are kept as saved state, and the send button drives a single request. A successful
 * reply closes the dialog with RESULT_OK, while errors leave it open with a toast.
 */
package com.nordeto.distrito_appnimal.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evernote.android.state.State;
import com.gyros.androutils.AndroUI;
import com.nordeto.distrito_appnimal.AnimalAppApplication;
import com.nordeto.distrito_appnimal.R;
import com.nordeto.distrito_appnimal.logic.AnimalApp;
import com.nordeto.distrito_appnimal.network.Responses;
import com.nordeto.distrito_appnimal.network.RestAPI;

import retrofit2.Call;
import retrofit2.Response;

@SuppressWarnings("unused")
public class CommentServiceDialogActivity extends AnimalAppActivity {

    @State
    String idUser;

    @State
    String idServiceRequest;

    @BindView(R.id.switchServiceReceived) Switch switchServiceReceived;
    @BindView(R.id.editTextComment) EditText editTextComment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_service_dialog);

        ButterKnife.bind(this);

        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        // Extras are read on every onCreate, so when the intent carries them they overwrite the
        // ids. A missing key sets that field to null.
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            idUser = bundle.getString("id_user");
            idServiceRequest = bundle.getString("id_service_request");
        }
    }

    public void onSendComment(View view) {
        confirmServiceTaken();
    }

    private void confirmServiceTaken() {
        AndroUI.getInstance().startProgressDialog(this);
        // A user who is not logged in sends a null user id instead of being sent to log in.
        String idLoggedUser = AnimalApp.getInstance().isLogged() ? AnimalApp.getInstance().getUser().getId() : null;
        String comment = editTextComment.getText().toString();
        // The switch's state becomes the confirm flag: on means the service was received.
        boolean confirm = switchServiceReceived.isChecked();
        RestAPI.getInstance().confirmRenderedService(idLoggedUser, idServiceRequest, comment, confirm)
            .enqueue(new retrofit2.Callback<Responses.RenderedService>() {
                @Override
                public void onResponse(Call<Responses.RenderedService> call, Response<Responses.RenderedService> response) {
                    AndroUI.getInstance().stopProgressDialog();
                    if(response.isSuccessful()){
                        returnToBack();
                    } else {
                        // Any unsuccessful status passes the error body to the shared error toast.
                        // Network failures go to onFailure and get the generic toast instead.
                        AnimalAppApplication.showToastGeneralError(CommentServiceDialogActivity.this, response.errorBody());
                    }
                }

                @Override
                public void onFailure(Call<Responses.RenderedService> call, Throwable t) {
                    AndroUI.getInstance().stopProgressDialog();
                    AnimalAppApplication.showToastError(CommentServiceDialogActivity.this);
                }
            });
    }

    private void returnToBack() {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }
}
