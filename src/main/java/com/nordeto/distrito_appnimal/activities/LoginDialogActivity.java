/*
 * Signs a user in by email and password, Facebook or Twitter, then closes itself with the
 * signed-in user as its result. Email login goes through Saripaar validation into login().
 * Facebook goes through signInFacebook(), the registered callback, a Graph "me" request and
 * loginFacebook(). Twitter goes through the button callback, a credentials check and
 * loginTwitter(). Each route ends in a RestAPI call carrying the Firebase instance ID token, and
 * on success stores the user and token in AnimalApp and calls returnToBack(). A 404 from either
 * social route opens RegisterActivity, whose OK result also ends in returnToBack().
 */
package com.nordeto.distrito_appnimal.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.firebase.iid.FirebaseInstanceId;
import com.gyros.androutils.AndroUI;
import com.nordeto.distrito_appnimal.AnimalAppApplication;
import com.nordeto.distrito_appnimal.R;
import com.nordeto.distrito_appnimal.logic.AnimalApp;
import com.nordeto.distrito_appnimal.logic.User;
import com.nordeto.distrito_appnimal.network.Responses;
import com.nordeto.distrito_appnimal.network.RestAPI;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterApiClient;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginDialogActivity extends AnimalAppActivity implements Validator.ValidationListener {

    /**
     * Created in configureFacebookAuth(). onActivityResult dereferences it, so that setup must run
     * in onCreate before any result can arrive.
     */
    CallbackManager callbackManager;
    @BindView(R.id.buttonTwitter)
    TwitterLoginButton buttonTwitter;
    /**
     * If the Email rule fails here, or the NotEmpty rule below, the flow goes to
     * onValidationFailed instead of login().
     */
    @BindView(R.id.editEmail)
    @Email(messageResId = R.string.email_not_valid)
    EditText editEmail;
    @BindView(R.id.editPassword)
    @NotEmpty(messageResId = R.string.should_be_there_password_for_login)
    EditText editPassword;
    /**
     * Built in onCreate over this activity's annotated fields. validate() calls back into
     * onValidationSucceeded or onValidationFailed.
     */
    Validator validator;

    /**
     * Request codes that let onActivityResult tell a finished registration from a finished
     * password-recovery screen.
     */
    public static final int REQUEST_REGISTER = 40;
    public static final int REQUEST_RECOVERY_PASSWORD = 41;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_dialog);

        // Stretches the window to full width and height once the content view is set.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Binding must come before the validator and the Twitter setup, because both read the
        // bound fields.
        ButterKnife.bind(this);
        validator = new Validator(this);
        validator.setValidationListener(this);

        configureTwitterAuth();
        configureFacebookAuth();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both SDKs need the raw result forwarded so their pending login callbacks fire. This
        // happens for every request code, before this activity's own codes are checked.
        buttonTwitter.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_RECOVERY_PASSWORD) {
                AnimalAppApplication.showAlertDialog(this, getString(R.string.i_forgot_my_password), getString(R.string.success_send_emai_recovery_pass), null);
            } else if (requestCode == REQUEST_REGISTER) {
                // A completed registration counts as a login: returnToBack() hands back whatever
                // user AnimalApp holds at this point.
                returnToBack();
            }
        }
    }

    protected void configureTwitterAuth() {
        // Restyles the SDK button with its own label, 15sp text, no icon drawables and the height
        // of a normal button from dimens.
        buttonTwitter.setText(R.string.login_with_twitter);
        buttonTwitter.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
        buttonTwitter.setCompoundDrawablePadding(0);
        buttonTwitter.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        buttonTwitter.getLayoutParams().height = (int) getResources().getDimension(R.dimen.height_button_normal);

        // On success control moves to onLoginTwitter(). On failure only an alert is shown and no
        // server login is attempted.
        buttonTwitter.setCallback(new com.twitter.sdk.android.core.Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                onLoginTwitter(result);
            }

            @Override
            public void failure(TwitterException exception) {
                AnimalAppApplication.showAlertDialog(LoginDialogActivity.this, getString(R.string.twitter_error), "Error al inciar sesión con Twitter" + exception.getLocalizedMessage()+"\nEsto puede deberse a un error de comunicación con la aplicación de Twitter ", null);
            }
        });
    }

    protected void configureFacebookAuth() {
        // The same CallbackManager must be registered here and fed results in onActivityResult, or
        // onSuccess never fires.
        callbackManager = CallbackManager.Factory.create();

        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        Log.d("AnimalApp", "Facebook login succeeded");
                        // A successful SDK login still lacks the profile, so the access token goes
                        // to a Graph request before the server login.
                        getInformationFacebookUser(loginResult.getAccessToken());
                    }

                    @Override
                    public void onCancel() {
                        // Cancel and error are only logged and the user stays on this screen.
                        Log.d("AnimalApp", "Cancel by user");
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        Log.e("AnimalApp", exception.toString());
                    }
                }
        );
    }

    protected void signInFacebook() {
        // Asks for the public profile and the email. The outcome arrives through the callback
        // registered in configureFacebookAuth().
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
    }

    private void getInformationFacebookUser(final AccessToken accessToken) {

        // The "me" request is limited by the fields parameter below to id, name and email. The
        // JSON is turned into a User and passed to loginFacebook().
        GraphRequest request = GraphRequest.newMeRequest(
                accessToken,
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        // A failed request gives no object.
                        if (object == null) {
                            AnimalAppApplication.showToastError(getApplicationContext());
                            return;
                        }
                        Log.d("AnimalApp", "JSON:" + object.toString());
                        Log.d("AnimalApp", response.getRawResponse());

                        final User userFB = User.getUserFromFacebookRequest(object);
                        loginFacebook(userFB);
                    }
                });
        final Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,email");
        request.setParameters(parameters);
        // Asynchronous: the activity keeps running while the request is in flight, and onCompleted
        // carries the flow on.
        request.executeAsync();
    }

    protected void loginFacebook(final User userFB) {

        // The Firebase instance ID token travels with the Facebook id, so the server receives it
        // at login.
        final String tokenNotification = FirebaseInstanceId.getInstance().getToken();

        // The progress dialog opened here is closed first thing in both onResponse and onFailure,
        // so every outcome dismisses it.
        AndroUI.getInstance().startProgressDialog(this);
        RestAPI.getInstance().loginFacebook(userFB.getIdFacebook(), tokenNotification).enqueue(
                new Callback<Responses.Login>() {
                    @Override
                    public void onResponse(Call<Responses.Login> call, Response<Responses.Login> response) {
                        AndroUI.getInstance().stopProgressDialog();
                        if (response.isSuccessful()) {
                            User user = response.body().getUser();
                            String token = response.body().getToken();
                            AnimalApp.getInstance().setUserToken(getApplicationContext(), user, token);
                            returnToBack();
                        } else {
                            if (response.code() == 404) {//usuario no existe en base de datos
                                // The Facebook profile goes to RegisterActivity under "user", and
                                // a successful registration comes back as REQUEST_REGISTER.
                                goToRegisterActivity(userFB);
                            } else {
                                // Any other non-2xx code shows a general error built from the
                                // error body.
                                AnimalAppApplication.showToastGeneralError(LoginDialogActivity.this, response.errorBody());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Responses.Login> call, Throwable throwable) {
                        AndroUI.getInstance().stopProgressDialog();
                        AnimalAppApplication.showToastError(getApplicationContext());
                    }
                }
        );
    }

    /**
     * Same flow as loginFacebook(), keyed by the Twitter id. A 404 sends the Twitter-built User to
     * registration.
     */
    protected void loginTwitter(final User userTw) {
        final String tokenNotification = FirebaseInstanceId.getInstance().getToken();

        AndroUI.getInstance().startProgressDialog(this);
        RestAPI.getInstance().loginTwitter(userTw.getIdTwitter(), tokenNotification).enqueue(
                new Callback<Responses.Login>() {
                    @Override
                    public void onResponse(Call<Responses.Login> call, Response<Responses.Login> response) {
                        AndroUI.getInstance().stopProgressDialog();
                        if (response.isSuccessful()) {
                            User user = response.body().getUser();
                            String token = response.body().getToken();
                            AnimalApp.getInstance().setUserToken(getApplicationContext(), user, token);
                            returnToBack();
                        } else {
                            if (response.code() == 404) {//usuario no existe en base de datos
                                goToRegisterActivity(userTw);
                            } else {
                                AnimalAppApplication.showToastGeneralError(LoginDialogActivity.this, response.errorBody());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Responses.Login> call, Throwable throwable) {
                        AndroUI.getInstance().stopProgressDialog();
                        AnimalAppApplication.showToastError(getApplicationContext());
                    }
                }
        );
    }

    /**
     * Wired to the login button. The request itself only starts from onValidationSucceeded().
     */
    public void onLogin(View view) {
        // Validate the input
        validator.validate();
    }

    public void onRegisterUser(View view) {
        // Null means registration starts with no social profile attached.
        goToRegisterActivity(null);
    }

    public void onLoginFacebook(View view) {
        signInFacebook();
    }

    public void onLoginTwitter(Result<TwitterSession> result) {
        // The API client is built from the SDK's active session, while the Twitter id is read from
        // the login result.
        final TwitterSession session = TwitterCore.getInstance().getSessionManager().getActiveSession();

        final String idTwitter = String.valueOf(result.data.getUserId());

        final TwitterApiClient twitterApiClient = TwitterCore.getInstance().getApiClient(session);
        // The third argument asks Twitter to include the email. The first two turn entities on and
        // do not skip the status.
        Call<com.twitter.sdk.android.core.models.User> call = twitterApiClient.getAccountService().verifyCredentials(true, false, true);
        call.enqueue(new Callback<com.twitter.sdk.android.core.models.User>() {
            @Override
            public void onResponse(Call<com.twitter.sdk.android.core.models.User> call, Response<com.twitter.sdk.android.core.models.User> response) {
                if (!response.isSuccessful()) {
                    // A non-2xx answer is routed into onFailure with an "HTTP <code>" message, so
                    // both failure kinds share one alert. The return keeps the body from being
                    // read.
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                final com.twitter.sdk.android.core.models.User twitterUser = response.body();

                // Swaps the size suffix in the image URL, e.g. ".../photo_normal.jpg" becomes
                // ".../photo_bigger.jpg". The same URL is used for the profile image and the
                // thumbnail.
                final String photoUrl = twitterUser.profileImageUrlHttps.replace("_normal", "_bigger");
                final String fullName = twitterUser.name;
                final String email = twitterUser.email;

                // Only these five fields are set. This User is what loginTwitter() sends to the
                // server and, on a 404, to registration.
                User user = new User();
                user.setIdTwitter(idTwitter);
                user.setEmail(email);
                user.setName(fullName);
                user.setProfileImage(photoUrl);
                user.setProfileImageThubnail(photoUrl);

                loginTwitter(user);
            }

            @Override
            public void onFailure(Call<com.twitter.sdk.android.core.models.User> call, Throwable t) {
                AnimalAppApplication.showAlertDialog(LoginDialogActivity.this, "Error de Twitter", "Información error" + t.getLocalizedMessage(), null);
            }
        });
    }

    /**
     * Called only after validation passes. Unlike the social logins, no error code here leads to
     * registration.
     */
    private void login(final String email, String pass) {
        final String tokenNotification = FirebaseInstanceId.getInstance().getToken();

        AndroUI.getInstance().startProgressDialog(this);
        RestAPI.getInstance().login(email, pass, tokenNotification).enqueue(new Callback<Responses.Login>() {
            @Override
            public void onResponse(Call<Responses.Login> call, Response<Responses.Login> response) {
                AndroUI.getInstance().stopProgressDialog();
                if (response.isSuccessful()) {
                    User user = response.body().getUser();
                    String token = response.body().getToken();
                    AnimalApp.getInstance().setUserToken(getApplicationContext(), user, token);
                    returnToBack();
                } else {
                    // 401 means the server rejected the credentials and gets its own message. Any
                    // other error code gets the generic error toast.
                    if (response.code() == 401) {
                        AnimalAppApplication.showToast(getApplicationContext(), R.string.user_or_password_incorrects);
                    } else {
                        AnimalAppApplication.showToastError(getApplicationContext());
                    }
                }
            }

            @Override
            public void onFailure(Call<Responses.Login> call, Throwable throwable) {
                AndroUI.getInstance().stopProgressDialog();
                AnimalAppApplication.showToastError(getApplicationContext());
            }
        });
    }

    private void goToForgotPassword() {
        Intent intent = new Intent(this, ForgotPasswordDialogActivity.class);
        // The result returns as REQUEST_RECOVERY_PASSWORD, and RESULT_OK shows the confirmation
        // alert in onActivityResult.
        startActivityForResult(intent, REQUEST_RECOVERY_PASSWORD);
    }

    private void returnToBack() {
        // Every successful route ends here: the current AnimalApp user is returned under "user"
        // with RESULT_OK, and the activity closes.
        Intent result = new Intent();
        result.putExtra("user", AnimalApp.getInstance().getUser());
        setResult(RESULT_OK, result);
        finish();
    }

    private void goToRegisterActivity(User user) {
        Intent intent = new Intent(this, RegisterActivity.class);
        // The user is null for a plain registration, or a profile built from Facebook or Twitter.
        intent.putExtra("user", user);
        startActivityForResult(intent, REQUEST_REGISTER);
    }

    public void onForgotPassword(View view) {
        goToForgotPassword();
    }

    @Override
    public void onValidationSucceeded() {
        // Both fields are passed exactly as typed, with no trimming.
        login(editEmail.getText().toString(), editPassword.getText().toString());
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Only the first error's message is shown, even when several fields fail.
        AnimalAppApplication.showToast(getApplicationContext(), errors.get(0).getCollatedErrorMessage(this));
    }
}
