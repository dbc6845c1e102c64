/*
 * A full-screen dialog reads the publication id from its intent and sends the typed comment
 * through RestAPI.commentPub. While the request runs, an AndroUI progress dialog is shown, and
 * each callback stops it. On success the server's stored comment goes back to the opener as a
 * RESULT_OK extra and the screen closes. A failed or rejected request leaves the screen open with
 * the text kept, so the user can send again.
 */
package com.nordeto.distrito_appnimal.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.gyros.androutils.AndroUI;
import com.nordeto.distrito_appnimal.AnimalAppApplication;
import com.nordeto.distrito_appnimal.R;
import com.nordeto.distrito_appnimal.network.Responses;
import com.nordeto.distrito_appnimal.network.RestAPI;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Dialog screen that posts a comment on the publication "publication_id" and returns the stored
 * comment under "comment".
 */
public class AddCommentDialogActivity extends AnimalAppActivity {

    private String idPublication;
    private EditText editTextComment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_comment_dialog);
        // Sets the window to fill the screen in both directions.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        editTextComment = findViewById(R.id.editTextComment);
        // Null when the opener sets no "publication_id"; it is sent to the server as it is.
        idPublication = getIntent().getStringExtra("publication_id");
    }

    public void onSendComment(View view) {
        String comment = editTextComment.getText().toString().trim();
        // A comment of only spaces trims to empty and is refused here with a toast, so no request
        // is sent.
        if (comment.isEmpty()) {
            AnimalAppApplication.showToast(this, R.string.comment_empty);
            return;
        }
        // Started before the call is queued and stopped in both callbacks, so neither outcome
        // leaves it spinning.
        AndroUI.getInstance().startProgressDialog(this);
        RestAPI.getInstance().commentPub(idPublication, comment).enqueue(new Callback<Responses.Comment>() {
            @Override
            public void onResponse(Call<Responses.Comment> call, Response<Responses.Comment> response) {
                AndroUI.getInstance().stopProgressDialog();
                if (response.isSuccessful()) {
                    Intent result = new Intent();
                    // The opener receives the stored comment under "comment" in its
                    // onActivityResult.
                    result.putExtra("comment", response.body().getComment());
                    setResult(RESULT_OK, result);
                    finish();
                } else {
                    // The server's message from the error body is shown, and the screen stays open
                    // for another try.
                    AnimalAppApplication.showToastGeneralError(AddCommentDialogActivity.this, response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<Responses.Comment> call, Throwable t) {
                AndroUI.getInstance().stopProgressDialog();
                AnimalAppApplication.showToastError(AddCommentDialogActivity.this);
            }
        });
    }
}
