/*
 * Robolectric tests for reporting lost and found pets through ReportLostFoundDialogActivity,
 * started from the lost tab of MainActivity. setUp connects, logs in one account and opens the
 * main screen on that tab. Each report test clicks the add button, opens the form with the
 * captured intent and walks its steps through onNextForm, where a missing value is met with a
 * toast. The test then returns the form's result to the main screen and checks what the server now
 * lists. The permission test instead denies everything the form requests.
 */
package com.nordeto.distrito_appnimal;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.ToggleButton;

import com.nordeto.distrito_appnimal.activities.MainActivity;
import com.nordeto.distrito_appnimal.activities.ReportLostFoundDialogActivity;
import com.nordeto.distrito_appnimal.logic.AnimalApp;
import com.nordeto.distrito_appnimal.logic.Pet;
import com.nordeto.distrito_appnimal.network.RestAPI;
import com.savvyapps.togglebuttonlayout.ToggleButtonLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import static com.nordeto.distrito_appnimal.Backend.alertMessage;
import static com.nordeto.distrito_appnimal.Backend.next;
import static com.nordeto.distrito_appnimal.Backend.open;
import static com.nordeto.distrito_appnimal.Backend.returnResult;
import static com.nordeto.distrito_appnimal.Backend.type;
import static com.nordeto.distrito_appnimal.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs under Robolectric with TestApplication and Robolectric's native graphics mode.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReportTest {

    /**
     * Set in setUp for each test. It is already on the lost tab with its list present.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Backend.connect();
        Backend.loginAs("carlos@example.org");
        // Opens the main screen after logging in, so the add button and lists belong to that
        // account.
        main = open(MainActivity.class, new Intent());
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_lost);
        waitFor(() -> main.findViewById(R.id.listLost) != null);
    }

    private static ReportLostFoundDialogActivity openReport(Intent request) {
        ReportLostFoundDialogActivity report = open(ReportLostFoundDialogActivity.class, request);
        // The locality spinner getting an adapter is the sign the form has finished loading. The
        // found test then replaces that adapter.
        waitFor(() -> ((Spinner) report.findViewById(R.id.spinnerLocality)).getAdapter() != null);
        return report;
    }

    private static void check(ReportLostFoundDialogActivity report, int toggle) {
        ((ToggleButton) report.findViewById(toggle)).setChecked(true);
    }

    private static void nextSays(ReportLostFoundDialogActivity report, int message) {
        // Tries to move to the next step. The latest toast must be the given message, which means
        // the form stayed where it was.
        report.onNextForm(null);
        assertEquals(report.getString(message), ShadowToast.getTextOfLatestToast());
    }

    /** Fills steps 2 and 3 with a photo and sends the report. */
    private static void describeAndSend(ReportLostFoundDialogActivity report) throws Exception {
        // The caller has filled step 1, so this move must reveal the second container.
        report.onNextForm(null);
        assertEquals(View.VISIBLE, report.findViewById(R.id.containerForm2).getVisibility());
        type(report, R.id.editPhisicalFeatures, "Manchas blancas");
        type(report, R.id.editHowLost, "Cerca del parque");
        report.onNextForm(null);
        assertEquals(View.VISIBLE, report.findViewById(R.id.containerForm3).getVisibility());
        // Step 3 refuses to send until a photo is chosen.
        nextSays(report, R.string.you_have_to_upload_image);
        report.onImagePickup(null);
        // The photo is supplied by Backend after the form's own image pick request, and the last
        // onNextForm sends the report.
        Backend.pickPhoto(report);
        report.onNextForm(null);
    }

    private static Pet listed(String status, String name) throws Exception {
        // A status of "1" queries the lost pets and any other value queries the found pets,
        // filtered by the given name.
        List<Pet> pets = (status.equals("1") ? RestAPI.getInstance().getPetsLost(name, null, null, "100", null)
                : RestAPI.getInstance().getPetsFound(name, null, null, "100", null)).execute().body().getPets();
        // Returns null when the server lists no match, and otherwise the first pet.
        return pets.isEmpty() ? null : pets.get(0);
    }

    @Test
    public void reportALostPetWithAPhoto() throws Exception {
        // Camera and gallery access is granted before the form opens, unlike the
        // refused-permissions test.
        Backend.grantCameraAndGallery();
        main.findViewById(R.id.btnAddLostFound).performClick();
        Intent request = next(main);
        assertEquals("action_lost", request.getAction());
        ReportLostFoundDialogActivity report = openReport(request);

        // Step 1 checks the fields in this order: species, then sex, then name. Each toast names
        // the first one still missing.
        nextSays(report, R.string.specie_empty);
        check(report, R.id.toggleButtonCat);
        nextSays(report, R.string.genre_empty);
        check(report, R.id.toggleButtonFemale);
        nextSays(report, R.string.name_empty);
        type(report, R.id.editName, "Kira");
        // The microchip is typed as text and later read back from the server as the number
        // 985000123.
        type(report, R.id.editMicrochip, "985000123");
        describeAndSend(report);
        // The form's result goes back to the main screen, which answers with the lost-report
        // alert.
        returnResult(main, request, report);
        assertEquals(main.getString(R.string.the_animal_has_been_reported_lost), alertMessage());

        Pet kira = listed("1", "Kira");
        assertEquals("Gato", kira.getSpecie().getName());
        assertEquals(985000123L, kira.getMicrochip().getNumber());
        // The listed image URL is opened for real and must answer HTTP 200, so the photo itself
        // was stored and can be fetched.
        HttpURLConnection photo = (HttpURLConnection) new URL(kira.getImages().get(0).getImage()).openConnection();
        assertEquals(200, photo.getResponseCode());
        String carlos = AnimalApp.getInstance().getUser().getId();
        assertTrue(RestAPI.getInstance().getPetsByUserLost(carlos).execute().body().getPets().stream().anyMatch(p -> p.getName().equals("Kira")));
        ListView list = main.findViewById(R.id.listLost);
        // found and back to lost reloads the tab: the seeded lost pet and the new one
        ((ToggleButtonLayout) main.findViewById(R.id.toggleButtonLostFound)).getChildAt(1).performClick();
        ((ToggleButtonLayout) main.findViewById(R.id.toggleButtonLostFound)).getChildAt(0).performClick();
        // The wait counts rows until both pets show.
        waitFor(() -> list.getAdapter().getCount() == 2);
    }

    @Test
    public void reportAFoundPetWithAPhoto() throws Exception {
        Backend.grantCameraAndGallery();
        ((ToggleButtonLayout) main.findViewById(R.id.toggleButtonLostFound)).getChildAt(1).performClick();
        main.findViewById(R.id.btnAddLostFound).performClick();
        Intent request = next(main);
        assertEquals("action_found", request.getAction());
        ReportLostFoundDialogActivity report = openReport(request);
        // Found reports hide the name row, so after the species is chosen the form moves on
        // without asking for sex or name.
        assertEquals(View.GONE, report.findViewById(R.id.linearNameAnimal).getVisibility());

        nextSays(report, R.string.specie_empty);
        check(report, R.id.toggleButtonDog);
        // as when the server gives no localities
        ((Spinner) report.findViewById(R.id.spinnerLocality)).setAdapter(null);
        describeAndSend(report);
        returnResult(main, request, report);
        assertEquals(main.getString(R.string.the_animal_has_been_reported_found), alertMessage());
        String carlos = AnimalApp.getInstance().getUser().getId();
        List<Pet> found = RestAPI.getInstance().getPetsByUserFound(carlos).execute().body().getPets();
        // This account's found list holds exactly the one report just made.
        assertEquals(1, found.size());
        assertEquals("Perro", found.get(0).getSpecie().getName());
        assertNull(found.get(0).getLocation());
    }

    @Test
    public void refusedPermissionsCloseTheReport() {
        // Camera and gallery are not granted here, so the form asks for permissions when it opens.
        main.findViewById(R.id.btnAddLostFound).performClick();
        ReportLostFoundDialogActivity report = open(ReportLostFoundDialogActivity.class, next(main));
        ShadowActivity.PermissionsRequest asked = shadowOf(report).getLastRequestedPermission();
        // A result entry is built for each permission asked, and all are set to denied, so the
        // arrays line up with the request.
        int[] refused = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        // The denied result is fed back under the request's own code. The form must show a toast
        // and finish.
        report.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        assertEquals(report.getString(R.string.this_permission_is_required), ShadowToast.getTextOfLatestToast());
        assertTrue(report.isFinishing());
    }
}
