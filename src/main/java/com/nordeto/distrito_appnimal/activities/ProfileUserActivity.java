/*
 * Shows a user profile: a card with score, photo, name and occupation/location, plus a container
 * that swaps between profile sections. onCreate takes a user from the launching intent and draws
 * it. It then fetches the signed-in user with the stored token and redraws, and a rejected fetch
 * signs out and closes the screen. Every section switch goes through showProfileFragment, which
 * records the section that onBackPressed uses to choose between returning to the menu and closing.
 * Logout asks for confirmation, then signs out locally whatever the server replies.
 */
package com.nordeto.distrito_appnimal.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evernote.android.state.State;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyros.androutils.AndroUI;
import com.nordeto.distrito_appnimal.AnimalAppApplication;
import com.nordeto.distrito_appnimal.R;
import com.nordeto.distrito_appnimal.fragments.profile.MenuProfileFragment;
import com.nordeto.distrito_appnimal.fragments.profile.ProfileUserFragment;
import com.nordeto.distrito_appnimal.fragments.profile.ServicesUserFragment;
import com.nordeto.distrito_appnimal.fragments.profile.UserActivityFragment;
import com.nordeto.distrito_appnimal.fragments.profile.UserLostFoundFragment;
import com.nordeto.distrito_appnimal.fragments.profile.WantToHelpFragment;
import com.nordeto.distrito_appnimal.logic.AnimalApp;
import com.nordeto.distrito_appnimal.logic.User;
import com.nordeto.distrito_appnimal.network.Responses;
import com.nordeto.distrito_appnimal.network.RestAPI;
import com.nordeto.distrito_appnimal.views.AnimalAppCardLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileUserActivity extends AnimalAppActivity implements ProfileUserFragment.OnFragmentInteractionListener {

    /**
     * Kept across recreation by the state saver under "user". paint, goToServicesFragment and
     * onServiceProfile read it without null checks, so it must be set before they run.
     */
    @State
    public User user;
    @BindView(R.id.animalAppCard)
    AnimalAppCardLayout animalAppCard;
    @BindView(R.id.textScore)
    TextView textScore;
    @BindView(R.id.imagePerson)
    SimpleDraweeView imagePerson;
    @BindView(R.id.textNamePerson)
    TextView textNamePerson;
    @BindView(R.id.textOcupationLocation)
    TextView textOcupationLocation;

    @BindView(R.id.containerTab)
    FrameLayout containerTab;
    @BindView(R.id.imageButtonService)
    ImageButton imageButtonService;
    /**
     * The last section passed to showProfileFragment; null until the first paint.
     */
    ProfileUserFragment currentFragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_user);

        ButterKnife.bind(this);

        showToolbarBack();
        setTitleToolbar(R.string.user_profile);
        animalAppCard.setBackgroundResource(R.color.blue_dark_dark);

        // With no extras, nothing is drawn or fetched and the section container stays empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            user = bundle.getParcelable("user");
            paint();

            // Runs after the first paint, so the card shows the intent's user while the request is
            // in flight.
            refreshUser();
        }
    }

    /**
     * Fills the card from user and then resets the container to the menu section, so every repaint
     * lands on the menu, including the one after refresh.
     */
    private void paint() {
        textScore.setText(String.valueOf(user.getScore()));
        imagePerson.setImageURI(user.getProfileImageThubnail());

        textNamePerson.setText(user.getName());

        // A missing occupation or location becomes an empty string; for example, no occupation and
        // location "Norte" gives " - Norte".
        String ocupation = user.getOcupation() != null ? user.getOcupation().getName() : "";
        String location = (user.getLocation() != null) ? user.getLocation().getName() : "";
        textOcupationLocation.setText(ocupation + " - " + location);

        goToMenuFragment();
    }

    private void refreshUser() {
        // The request sends only the stored token, so the reply is the signed-in user, and it
        // replaces whatever user the intent supplied.
        final String token = AnimalApp.getInstance().getToken();
        AndroUI.getInstance().startProgressDialog(this);
        RestAPI.getInstance().getUser(token).enqueue(new Callback<Responses.User>() {
            @Override
            public void onResponse(Call<Responses.User> call, Response<Responses.User> response) {
                AndroUI.getInstance().stopProgressDialog();
                if (response.isSuccessful()) {
                    // The fresh user is stored back with the same token, so the app-wide copy
                    // matches the card.
                    user = response.body().getUser();
                    AnimalApp.getInstance().setUserToken(getApplicationContext(), user, token);
                    paint();
                } else {
                    // Any non-success status is handled as an invalid session: sign out locally
                    // and close.
                    AnimalApp.getInstance().logout(getApplicationContext());
                    finish();
                }
            }

            @Override
            public void onFailure(Call<Responses.User> call, Throwable t) {
                // A network failure keeps the user already drawn and only shows an error toast.
                AndroUI.getInstance().stopProgressDialog();
                AnimalAppApplication.showToastError(getApplicationContext());
            }
        });
    }

    private void showProfileFragment(ProfileUserFragment fr) {
        currentFragment = fr;
        // Each switch adds a back-stack entry. onBackPressed never calls super, so the back key
        // does not pop these entries. A reply that arrives after the screen saved its state still
        // switches the section.
        getSupportFragmentManager().beginTransaction().replace(R.id.containerTab, fr).addToBackStack(null).commitAllowingStateLoss();
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    /**
     * Click handler; the sign-out request runs only when the dialog's confirm action fires.
     */
    public void onLogout(View view) {
        AnimalAppApplication.showAlertDialog(this, getString(R.string.exit), getString(R.string.are_you_sure_exit), new Runnable() {
            @Override
            public void run() {
                logoutUser();
            }
        });
    }

    /**
     * Passes the app-wide stored user, not this screen's field, to the registration screen.
     */
    public void onEdit(View view) {
        Intent intent = new Intent(this, RegisterActivity.class);
        intent.putExtra("user", AnimalApp.getInstance().getUser());
        startActivity(intent);
    }

    public void onServiceProfile(View view) {
        Intent intent = new Intent(this, ServiceProviderDetailActivity.class);
        // Passes the user's service data; the button that calls this is visible only in the
        // services section, when hasServicePet is true.
        intent.putExtra("service_pet", user.getServicePet());
        startActivity(intent);
    }

    /**
     * The success and failure branches both sign out locally and close, and the response status is
     * never read, so leaving never depends on the server's answer.
     */
    private void logoutUser() {
        AndroUI.getInstance().startProgressDialog(this);
        RestAPI.getInstance().logout().enqueue(new Callback<Responses.Message>() {
            @Override
            public void onResponse(Call<Responses.Message> call, Response<Responses.Message> response) {
                AndroUI.getInstance().stopProgressDialog();
                AnimalApp.getInstance().logout(ProfileUserActivity.this);
                finish();
            }

            @Override
            public void onFailure(Call<Responses.Message> call, Throwable t) {
                AndroUI.getInstance().stopProgressDialog();
                AnimalApp.getInstance().logout(ProfileUserActivity.this);
                finish();
            }
        });
    }

    /**
     * Each goTo*Fragment method sets the toolbar title and the service button's visibility before
     * swapping sections. INVISIBLE keeps the button's space in the layout.
     */
    public void goToMenuFragment() {
        setTitleToolbar(R.string.user_profile);
        imageButtonService.setVisibility(View.INVISIBLE);
        showProfileFragment(MenuProfileFragment.newInstance());
    }

    public void goToWantToHelpFragment() {
        setTitleToolbar(R.string.do_you_wanna_help);
        imageButtonService.setVisibility(View.INVISIBLE);
        showProfileFragment(WantToHelpFragment.newInstance());
    }

    public void goToActivityFragment() {
        setTitleToolbar(R.string.activity);
        imageButtonService.setVisibility(View.INVISIBLE);
        showProfileFragment(UserActivityFragment.newInstance());
    }

    public void goToLostFoundFragment() {
        setTitleToolbar(R.string.report_lost_and_found);
        // This is the only section that changes the toolbar title size.
        setTitleToolbarSize(2, 14f);
        imageButtonService.setVisibility(View.INVISIBLE);

        showProfileFragment(UserLostFoundFragment.newInstance());
    }

    public void goToServicesFragment() {
        setTitleToolbar(R.string.giver_services);
        // The service button appears only in this section, and only when the user has service
        // data.
        int visible = user.hasServicePet() ? View.VISIBLE : View.INVISIBLE;
        imageButtonService.setVisibility(visible);

        showProfileFragment(ServicesUserFragment.newInstance());
    }

    /**
     * Opens another screen on top without changing the current section.
     */
    public void goToAboutActivity() {
        startActivity(new Intent(this, AboutAppActivity.class));
    }

    public void goToTutorialActivity() {
        Intent intent = new Intent(this, TutorialActivity.class);
        intent.putExtra("launch_home_after_close", false);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The volunteer or step-home form stored the updated user: the card's score and the section are drawn again from
        // it, without the sign-up button the user no longer needs.
        if (requestCode == REQUEST_VOLUNTEER_STEP_HOME && resultCode == RESULT_OK) {
            user = AnimalApp.getInstance().getUser();
            textScore.setText(String.valueOf(user.getScore()));
            goToWantToHelpFragment();
        }
    }

    @Override
    public void onBackPressed() {
        // From the menu section the screen closes; from any other section, back returns to the
        // menu.
        if (currentFragment instanceof MenuProfileFragment) {
            finish();
        } else {
            goToMenuFragment();
        }
    }
}
