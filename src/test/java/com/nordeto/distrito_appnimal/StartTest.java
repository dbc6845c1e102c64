/*
 * Checks where the app goes at start. On a fresh install the path runs through the tutorial to the
 * adoptable pets, ending with the exit confirmation; other tests cover a valid saved token, a
 * saved token while offline, and a token the server does not know. Every test connects the backend
 * first. It reaches the next screen by building the splash, idling its delay and taking the intent
 * the splash started. Later screens are built from those intents, so each one receives the extras
 * the previous screen set.
 */
package com.nordeto.distrito_appnimal;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.gyros.androutils.AndroUI;
import com.nordeto.distrito_appnimal.activities.MainActivity;
import com.nordeto.distrito_appnimal.activities.SplashActivity;
import com.nordeto.distrito_appnimal.activities.TutorialActivity;
import com.nordeto.distrito_appnimal.logic.AnimalApp;
import com.nordeto.distrito_appnimal.network.RestAPI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        Backend.connect();
    }

    private Intent splashNext() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idles the splash's two-second delay, then waits until a start is recorded. The peek
        // leaves that start in place, so the get below can return and consume it.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Backend.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void freshInstallGoesThroughTheTutorialToTheAdoptablePets() {
        Intent next = splashNext();
        assertEquals(TutorialActivity.class.getName(), next.getComponent().getClassName());

        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class, next).setup().get();
        ((BottomNavigationView) tutorial.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.navigation_news);
        // Selecting the news item is expected to move the pager to page 1 once the looper runs.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, ((ViewPager) tutorial.findViewById(R.id.viewPagerTutorial)).getCurrentItem());
        assertEquals(tutorial.getString(R.string.news), Backend.textOf(tutorial, R.id.textViewTutorial));
        tutorial.findViewById(R.id.buttonCloseTutorial).performClick();
        Intent main = shadowOf(tutorial).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Closing the tutorial is expected to save the "tutorial" preference as true, which is
        // what lets later starts skip it.
        assertTrue(AndroUI.getPreferenceBoolean(tutorial, "tutorial"));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        ListView list = activity.findViewById(R.id.listViewPets);
        // Pets load asynchronously. The list counts as loaded once its adapter exists and has at
        // least one row.
        Backend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        List<String> names = Backend.rowTexts(list, R.id.teNameAnimal);
        assertTrue(names.containsAll(Arrays.asList("Max", "Luna", "Rocky")));
        // By default the server lists pets of status 3, so a pet reported as lost has another
        // status and must not appear.
        assertFalse("a lost pet is not adoptable", names.contains("Toby"));

        activity.onBackPressed();
        assertEquals(activity.getString(R.string.are_you_sure_you_want_exit_app), Backend.alertMessage());
        // Back alone only asks; the activity finishes only after OK.
        assertFalse(activity.isFinishing());
        Backend.clickOk();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void savedTokenLogsTheUserIn() throws Exception {
        // Logs in on a new RestAPI instance rather than the shared one, so the token checked on
        // getInstance() below is the one the splash set.
        String token = new RestAPI().login("ana@example.org", "secreto1", null).execute().body().getToken();
        AndroUI.setPreferenceString(RuntimeEnvironment.getApplication(), "token", token);
        Intent next = splashNext();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Ana Pérez", AnimalApp.getInstance().getUser().getName());
        assertEquals(token, RestAPI.getInstance().getTokenAuth());
    }

    @Test
    public void noConnectionWithASavedTokenStillOpensMain() throws Exception {
        AndroUI.setPreferenceString(RuntimeEnvironment.getApplication(), "token", "saved");
        // With the backend unreachable, the saved token is expected to be kept rather than
        // discarded, and main still opens.
        Backend.goOffline();
        Intent next = splashNext();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("saved", AndroUI.getPreferenceString(RuntimeEnvironment.getApplication(), "token"));
    }

    @Test
    public void anUnknownSavedTokenLogsOutAndStillOpensMain() {
        // The server never issued this token, so it maps to no user and is rejected with 401. The
        // app is expected to log out: no current user, and the stored preference removed.
        AndroUI.setPreferenceString(RuntimeEnvironment.getApplication(), "token", "expired");
        Intent next = splashNext();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNull(AnimalApp.getInstance().getUser());
        assertNull(AndroUI.getPreferenceString(RuntimeEnvironment.getApplication(), "token"));
    }
}
