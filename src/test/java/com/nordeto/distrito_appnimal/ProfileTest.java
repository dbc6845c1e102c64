/*
 * Robolectric tests that drive the user profile screen and the volunteer and foster-home
 * registration form. Each test first calls Backend.connect and usually logs in a seeded account.
 * It then opens activities with open, captures the intent each one starts with next, and delivers
 * a child activity's result back to its caller with returnResult. The logged-in user and token
 * live in the AnimalApp singleton, which the tests read after each action. Checks that depend on
 * server data are polled through waitFor rather than checked once.
 */
package com.nordeto.distrito_appnimal;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.nordeto.distrito_appnimal.activities.AboutAppActivity;
import com.nordeto.distrito_appnimal.activities.PetDetailActivity;
import com.nordeto.distrito_appnimal.activities.ProfileUserActivity;
import com.nordeto.distrito_appnimal.activities.PublicationDetailActivity;
import com.nordeto.distrito_appnimal.activities.RegisterVolunteerStepHomeActivity;
import com.nordeto.distrito_appnimal.activities.TutorialActivity;
import com.nordeto.distrito_appnimal.logic.AnimalApp;
import com.nordeto.distrito_appnimal.logic.User;
import com.nordeto.distrito_appnimal.network.RestAPI;
import com.savvyapps.togglebuttonlayout.ToggleButtonLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.nordeto.distrito_appnimal.Backend.alertMessage;
import static com.nordeto.distrito_appnimal.Backend.next;
import static com.nordeto.distrito_appnimal.Backend.open;
import static com.nordeto.distrito_appnimal.Backend.returnResult;
import static com.nordeto.distrito_appnimal.Backend.rowTexts;
import static com.nordeto.distrito_appnimal.Backend.textOf;
import static com.nordeto.distrito_appnimal.Backend.type;
import static com.nordeto.distrito_appnimal.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Runs in the JVM under Robolectric, with TestApplication as the application class for every
 * activity built here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class ProfileTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, ahead of any loginAs, open or RestAPI call the test makes.
        Backend.connect();
    }

    private static ProfileUserActivity openProfile(User user) {
        // The user goes in the "user" extra. Tests that pass an out-of-date user rely on the
        // screen fetching a newer one.
        ProfileUserActivity profile = open(ProfileUserActivity.class, new Intent().putExtra("user", user));
        // The btnWantToHelp button is taken as the sign that the profile menu is showing. section
        // and the back-press test wait on the same view.
        waitFor(() -> profile.findViewById(R.id.btnWantToHelp) != null);
        return profile;
    }

    /** Taps a button of the profile menu and waits for the view the section shows. */
    private static void section(ProfileUserActivity profile, int button, int shown) {
        // The menu button may not be in the hierarchy yet, for example right after another section
        // was left. Waiting first keeps performClick from running on null.
        waitFor(() -> profile.findViewById(button) != null);
        profile.findViewById(button).performClick();
        waitFor(() -> profile.findViewById(shown) != null);
    }

    @Test
    public void theProfileShowsTheRefreshedUserAndItsScoreBars() throws Exception {
        User stale = Backend.loginAs("luis@example.org");
        // This call is made before `fresh` is fetched, so any change it causes to the user's
        // scores is part of the values compared below.
        RestAPI.getInstance().requestServicePetToUser(stale.getId(), "2").execute();
        // The user is fetched again with the token AnimalApp holds, so `fresh` is what the server
        // now reports.
        User fresh = RestAPI.getInstance().getUser(AnimalApp.getInstance().getToken()).execute().body().getUser();
        ProfileUserActivity profile = openProfile(stale);
        // The test opened the screen with `stale`, so this wait passes only once the screen shows
        // the server's score, whenever the two differ.
        waitFor(() -> textOf(profile, R.id.textScore).equals(String.valueOf(fresh.getScore())));
        assertEquals("Luis Díaz", textOf(profile, R.id.textNamePerson));
        assertEquals("Veterinario - Usaquén", textOf(profile, R.id.textOcupationLocation));
        ProgressBar services = profile.findViewById(R.id.progressScoreServices);
        // The services bar is scaled to the whole score. Its max is the score and its progress is
        // the services-taken part, so a score of 10 with 4 from services fills 4 of 10.
        assertEquals(fresh.getScore(), services.getMax());
        assertEquals(fresh.getScoreServicesTaken(), services.getProgress());
        assertEquals(String.valueOf(fresh.getScoreServicesTaken()), textOf(profile, R.id.textNumberServices));
    }

    @Test
    public void theRefreshThatArrivesAfterLeavingTheScreenIsKept() throws Exception {
        User luis = Backend.loginAs("luis@example.org");
        // The controller is built by hand instead of with open, so the test can step through the
        // lifecycle and restart the same instance.
        org.robolectric.android.controller.ActivityController<ProfileUserActivity> screen =
                org.robolectric.Robolectric.buildActivity(ProfileUserActivity.class, new Intent().putExtra("user", luis));
        // The screen is taken to stopped, with its instance state saved, so the refresh waited for
        // next can land while the activity is not running.
        screen.create().start().resume().pause().saveInstanceState(new android.os.Bundle()).stop();
        // This is a reference comparison. A different object from `luis` in AnimalApp is taken as
        // the sign that a refreshed user has been stored.
        waitFor(() -> AnimalApp.getInstance().getUser() != luis);
        // Restarting after that late refresh must still bring the menu back. The wait below fails
        // if btnWantToHelp never appears.
        screen.start().resume();
        waitFor(() -> screen.get().findViewById(R.id.btnWantToHelp) != null);
    }

    @Test
    public void myActivityListsAdoptedAndFavouritePetsThatOpen() throws Exception {
        ProfileUserActivity profile = openProfile(Backend.loginAs("luis@example.org"));
        section(profile, R.id.btnActivity, R.id.listViewPets);
        ListView list = profile.findViewById(R.id.listViewPets);
        // The first toggle tab must hold exactly one pet.
        waitFor(() -> rowTexts(list, R.id.teNameAnimal).equals(Arrays.asList("Tom")));
        ((ToggleButtonLayout) profile.findViewById(R.id.toggleButtonActivity)).getChildAt(1).performClick();
        // Child index 1 is the second tab. contains is used because that list may hold more pets.
        waitFor(() -> rowTexts(list, R.id.teNameAnimal).contains("Canela"));
        list.performItemClick(list.getChildAt(0), 0, 0);
        // next returns the intent the row click started. Its component shows which screen would
        // open.
        Intent pet = next(profile);
        assertEquals(PetDetailActivity.class.getName(), pet.getComponent().getClassName());
    }

    @Test
    public void myReportsListLostAndFoundPetsThatOpen() throws Exception {
        ProfileUserActivity profile = openProfile(Backend.loginAs("carlos@example.org"));
        section(profile, R.id.btnReports, R.id.listViewPets);
        ListView list = profile.findViewById(R.id.listViewPets);
        // This account's first reports tab lists Toby. The row at position 0 is the one clicked
        // next.
        waitFor(() -> rowTexts(list, R.id.teNameAnimal).contains("Toby"));
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals(PetDetailActivity.class.getName(), next(profile).getComponent().getClassName());
        ((ToggleButtonLayout) profile.findViewById(R.id.toggleButtonActivity)).getChildAt(1).performClick();
        // After the switch to the second tab, Toby must leave the list. This shows the tab's rows
        // replace the first tab's rows instead of being added to them.
        waitFor(() -> !rowTexts(list, R.id.teNameAnimal).contains("Toby"));
    }

    @Test
    public void signUpAsStepHomeFromTheProfileOnce() throws Exception {
        ProfileUserActivity profile = openProfile(Backend.loginAs("carlos@example.org"));
        // The want-to-help section counts as shown once the sign-up button exists. Its title is
        // then polled until the foster-home text loads.
        section(profile, R.id.btnWantToHelp, R.id.buttonAsVolunteer);
        waitFor(() -> textOf(profile, R.id.titleInformation).equals("Hogar de paso"));
        View signUp = profile.findViewById(R.id.buttonAsVolunteer);
        assertEquals(View.VISIBLE, signUp.getVisibility());

        profile.findViewById(R.id.buttonMoreInfo).performClick();
        // The more-info button's intent is opened as a publication detail, whose title must match
        // the section's.
        PublicationDetailActivity info = open(PublicationDetailActivity.class, next(profile));
        waitFor(() -> textOf(info, R.id.textViewTitle).equals("Hogar de paso"));

        signUp.performClick();
        Intent request = next(profile);
        assertEquals(RegisterVolunteerStepHomeActivity.ACTION_REGISTER_STEP_HOME, request.getAction());
        RegisterVolunteerStepHomeActivity form = open(RegisterVolunteerStepHomeActivity.class, request);
        // The form opened from the profile arrives with the logged-in user's name already filled
        // in.
        assertEquals("Carlos Gómez", textOf(form, R.id.editName));
        // An empty interests field is rejected with a toast. The same form is then reused once the
        // field is filled.
        form.onSendRequest(null);
        assertEquals(form.getString(R.string.interests_empty), ShadowToast.getTextOfLatestToast());
        type(form, R.id.editInterests, "Tengo un patio grande");
        form.onSendRequest(null);
        // The form's result is delivered to the profile as the answer to `request`. The waits that
        // follow react to it.
        returnResult(profile, request, form);
        waitFor(() -> profile.findViewById(R.id.buttonAsVolunteer).getVisibility() == View.GONE);
        assertTrue(AnimalApp.getInstance().getUser().isHomeStep());
        // The score text must match the user AnimalApp now holds, so the profile shows the updated
        // user after signing up.
        assertEquals(String.valueOf(AnimalApp.getInstance().getUser().getScore()), textOf(profile, R.id.textScore));

        // A copy of the same request is sent, now carrying the already-registered user. A second
        // sign-up must be refused with the already-registered toast.
        RegisterVolunteerStepHomeActivity again = open(RegisterVolunteerStepHomeActivity.class,
                new Intent(request).putExtra("user", AnimalApp.getInstance().getUser()));
        type(again, R.id.editInterests, "Otra vez");
        again.onSendRequest(null);
        waitFor(() -> again.getString(R.string.user_already_has_been_registered_volunteer).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void becomeAVolunteerFromAPet() throws Exception {
        Backend.loginAs("sofia@example.org");
        PetDetailActivity detail = open(PetDetailActivity.class,
                new Intent().putExtra("pet", RestAPI.getInstance().getPet("1").execute().body().getPet()));
        // Starting from a pet detail, onBeVolunteer opens the same form but with the volunteer
        // action, not the foster-home one.
        detail.onBeVolunteer(null);
        Intent request = next(detail);
        assertEquals(RegisterVolunteerStepHomeActivity.ACTION_REGISTER_VOLUNTEER, request.getAction());
        RegisterVolunteerStepHomeActivity form = open(RegisterVolunteerStepHomeActivity.class, request);
        type(form, R.id.editInterests, "Paseos y eventos");
        form.onSendRequest(null);
        returnResult(detail, request, form);
        // After the result returns, the pet detail shows an alert. The stored user must then be
        // flagged as a volunteer.
        assertEquals(detail.getString(R.string.your_information_to_be_volunteer), alertMessage());
        assertTrue(AnimalApp.getInstance().getUser().isVoluntary());
    }

    @Test
    public void theStepHomeFormWithoutAUserSendsWhatIsTyped() throws Exception {
        Backend.loginAs("ana@example.org");
        // No "user" extra is passed, so nothing is prefilled and every field is typed by hand
        // before sending.
        RegisterVolunteerStepHomeActivity form = open(RegisterVolunteerStepHomeActivity.class,
                new Intent(RegisterVolunteerStepHomeActivity.ACTION_REGISTER_STEP_HOME).putExtra("from", "profile"));
        type(form, R.id.editName, "Ana Pérez");
        type(form, R.id.editAge, "31");
        type(form, R.id.editPhone, "3000000001");
        type(form, R.id.editEmail, "ana@example.org");
        type(form, R.id.editAddress, "Calle 80 # 10-20");
        type(form, R.id.editInterests, "Paseos");
        form.onSendRequest(null);
        // The form finishing is the signal that sending succeeded. After that the stored user must
        // be flagged as a foster home.
        waitFor(form::isFinishing);
        assertTrue(AnimalApp.getInstance().getUser().isHomeStep());
    }

    @Test
    public void aboutHelpAndBackInsideTheProfile() throws Exception {
        ProfileUserActivity profile = openProfile(Backend.loginAs("carlos@example.org"));
        profile.findViewById(R.id.btnAboutOf).performClick();
        AboutAppActivity about = open(AboutAppActivity.class, next(profile));
        // The about screen's toolbar shows the about_app string.
        assertEquals(about.getString(R.string.about_app), textOf(about, R.id.toolbarTitle));

        profile.findViewById(R.id.btnHelpProfile).performClick();
        TutorialActivity help = open(TutorialActivity.class, next(profile));
        help.findViewById(R.id.buttonCloseTutorial).performClick();
        // The close button finishes the tutorial. The assertion below also checks that it starts
        // no other screen on the way out.
        assertTrue(help.isFinishing());
        assertNull("help closes without opening the main screen", org.robolectric.Shadows.shadowOf(help).getNextStartedActivity());

        section(profile, R.id.btnReports, R.id.listViewPets);
        // With a section open, the first back press returns to the menu and must not finish the
        // activity.
        profile.onBackPressed();
        waitFor(() -> profile.findViewById(R.id.btnWantToHelp) != null);
        assertFalse(profile.isFinishing());
        // Back from the menu itself finishes the profile.
        profile.onBackPressed();
        assertTrue(profile.isFinishing());
    }
}
