package com.nordeto.distrito_appnimal;

import android.app.Activity;
import android.widget.EditText;

import com.nordeto.distrito_appnimal.activities.ChangePasswordDialogActivity;
import com.nordeto.distrito_appnimal.activities.LoginDialogActivity;
import com.nordeto.distrito_appnimal.logic.AnimalApp;
import com.nordeto.distrito_appnimal.network.RestAPI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class AccountTest {

    @Before
    public void setUp() throws Exception {
        Backend.connect();
    }

    private LoginDialogActivity login(String email, String password) {
        LoginDialogActivity activity = Robolectric.buildActivity(LoginDialogActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.editEmail)).setText(email);
        ((EditText) activity.findViewById(R.id.editPassword)).setText(password);
        activity.onLogin(null);
        return activity;
    }

    @Test
    public void logInStoresTheSessionAndReturnsOk() {
        LoginDialogActivity activity = login("carlos@example.org", "secreto1");
        Backend.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Carlos Gómez", AnimalApp.getInstance().getUser().getName());
        assertEquals(AnimalApp.getInstance().getToken(), RestAPI.getInstance().getTokenAuth());
    }

    @Test
    public void logInRefusesAWrongPasswordAndABadEmail() {
        login("carlos@example.org", "wrong-password");
        String incorrect = RuntimeEnvironment.getApplication().getString(R.string.user_or_password_incorrects);
        Backend.waitFor(() -> incorrect.equals(ShadowToast.getTextOfLatestToast()));

        LoginDialogActivity activity = login("not-an-email", "secreto1");
        assertEquals(activity.getString(R.string.email_not_valid), ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing() && !AnimalApp.getInstance().isLogged());
    }

    @Test
    public void theNewPasswordRuleIsALengthOfSix() throws Exception {
        String token = new RestAPI().login("marta@example.org", "secreto1", null).execute().body().getToken();
        RestAPI.getInstance().tokenAuth = token;
        ChangePasswordDialogActivity activity = Robolectric.buildActivity(ChangePasswordDialogActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.editPasswordCurrent)).setText("secreto1");
        ((EditText) activity.findViewById(R.id.editPasswordNew)).setText("abc12");
        activity.onChangePassword(null);
        assertEquals(activity.getString(R.string.password_min_length_error), ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.editPasswordNew)).setText("gatos2026");
        activity.onChangePassword(null);
        Backend.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(200, new RestAPI().login("marta@example.org", "gatos2026", null).execute().code());
    }
}
