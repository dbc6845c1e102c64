/*
 * Lists the comments of one publication, with a toggle that switches between all comments and the
 * best ones. The user can like or dislike a comment or add a new one. The toggle's listener and
 * the initial load both go through getComments, which swaps the whole list in the adapter, while a
 * vote replaces one item by position with the server's reply. Actions that need a user first open
 * a login popup and park a retry in runAfterLogin. Adding a comment opens another dialog, and its
 * RESULT_OK triggers a confirmation alert and a reload of the current tab.
 */
package com.nordeto.distrito_appnimal.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evernote.android.state.State;
import com.gyros.androutils.AndroUI;
import com.nordeto.distrito_appnimal.AnimalAppApplication;
import com.nordeto.distrito_appnimal.R;
import com.nordeto.distrito_appnimal.adapters.CommentsAdapter;
import com.nordeto.distrito_appnimal.logic.AnimalApp;
import com.nordeto.distrito_appnimal.logic.Comment;
import com.nordeto.distrito_appnimal.network.Responses;
import com.nordeto.distrito_appnimal.network.RestAPI;
import com.savvyapps.togglebuttonlayout.Toggle;
import com.savvyapps.togglebuttonlayout.ToggleButtonLayout;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import retrofit2.Call;
import retrofit2.Response;

@SuppressWarnings("unused")
public class CommentsActivity extends AnimalAppActivity {

    /**
     * Request code that onActivityResult matches to recognise the add-comment dialog's result.
     */
    public static final int REQUEST_CODE_COMMENT = 2;

    @State
    String idPublication = null;

    /**
     * Starts empty so the adapter has a list before the first load.
     */
    @State
    ArrayList<Comment> comments = new ArrayList<>();

    CommentsAdapter commentsAdapter;

    @BindView(R.id.listViewComments)
    ListView listViewComments;

    @BindView(R.id.toggleButtonComments)
    ToggleButtonLayout toggleButtonComments;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments);
        ButterKnife.bind(this);
        showToolbarBack();
        setImageTitleToolbar(R.drawable.comentarios_title);

        // The callbacks skip the request when the comment already has the same vote, so repeating
        // a like does nothing. Switching from a like to a dislike still goes through.
        commentsAdapter = new CommentsAdapter(comments, this, new CommentsAdapter.LikeDislikeable() {

            @Override
            public void onLike(final int position, final Comment comment) {
                if(!comment.isLiked()) {
                    tryLikedOrDisliked(position, comment, true);
                }
            }

            @Override
            public void onDislike(final int position, final Comment comment) {
                if(!comment.isDisliked()) {
                    tryLikedOrDisliked(position, comment, false);
                }
            }
        });
        listViewComments.setAdapter(commentsAdapter);

        // Each toggle change reloads the list for the chosen tab. The function must return a Unit,
        // and null is returned here.
        toggleButtonComments.setOnToggledListener(new Function2<Toggle, Boolean, Unit>() {

            public Unit invoke(Toggle toggle, Boolean aBoolean) {
                getComments(toggle.getId());
                return null;
            }
        });

        // The all-comments tab is marked as selected, and the load below asks for that same tab.
        toggleButtonComments.setToggled(R.id.menu_all_comments, true);
        Bundle extras = getIntent().getExtras();

        // Without extras no id is set and nothing loads, so the list stays empty.
        if(extras!=null){
            idPublication = extras.getString("id_publication");
            getComments(R.id.menu_all_comments);
        }
    }

    private void tryLikedOrDisliked(final int position, final Comment comment, final boolean like) {
        if (AnimalApp.getInstance().isLogged()) {
            likedOrDisliked(position, comment, like);
        } else {
            goToLoginActivityPopup();
            // The retry repeats the call with the same position, comment and vote, then clears
            // runAfterLogin.
            runAfterLogin = new Runnable() {
                @Override
                public void run() {
                    tryLikedOrDisliked(position, comment, like);
                    runAfterLogin = null;
                }
            };
        }
    }

    private void likedOrDisliked(final int position, final Comment comment, final boolean like) {
        AndroUI.getInstance().startProgressDialog(this);
        RestAPI.getInstance().likeOrDislikeComment(comment.getId(), like).enqueue(new retrofit2.Callback<Responses.Comment>() {

            @Override
            public void onResponse(Call<Responses.Comment> call, Response<Responses.Comment> response) {
                AndroUI.getInstance().stopProgressDialog();
                if (response.isSuccessful()) {
                    // The server returns the updated comment, which replaces the entry at the
                    // tapped position so counts and vote state come from the server. A null
                    // comment leaves the list as it was.
                    Comment newComment = response.body().getComment();
                    if(newComment!=null) {
                        comments.set(position, newComment);
                        commentsAdapter.notifyDataSetChanged();
                    }

                } else {
                    AnimalAppApplication.showToastError(CommentsActivity.this);
                }
            }

            @Override
            public void onFailure(Call<Responses.Comment> call, Throwable t) {
                AndroUI.getInstance().stopProgressDialog();
                AnimalAppApplication.showToastError(CommentsActivity.this);
            }
        });
    }

    private void getComments(int idMenu){
        String idUser = null;

        // Users who are not logged in send a null user id.
        if(AnimalApp.getInstance().isLogged()){
            idUser = AnimalApp.getInstance().getUser().getId();
        }

        // Only the best-comments tab uses the best-comments endpoint. Any other id, including the
        // all-comments tab, loads every comment.
        retrofit2.Call<Responses.Comments> call = (idMenu == R.id.menu_best_comments)?
                RestAPI.getInstance().getBestComments(idPublication, idUser) :
                RestAPI.getInstance().getComments(idPublication, idUser);

        AndroUI.getInstance().startProgressDialog(this);
        call.enqueue(new retrofit2.Callback<Responses.Comments>() {
            @Override
            public void onResponse(Call<Responses.Comments> call, Response<Responses.Comments> response) {
                AndroUI.getInstance().stopProgressDialog();
                if(response.isSuccessful()){
                    // The field is reassigned to the server's list rather than filled in, so the
                    // adapter is given the new list and later replacements by position act on that
                    // list.
                    comments = response.body().getComments();
                    commentsAdapter.setItems(comments);
                } else {
                    // A failed load closes the screen instead of showing an empty list, and a
                    // network failure below does the same.
                    AnimalAppApplication.showToastError(getApplicationContext());
                    finish();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<Responses.Comments> call, Throwable t) {
                AndroUI.getInstance().stopProgressDialog();
                AnimalAppApplication.showToastError(getApplicationContext());
                finish();
            }
        });
    }

    public void onAddComment(View view) {
        tryToAddComment();
    }

    private void tryToAddComment() {
        // Here login is judged by whether a user object exists, whereas the vote path asks
        // isLogged.
        if(AnimalApp.getInstance().getUser() == null) {
            goToLoginActivityPopup();
            runAfterLogin = new Runnable() {
                @Override
                public void run() {
                    tryToAddComment();
                    runAfterLogin = null;
                }
            };
        } else {
            goToAddCommentActivity();
        }
    }

    private void goToAddCommentActivity(){
        Intent intent = new Intent(this, AddCommentDialogActivity.class);
        // The key differs from the one this screen reads ("id_publication"); the add-comment
        // dialog is passed the id under "publication_id".
        intent.putExtra("publication_id", idPublication);
        startActivityForResult(intent, REQUEST_CODE_COMMENT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled add-comment dialog leaves the list
        // untouched.
        if (resultCode==RESULT_OK){
            switch (requestCode){
                case REQUEST_CODE_COMMENT:
                    AnimalAppApplication.showAlertDialog(CommentsActivity.this,
                            getString(R.string.comment_registered),
                            getString(R.string.your_comment_has_been_registered_in_sistema),
                            new Runnable() {
                                @Override
                                public void run() {
                                    // The runnable given to the alert reloads whichever tab is
                                    // selected when it runs. It takes the first selected toggle,
                                    // so at least one toggle must be selected.
                                    int idMenu = toggleButtonComments.getSelectedToggles().get(0).getId();
                                    getComments(idMenu);
                                }
                            });
                    break;
            }
        }
    }
}
