/*
 * Robolectric tests drive the account screens by calling their click handlers directly. They cover
 * login, registration with its local checks, terms and privacy, password recovery and change,
 * profile edit, logout, and first and repeat logins through Facebook and Twitter. Each test
 * connects to Backend first, then opens activities with open, fills fields with type, follows
 * started intents with next and hands results back with returnResult. Server replies arrive
 * asynchronously, so their effects are awaited with waitFor, while checks made before any request
 * are asserted at once. Social accounts come from system properties that are cleared after every
 * test.
 */
package com.nordeto.distrito_appnimal;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import com.nordeto.distrito_appnimal.activities.ChangePasswordDialogActivity;
import com.nordeto.distrito_appnimal.activities.ForgotPasswordDialogActivity;
import com.nordeto.distrito_appnimal.activities.LoginDialogActivity;
import com.nordeto.distrito_appnimal.activities.ProfileUserActivity;
import com.nordeto.distrito_appnimal.activities.RegisterActivity;
import com.nordeto.distrito_appnimal.activities.TermsPrivacyActivity;
import com.nordeto.distrito_appnimal.logic.AnimalApp;
import com.nordeto.distrito_appnimal.logic.User;
import com.nordeto.distrito_appnimal.network.RestAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.nordeto.distrito_appnimal.Backend.alertMessage;
import static com.nordeto.distrito_appnimal.Backend.next;
import static com.nordeto.distrito_appnimal.Backend.open;
import static com.nordeto.distrito_appnimal.Backend.returnResult;
import static com.nordeto.distrito_appnimal.Backend.textOf;
import static com.nordeto.distrito_appnimal.Backend.type;
import static com.nordeto.distrito_appnimal.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs on the JVM with TestApplication as the application class instead of the app's own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class AccountTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test starts with Backend connected.
        Backend.connect();
    }

    @After
    public void signOutOfSocialAccounts() {
        // System properties are shared by the whole JVM, so an account set by one social-login
        // test would otherwise be seen by the next test.
        for (String key : new String[]{"facebook.account.id", "facebook.account.name", "facebook.account.email", "twitter.account.id", "twitter.account.name", "twitter.account.email"}) {
            System.clearProperty(key);
        }
    }

    private static void toastSays(String text) {
        // Waits until the latest toast has exactly this text; used for toasts that follow a server
        // reply.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private LoginDialogActivity login(String email, String password) {
        LoginDialogActivity activity = open(LoginDialogActivity.class, new Intent());
        type(activity, R.id.editEmail, email);
        type(activity, R.id.editPassword, password);
        // Handlers are called with a null view, so they must not use the clicked view.
        activity.onLogin(null);
        return activity;
    }

    /** Opens the register screen from the login dialog and waits for its lists. */
    private static RegisterActivity openRegister(LoginDialogActivity login, Intent request) {
        // Fails at once if the login dialog started some other screen.
        assertEquals(RegisterActivity.class.getName(), request.getComponent().getClassName());
        RegisterActivity register = open(RegisterActivity.class, request);
        // The locality spinner gets its adapter only once the lists have loaded, so selecting
        // items by position needs this wait.
        waitFor(() -> ((Spinner) register.findViewById(R.id.spinnerLocality)).getAdapter() != null);
        return register;
    }

    /**
     * Position 0 of the locality spinner counts as no choice, as the registration test shows, so a
     * valid fill picks occupation 1 and locality 3. The password has seven characters, above the
     * six-character minimum.
     */
    private static void fillRegister(RegisterActivity register, String email) {
        type(register, R.id.editTextName, "Nora Rojas");
        type(register, R.id.editTextCC, "52000111");
        type(register, R.id.editTextPhone, "3105550000");
        type(register, R.id.editTextAddress, "Carrera 7 # 40-10");
        type(register, R.id.editTextEmail, email);
        type(register, R.id.editPassword, "gatito7");
        ((Spinner) register.findViewById(R.id.spinnerOcupation)).setSelection(1);
        ((Spinner) register.findViewById(R.id.spinnerLocality)).setSelection(3);
    }

    @Test
    public void logInStoresTheSessionAndReturnsOk() {
        // Success is checked from outside: the dialog finishes with RESULT_OK, the user is stored,
        // and RestAPI carries the same token as the session.
        LoginDialogActivity activity = login("carlos@example.org", "secreto1");
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Carlos Gómez", AnimalApp.getInstance().getUser().getName());
        assertEquals(AnimalApp.getInstance().getToken(), RestAPI.getInstance().getTokenAuth());
    }

    @Test
    public void logInRefusesAWrongPasswordAndABadEmail() {
        // A wrong password is rejected by the server, so the test waits for its toast.
        login("carlos@example.org", "wrong-password");
        toastSays(RuntimeEnvironment.getApplication().getString(R.string.user_or_password_incorrects));

        // A malformed email is refused before any request: the toast is already there, the dialog
        // stays open and no session exists.
        LoginDialogActivity activity = login("not-an-email", "secreto1");
        assertEquals(activity.getString(R.string.email_not_valid), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing() || AnimalApp.getInstance().isLogged());
    }

    @Test
    public void registerWithAPhotoLogsTheNewUserIn() throws Exception {
        LoginDialogActivity login = open(LoginDialogActivity.class, new Intent());
        login.onRegisterUser(null);
        Intent request = next(login);
        RegisterActivity register = openRegister(login, request);

        fillRegister(register, "nora@example.org");
        register.onRegisterme(null);
        // Without a profile photo the form is refused locally, even though every other field is
        // filled.
        assertEquals(register.getString(R.string.image_profile_empty), ShadowToast.getTextOfLatestToast());

        // Permissions are granted before the photo button is pressed, so the picker can open.
        Backend.grantCameraAndGallery();
        register.onPhotoRegister(null);
        Backend.pickPhoto(register);
        ((Spinner) register.findViewById(R.id.spinnerLocality)).setSelection(0);
        // Moving the locality back to position 0 makes the form be refused as having an empty
        // locality.
        register.onRegisterme(null);
        assertEquals(register.getString(R.string.locality_empty), ShadowToast.getTextOfLatestToast());
        ((Spinner) register.findViewById(R.id.spinnerLocality)).setSelection(3);
        // Five characters are below the minimum, so this password is refused.
        type(register, R.id.editPassword, "gato7");
        register.onRegisterme(null);
        assertEquals(register.getString(R.string.password_min_length_error), ShadowToast.getTextOfLatestToast());

        type(register, R.id.editPassword, "gatito7");
        register.onRegisterme(null);
        // The register screen's result goes back to the login dialog, which finishes with
        // RESULT_OK and the new user logged in.
        returnResult(login, request, register);
        waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        User user = AnimalApp.getInstance().getUser();
        // Locality position 3, chosen in fillRegister, comes back from the server as this
        // locality's name.
        assertEquals("Suba", user.getLocation().getName());
        assertTrue(user.getProfileImage().contains("/uploads/"));
        // A separate RestAPI instance logs in with the new credentials to show that the account
        // exists on the server.
        assertEquals(200, new RestAPI().login("nora@example.org", "gatito7", null).execute().code());
        // The registration call is only built, not executed, so the test can check that its URL
        // has no password query parameter.
        assertNull("the password stays out of the URL", RestAPI.getInstance().registerUser(null, null, "Nora Rojas", null, new File("photo.png"), "52000111",
                "1", "", "3105550000", "Carrera 7", "nora@example.org", "gatito7", "3", null).request().url().queryParameter("password"));
    }

    @Test
    public void registerOpenedWithoutExtrasStillGetsItsLists() {
        // Opening the register screen with an empty intent must still load both spinners, with
        // more than one occupation entry.
        RegisterActivity register = open(RegisterActivity.class, new Intent());
        waitFor(() -> ((Spinner) register.findViewById(R.id.spinnerLocality)).getAdapter() != null);
        assertTrue(((Spinner) register.findViewById(R.id.spinnerOcupation)).getAdapter().getCount() > 1);
    }

    @Test
    public void registerRefusesATakenEmailWithTheServersMessage() throws Exception {
        LoginDialogActivity login = open(LoginDialogActivity.class, new Intent());
        login.onRegisterUser(null);
        RegisterActivity register = openRegister(login, next(login));
        Backend.grantCameraAndGallery();
        register.onPhotoRegister(null);
        Backend.pickPhoto(register);
        fillRegister(register, "ana@example.org");
        // The server rejects an email that is already in use, and its own message is shown while
        // the form stays open.
        register.onRegisterme(null);
        toastSays("El correo ya está registrado");
        assertFalse(register.isFinishing());
    }

    @Test
    public void termsAndPrivacyShowTheirPublications() {
        // An explicit null user extra must be handled like having no user.
        RegisterActivity register = open(RegisterActivity.class, new Intent().putExtra("user", (User) null));
        register.onReadTerms(null);
        // Each button starts TermsPrivacyActivity; the test opens the started intent and waits
        // until the expected text appears.
        TermsPrivacyActivity terms = open(TermsPrivacyActivity.class, next(register));
        waitFor(() -> textOf(terms, R.id.textTermsPrivacy).contains("aceptas estos términos"));
        register.onReadPrivacy(null);
        TermsPrivacyActivity privacy = open(TermsPrivacyActivity.class, next(register));
        waitFor(() -> textOf(privacy, R.id.textTermsPrivacy).contains("Tus datos"));
    }

    @Test
    public void recoverPasswordSaysTheMailWasSentOrThatTheEmailIsUnknown() {
        LoginDialogActivity login = open(LoginDialogActivity.class, new Intent());
        login.onForgotPassword(null);
        Intent request = next(login);
        ForgotPasswordDialogActivity forgot = open(ForgotPasswordDialogActivity.class, request);
        type(forgot, R.id.editEmail, "nobody@example.org");
        // An unknown address gets a server reply, which is shown as a toast.
        forgot.onSendEmail(null);
        toastSays(forgot.getString(R.string.email_has_not_registered_yet));

        // The address keeps a trailing space and must still be accepted.
        type(forgot, R.id.editEmail, "ana@example.org ");
        forgot.onSendEmail(null);
        // The forgot-password result passes back to the login dialog, which reports success in an
        // alert rather than a toast.
        returnResult(login, request, forgot);
        assertEquals(login.getString(R.string.success_send_emai_recovery_pass), alertMessage());
    }

    @Test
    public void changePasswordChecksTheCurrentOneAndALengthOfSix() throws Exception {
        Backend.loginAs("marta@example.org");
        ChangePasswordDialogActivity activity = open(ChangePasswordDialogActivity.class, new Intent());
        type(activity, R.id.editPasswordCurrent, "secreto1");
        // Five characters are refused locally, before the current password is checked.
        type(activity, R.id.editPasswordNew, "abc12");
        activity.onChangePassword(null);
        assertEquals(activity.getString(R.string.password_min_length_error), ShadowToast.getTextOfLatestToast());

        // A wrong current password is refused by the server with its own message.
        type(activity, R.id.editPasswordCurrent, "not-mine");
        type(activity, R.id.editPasswordNew, "gatos2026");
        activity.onChangePassword(null);
        toastSays("La contraseña actual no es correcta");

        // Only the current password is retyped; the new-password field still holds the value from
        // the previous attempt.
        type(activity, R.id.editPasswordCurrent, "secreto1");
        activity.onChangePassword(null);
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Logging in with the new password shows that the change reached the server.
        assertEquals(200, new RestAPI().login("marta@example.org", "gatos2026", null).execute().code());
    }

    @Test
    public void editProfileWithANewPhotoIsStored() throws Exception {
        // loginAs returns the user, so the profile screen can be opened with it.
        User carlos = Backend.loginAs("carlos@example.org");
        ProfileUserActivity profile = open(ProfileUserActivity.class, new Intent().putExtra("user", carlos));
        profile.onEdit(null);
        RegisterActivity edit = open(RegisterActivity.class, next(profile));
        // The edit screen reuses RegisterActivity. It is ready once the update button shows and
        // the name field holds the stored name.
        waitFor(() -> edit.findViewById(R.id.buttonUpdateProfile).getVisibility() == View.VISIBLE
                && "Carlos Gómez".equals(textOf(edit, R.id.editTextName)));
        type(edit, R.id.editTextPhone, "3209998877");
        edit.onUpdateProfile(null);
        assertEquals(edit.getString(R.string.your_data_has_been_updated), alertMessage());
        // The phone is read back from the server with the session token, not from the local copy.
        assertEquals("3209998877", RestAPI.getInstance().getUser(AnimalApp.getInstance().getToken()).execute().body().getUser().getPhone());

        Backend.grantCameraAndGallery();
        edit.onPhotoRegister(null);
        Backend.pickPhoto(edit);
        // Clears Robolectric's record of the first update's dialog before the second update shows
        // its own.
        ShadowDialog.reset();
        edit.onUpdateProfile(null);
        assertEquals(edit.getString(R.string.your_data_has_been_updated), alertMessage());
        // The session's user now points to an uploaded image.
        assertTrue(AnimalApp.getInstance().getUser().getProfileImage().contains("/uploads/"));
    }

    @Test
    public void logOutEndsTheSessionOnBothSides() throws Exception {
        User luis = Backend.loginAs("luis@example.org");
        String token = AnimalApp.getInstance().getToken();
        ProfileUserActivity profile = open(ProfileUserActivity.class, new Intent().putExtra("user", luis));
        profile.onLogout(null);
        // Waits for the confirmation dialog before clickOk confirms it.
        alertMessage();
        Backend.clickOk();
        waitFor(profile::isFinishing);
        assertFalse(AnimalApp.getInstance().isLogged());
        // The old token now gets 401, so logout also ended the session on the server.
        assertEquals(401, new RestAPI().getUser(token).execute().code());
    }

    @Test
    public void facebookLoginOfANewAccountRegistersItThenLogsIn() {
        // These properties describe the social account that the login uses; they are cleared after
        // the test.
        System.setProperty("facebook.account.id", "fb-4242");
        System.setProperty("facebook.account.name", "Fabio Face");
        System.setProperty("facebook.account.email", "fabio@example.org");
        LoginDialogActivity login = open(LoginDialogActivity.class, new Intent());
        login.onLoginFacebook(null);
        Intent request = next(login);
        RegisterActivity register = openRegister(login, request);
        // An unknown Facebook account is sent to registration with its name and email already
        // filled in.
        waitFor(() -> "Fabio Face".equals(textOf(register, R.id.editTextName)));
        assertEquals("fabio@example.org", textOf(register, R.id.editTextEmail));
        fillRegister(register, "fabio@example.org");
        register.onRegisterme(null);
        returnResult(login, request, register);
        waitFor(login::isFinishing);

        // After logging out, the same account logs in again: the dialog finishes OK, and the
        // stored user carries the Facebook id.
        AnimalApp.getInstance().logout(login);
        LoginDialogActivity again = open(LoginDialogActivity.class, new Intent());
        again.onLoginFacebook(null);
        waitFor(again::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        assertEquals("fb-4242", AnimalApp.getInstance().getUser().getIdFacebook());
    }

    @Test
    public void twitterLoginOfANewAccountRegistersItThenLogsIn() {
        System.setProperty("twitter.account.id", "777");
        System.setProperty("twitter.account.name", "Tina Trino");
        System.setProperty("twitter.account.email", "tina@example.org");
        LoginDialogActivity login = open(LoginDialogActivity.class, new Intent());
        // The Twitter login is started by clicking the button rather than by calling a handler.
        login.findViewById(R.id.buttonTwitter).performClick();
        Intent request = next(login);
        RegisterActivity register = openRegister(login, request);
        waitFor(() -> "Tina Trino".equals(textOf(register, R.id.editTextName)));
        fillRegister(register, "tina@example.org");
        register.onRegisterme(null);
        returnResult(login, request, register);
        waitFor(login::isFinishing);

        AnimalApp.getInstance().logout(login);
        LoginDialogActivity again = open(LoginDialogActivity.class, new Intent());
        // A repeat login with the registered Twitter account finishes the dialog and stores the
        // Twitter id.
        again.findViewById(R.id.buttonTwitter).performClick();
        waitFor(again::isFinishing);
        assertEquals("777", AnimalApp.getInstance().getUser().getIdTwitter());
    }
}
