/*
 * Drives the adoption and in-kind donation flows end to end under Robolectric, against the
 * in-process backend that Backend starts, with one user logged in before each test. Each test
 * opens a pet's detail screen with the pet fetched over RestAPI. It catches the intent that screen
 * starts with Backend.next, opens that screen with Backend.open, and hands its result back with
 * Backend.returnResult, so the detail screen reacts as it would on a device. Assertions check the
 * dialogs and toasts shown, then the state the backend reports afterwards through RestAPI.
 */
package com.nordeto.distrito_appnimal;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.nordeto.distrito_appnimal.activities.DonationDialogActivity;
import com.nordeto.distrito_appnimal.activities.PetDetailActivity;
import com.nordeto.distrito_appnimal.activities.PrepareDonationDialogActivity;
import com.nordeto.distrito_appnimal.activities.RequestAdoptionDialogActivity;
import com.google.gson.Gson;
import com.nordeto.distrito_appnimal.logic.AnimalApp;
import com.nordeto.distrito_appnimal.logic.User;
import com.nordeto.distrito_appnimal.network.RestAPI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.nordeto.distrito_appnimal.Backend.alertMessage;
import static com.nordeto.distrito_appnimal.Backend.open;
import static com.nordeto.distrito_appnimal.Backend.returnResult;
import static com.nordeto.distrito_appnimal.Backend.textOf;
import static com.nordeto.distrito_appnimal.Backend.type;
import static com.nordeto.distrito_appnimal.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class AdoptionTest {

    @Before
    public void setUp() throws Exception {
        // connect must come first: it clears the RestAPI and AnimalApp singletons and the shared
        // progress dialog, so the login below builds a fresh client aimed at the backend.
        Backend.connect();
        // Every test here acts as this user, and the adoption form is expected to prefill the name
        // "Ana Pérez" from this session.
        Backend.loginAs("ana@example.org");
    }

    private static PetDetailActivity openPet(String id) throws Exception {
        PetDetailActivity detail = open(PetDetailActivity.class,
                new Intent().putExtra("pet", RestAPI.getInstance().getPet(id).execute().body().getPet()));
        // Idles the main looper until the name view shows text, so later taps act on a screen that
        // has loaded its pet.
        waitFor(() -> textOf(detail, R.id.teNamePet).length() > 0);
        return detail;
    }

    /** Taps next and checks the step then shown. */
    private static void step(RequestAdoptionDialogActivity form, int container) {
        form.onNextForm(null);
        // Fails the test if validation kept the form on the earlier step instead of showing this
        // container.
        assertEquals(View.VISIBLE, form.findViewById(container).getVisibility());
    }

    /** Confirms the adoption question and gives the form that opens. */
    private static Intent askToAdopt(PetDetailActivity detail) {
        // Clearing ShadowDialog's record makes alertMessage below wait for the question this tap
        // raises, not return a dialog left over from an earlier step.
        ShadowDialog.reset();
        detail.onAdopt(null);
        // Waits until the question is showing, because clickOk presses the positive button of the
        // latest dialog.
        alertMessage();
        Backend.clickOk();
        // Returns the intent without opening it, so a caller can add extras first, as the locality
        // test does.
        return Backend.next(detail);
    }

    private static RequestAdoptionDialogActivity openForm(Intent request) {
        RequestAdoptionDialogActivity form = open(RequestAdoptionDialogActivity.class, request);
        // The school-level spinner holding more than one entry is taken as the sign the form has
        // loaded its options; until then it keeps idling, for up to the 10 seconds waitFor allows.
        waitFor(() -> ((Spinner) form.findViewById(R.id.spinnerLevelSchool)).getAdapter() != null
                && ((Spinner) form.findViewById(R.id.spinnerLevelSchool)).getAdapter().getCount() > 1);
        return form;
    }

    /**
     * Walks from step two to step six with valid answers, asserting each container appears, so
     * step one must already hold a valid name and ID number.
     */
    private static void fillAndSend(RequestAdoptionDialogActivity form) {
        step(form, R.id.linearAdoptant2);
        type(form, R.id.editNeightBoardhood, "Chapinero Alto");
        type(form, R.id.editLevelSocioEconomic, "4");
        step(form, R.id.containerForm2);
        type(form, R.id.editRasonAdopt, "Amo los gatos");
        type(form, R.id.editWhatForAdopt, "Compañía");
        type(form, R.id.editWhatImportance, "Mucha");
        step(form, R.id.containerForm3);
        type(form, R.id.editHowConcert, "En familia");
        step(form, R.id.containerForm4);
        type(form, R.id.editWhatCritery, "Su carácter");
        step(form, R.id.containerForm5);
        type(form, R.id.editHowYouNoticed, "Por la aplicación");
        // The tap past the sixth step sends the request; callers check the outcome themselves.
        form.onNextForm(null);
    }

    @Test
    public void requestAnAdoptionThroughTheSixStepsOnceOnly() throws Exception {
        PetDetailActivity detail = openPet("4");
        Intent request = askToAdopt(detail);
        RequestAdoptionDialogActivity form = openForm(request);
        // The form starts with the logged-in user's name already filled in.
        assertEquals("Ana Pérez", ((EditText) form.findViewById(R.id.editName)).getText().toString());

        type(form, R.id.editName, " ");
        // A name of only a space is expected to count as empty, raising the name toast and leaving
        // step one visible.
        form.onNextForm(null);
        assertEquals(form.getString(R.string.name_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, form.findViewById(R.id.linearAdoptant1).getVisibility());
        type(form, R.id.editName, "Ana Pérez");
        type(form, R.id.editCC, "52123987");
        step(form, R.id.linearAdoptant2);
        // Step two with an empty neighbourhood must not advance.
        form.onNextForm(null);
        assertEquals(form.getString(R.string.neighboardhood_empty), ShadowToast.getTextOfLatestToast());
        // Back from step two is expected to show step one again.
        form.onBackForm(null);
        assertEquals(View.VISIBLE, form.findViewById(R.id.linearAdoptant1).getVisibility());

        fillAndSend(form);
        // Once the form finishes, its result goes to the detail screen, which is expected to show
        // the registered-request alert.
        returnResult(detail, request, form);
        assertEquals(detail.getString(R.string.your_request_adoption_has_been_registered), alertMessage());
        // The ID number typed on step one is expected to end up on the app's current user.
        assertEquals("52123987", AnimalApp.getInstance().getUser().getDni().getNumber());
        String ana = AnimalApp.getInstance().getUser().getId();
        assertTrue(RestAPI.getInstance().getPetsByUserAdopted(ana).execute().body().getPets().stream().anyMatch(p -> p.getName().equals("Misha")));
        assertTrue("an adoption is no sponsorship", RestAPI.getInstance().getPetsByUserSponsored(ana).execute().body().getPets().isEmpty());

        // Asking again for the same pet: the form prefills the stored ID number, and the second
        // submission is expected to be refused with a toast.
        RequestAdoptionDialogActivity again = openForm(askToAdopt(detail));
        assertEquals("52123987", ((EditText) again.findViewById(R.id.editCC)).getText().toString());
        fillAndSend(again);
        waitFor(() -> "Ya solicitaste la adopción de esta mascota".equals(ShadowToast.getTextOfLatestToast()));
        // The refused request must leave the form open rather than finishing it.
        assertFalse(again.isFinishing());
    }

    @Test
    public void aUserWithoutALocalityCanStillAskToAdopt() throws Exception {
        PetDetailActivity detail = openPet("1");
        // The added user extra holds only a name, parsed with Gson, so locality, phone, email and
        // address are unset.
        Intent request = askToAdopt(detail).putExtra("user", new Gson().fromJson("{\"name\":\"Ana Pérez\"}", User.class));
        RequestAdoptionDialogActivity form = openForm(request);
        // Because the user carries only a name, the test fills the other step-one fields itself
        // before walking the later steps.
        type(form, R.id.editCC, "52123987");
        type(form, R.id.editPhone, "3000000001");
        type(form, R.id.editEmail, "ana@example.org");
        type(form, R.id.editAddress, "Calle 1 # 2-3");
        fillAndSend(form);
        returnResult(detail, request, form);
        assertEquals(detail.getString(R.string.your_request_adoption_has_been_registered), alertMessage());
    }

    @Test
    public void donateInKindIsRegistered() throws Exception {
        PetDetailActivity detail = openPet("5");
        // An in-kind donation passes through two screens: a preparation screen, then a
        // confirmation screen. Each result is handed back to the detail screen in turn.
        detail.onDonaetSpecie(null);
        Intent prepareRequest = Backend.next(detail);
        PrepareDonationDialogActivity prepare = open(PrepareDonationDialogActivity.class, prepareRequest);
        Spinner elements = prepare.findViewById(R.id.spinnerDonate);
        waitFor(() -> elements.getAdapter() != null && elements.getAdapter().getCount() > 0);
        // Index 1 is chosen, and the confirmation screen is then expected to show it as
        // "Medicamentos".
        elements.setSelection(1);
        prepare.onMakeDonation(null);
        returnResult(detail, prepareRequest, prepare);

        // The detail screen starts the confirmation screen only after the preparation result
        // reaches it.
        Intent donationRequest = Backend.next(detail);
        DonationDialogActivity donation = open(DonationDialogActivity.class, donationRequest);
        View root = donation.getWindow().getDecorView();
        assertEquals("Ana Pérez", textOf(root, R.id.textDonantName));
        assertEquals("Canela", textOf(root, R.id.teNameAnimal));
        assertEquals("Medicamentos", textOf(root, R.id.textValueDonation));
        donation.onConfirmDonation(null);
        returnResult(detail, donationRequest, donation);
        assertEquals(detail.getString(R.string.your_donation_has_benn_registered), alertMessage());
        // The donor's score, read back from the backend by session token, is expected to be 1
        // after this donation.
        assertEquals(1, RestAPI.getInstance().getUser(AnimalApp.getInstance().getToken()).execute().body().getUser().getScoreDonation());
    }
}
