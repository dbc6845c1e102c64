/*
 * Shared screen behaviour lives here so each activity only has to call it. It covers toolbar
 * setup, where the title is either a text or an image but never both. It opens the login popup and
 * runs a stored action when login returns OK. It also starts screens that are opened from several
 * places. Login and the volunteer or step-home registration use request codes, so their results
 * come back through onActivityResult. A subclass that overrides onActivityResult must call super,
 * or the after-login action never runs.
 */
package com.nordeto.distrito_appnimal.activities;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordeto.distrito_appnimal.R;
import com.nordeto.distrito_appnimal.logic.User;

import pl.tajchert.nammu.Nammu;
import pl.tajchert.nammu.PermissionCallback;

/**
 * Base of every screen: the toolbar (R.layout.toolbar, included by the layouts that show it), the
 * login popup with the action that waits for it, and the screens opened from several places.
 */
public class AnimalAppActivity extends AppCompatActivity {

    /**
     * Matched in onActivityResult to recognise the login popup's result.
     */
    public static final int REQUEST_LOGIN = 1;
    /**
     * Request code used when opening the volunteer or step-home registration screen.
     */
    public static final int REQUEST_VOLUNTEER_STEP_HOME = 8;
    private static final float TITLE_SIZE_SP = 20f;

    /**
     * Set before opening the login popup; it runs when the login returns RESULT_OK.
     */
    protected Runnable runAfterLogin;

    protected void showToolbar() {
        // The layout must contain a view with id toolbar. setSupportActionBar makes it the action
        // bar, and the built-in title is turned off so that only the custom toolbarTitle text
        // shows.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    protected void showToolbarBack() {
        showToolbar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow finishes the screen.
                finish();
            }
        });
    }

    protected void setTitleToolbar(int resourceString) {
        setTitleToolbar(getString(resourceString));
    }

    protected void setTitleToolbar(String title) {
        TextView textTitle = findViewById(R.id.toolbarTitle);
        textTitle.setText(title);
        // Each call resets the title to one line at 20 sp, so a custom size from
        // setTitleToolbarSize must be applied after this call.
        setTitleToolbarSize(1, TITLE_SIZE_SP);
        textTitle.setVisibility(View.VISIBLE);
        // Title text and title image exclude each other: setting one hides the other.
        findViewById(R.id.toolbarImage).setVisibility(View.GONE);
    }

    protected void setTitleToolbarSize(int maxLines, float sizeSp) {
        TextView textTitle = findViewById(R.id.toolbarTitle);
        textTitle.setMaxLines(maxLines);
        textTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
    }

    public void setImageTitleToolbar(int resourceDrawable) {
        ImageView imageTitle = findViewById(R.id.toolbarImage);
        imageTitle.setImageResource(resourceDrawable);
        imageTitle.setVisibility(View.VISIBLE);
        findViewById(R.id.toolbarTitle).setVisibility(View.GONE);
    }

    public void goToLoginActivityPopup() {
        startActivityForResult(new Intent(this, LoginDialogActivity.class), REQUEST_LOGIN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The action runs only when login returns RESULT_OK, so a cancelled login skips it. The
        // field is not cleared, so every later successful login with this code runs the same
        // action again unless it is replaced.
        if (requestCode == REQUEST_LOGIN && resultCode == RESULT_OK && runAfterLogin != null) {
            runAfterLogin.run();
        }
    }

    protected void goToMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity of the task and leaves the main screen
        // as the only one; finish() then closes this screen as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    protected void goToTermsPrivacyActivity(String action) {
        Intent intent = new Intent(this, TermsPrivacyActivity.class);
        intent.setAction(action);
        startActivity(intent);
    }

    public void goToBeVolunteer(User user) {
        // Both registrations open the same screen, told apart only by the intent action, with the
        // user passed as the extra "user".
        goToRegisterVolunteerStepHome(RegisterVolunteerStepHomeActivity.ACTION_REGISTER_VOLUNTEER, user);
    }

    public void goToBeStepHome(User user) {
        goToRegisterVolunteerStepHome(RegisterVolunteerStepHomeActivity.ACTION_REGISTER_STEP_HOME, user);
    }

    private void goToRegisterVolunteerStepHome(String action, User user) {
        Intent intent = new Intent(this, RegisterVolunteerStepHomeActivity.class);
        intent.setAction(action);
        intent.putExtra("user", user);
        startActivityForResult(intent, REQUEST_VOLUNTEER_STEP_HOME);
    }

    /**
     * The screens that call this forward onRequestPermissionsResult to Nammu.
     */
    protected void requesPermissionsForCameraAndGallery(PermissionCallback callback) {
        // From API level 33 gallery access asks for the images-media permission, while older
        // versions ask for write access to external storage. For example, on API 30 the request is
        // CAMERA plus WRITE_EXTERNAL_STORAGE.
        String storage = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : Manifest.permission.WRITE_EXTERNAL_STORAGE;
        // Both permissions go in one request; the callback gets the outcome once the screen
        // forwards the result to Nammu.
        Nammu.askForPermission(this, new String[]{Manifest.permission.CAMERA, storage}, callback);
    }

    /**
     * The close button of the popup card (animal_app_cardlayout_popup) closes the screen.
     */
    public void onClose(View view) {
        finish();
    }
}
