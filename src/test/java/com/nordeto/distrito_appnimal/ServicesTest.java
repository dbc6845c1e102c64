/*
 * Drives the pet-service screens under Robolectric: browsing services by type, a provider's detail
 * and reviews, requesting and contacting a service, offering one with documents, and ending or
 * reviewing a requested service from the profile. Each test opens its activities itself and moves
 * between them by taking the intent a screen started with next(). Where a screen answers a
 * request, returnResult hands the answer back under the same request intent. Some server state is
 * prepared through the app's RestAPI singleton before a screen opens, so that screen finds it
 * already stored. Lists load asynchronously, so tests wait with waitFor for what a list shows
 * instead of asserting at once.
 */
package com.nordeto.distrito_appnimal;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Switch;

import com.google.gson.Gson;
import com.nordeto.distrito_appnimal.activities.CommentServiceDialogActivity;
import com.nordeto.distrito_appnimal.activities.ContactServiceDialogActivity;
import com.nordeto.distrito_appnimal.activities.LoginDialogActivity;
import com.nordeto.distrito_appnimal.activities.MainActivity;
import com.nordeto.distrito_appnimal.activities.ProfileUserActivity;
import com.nordeto.distrito_appnimal.activities.RegisterServiceProviderDialogActivity;
import com.nordeto.distrito_appnimal.activities.ServiceProviderDetailActivity;
import com.nordeto.distrito_appnimal.adapters.CommentsServiceAdapter;
import com.nordeto.distrito_appnimal.adapters.PetServiceUserAdapter;
import com.nordeto.distrito_appnimal.logic.AnimalApp;
import com.nordeto.distrito_appnimal.logic.Comment;
import com.nordeto.distrito_appnimal.logic.ServicePet;
import com.nordeto.distrito_appnimal.logic.User;
import com.nordeto.distrito_appnimal.network.RestAPI;
import com.savvyapps.togglebuttonlayout.ToggleButtonLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import static com.nordeto.distrito_appnimal.Backend.alertMessage;
import static com.nordeto.distrito_appnimal.Backend.clickOk;
import static com.nordeto.distrito_appnimal.Backend.next;
import static com.nordeto.distrito_appnimal.Backend.open;
import static com.nordeto.distrito_appnimal.Backend.returnResult;
import static com.nordeto.distrito_appnimal.Backend.rowTexts;
import static com.nordeto.distrito_appnimal.Backend.textOf;
import static com.nordeto.distrito_appnimal.Backend.type;
import static com.nordeto.distrito_appnimal.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class ServicesTest {

    @Before
    public void setUp() throws Exception {
        Backend.connect();
    }

    /**
     * Returns the first row whose view with this id shows exactly this text. A missing row fails
     * the test with an AssertionError instead of returning null, so callers can chain findViewById
     * on the result.
     */
    private static View row(ListView list, int id, String text) {
        for (View row : Backend.rows(list)) {
            if (textOf(row, id).equals(text)) {
                return row;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Opens the main screen and switches its bottom navigation to the services tab. The services
     * list may not exist right after the switch, so this waits for it before returning.
     */
    private static MainActivity servicesTab() {
        MainActivity main = open(MainActivity.class, new Intent());
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_petservie);
        waitFor(() -> main.findViewById(R.id.listPetService) != null);
        return main;
    }

    /**
     * Loads the service with this id through the API and opens its detail screen with it as the
     * "service_pet" extra.
     */
    private static ServiceProviderDetailActivity openService(String id) throws Exception {
        ServicePet service = RestAPI.getInstance().getServicePet(id).execute().body().getService();
        return open(ServiceProviderDetailActivity.class, new Intent().putExtra("service_pet", service));
    }

    /** The profile's services section of the logged-in user. */
    private static ListView myServices(ProfileUserActivity profile) {
        // The services button may appear only once the profile has loaded, and the list only after
        // the click, so each step waits for its view first.
        waitFor(() -> profile.findViewById(R.id.btnProviderServices) != null);
        profile.findViewById(R.id.btnProviderServices).performClick();
        waitFor(() -> profile.findViewById(R.id.listViewServices) != null);
        return profile.findViewById(R.id.listViewServices);
    }

    @Test
    public void browseServicesByType() {
        MainActivity main = servicesTab();
        ListView list = main.findViewById(R.id.listPetService);
        ToggleButtonLayout types = main.findViewById(R.id.toggleButtonServices);
        // Holds one expected title per type button, in the order of the toggle's children: child i
        // must list the service at index i. The array must follow the order in which the screen
        // creates its type buttons.
        String[] expected = {"Veterinaria Patitas", "Guardería Huellitas", "Paseos Luis", "Peluquería Mascotín"};
        for (int i = 0; i < expected.length; i++) {
            types.getChildAt(i).performClick();
            // Copied to a local so the lambda captures an effectively final value.
            String title = expected[i];
            // Passes as soon as the title is among the rows, so other rows of the same type do not
            // fail it.
            waitFor(() -> rowTexts(list, R.id.teNamePerson).contains(title));
        }
    }

    @Test
    public void providerDetailShowsScoreProviderAndReviews() throws Exception {
        ServiceProviderDetailActivity detail = openService("3");
        ListView list = detail.findViewById(R.id.listViewDescriptionComments);
        // Comparing the whole list with equals also fails while a review is missing or an extra
        // one is shown.
        waitFor(() -> rowTexts(list, R.id.teComment).equals(Arrays.asList("Puntual y cuidadoso")));
        View root = detail.getWindow().getDecorView();
        // The backend's serviceShallow counts, as the score, the rendered services with status 2,
        // so this expects exactly one received request for this service.
        assertEquals("1", textOf(root, R.id.textScore));
        assertEquals("Luis Díaz", textOf(root, R.id.textNamePerson));
        assertEquals("Paseos en grupo", textOf(root, R.id.textDescriptionPerson));

        // Takes the first real review of the same service from the API. It is fed to a hand-built
        // adapter together with a review that has no author and no text.
        Comment review = RestAPI.getInstance().getServicePet("3").execute().body().getService().getCommments().get(0);
        CommentsServiceAdapter reviews = new CommentsServiceAdapter(Arrays.asList(review, new Gson().fromJson(Backend.ANONYMOUS_COMMENT, Comment.class)), detail);
        // Renders position 0 with no view to reuse, then passes that row as convertView for
        // position 1, the way a ListView recycles rows. Binding the second item must overwrite or
        // clear every field the first one set.
        View recycled = reviews.getView(1, reviews.getView(0, null, list), list);
        // The two texts are joined, so the check fails if either the name or the comment keeps a
        // value from the first row.
        assertEquals("a review without author or text keeps none of the row before", "", textOf(recycled, R.id.teNamePerson) + textOf(recycled, R.id.teComment));
    }

    @Test
    public void requestAServiceAfterLoggingInThenContactTheProviderOnce() throws Exception {
        ServiceProviderDetailActivity detail = openService("4");
        // Asks for the service with nobody logged in. The screen is expected to alert and, after
        // OK, start the login dialog whose intent next() returns.
        detail.onRequestServices(null);
        alertMessage();
        clickOk();
        Intent loginRequest = next(detail);
        LoginDialogActivity login = open(LoginDialogActivity.class, loginRequest);
        type(login, R.id.editEmail, "luis@example.org");
        type(login, R.id.editPassword, "secreto1");
        login.onLogin(null);
        // Delivers the login result to the detail screen under its original request. After that,
        // the detail screen is expected to go on and start the contact dialog.
        returnResult(detail, loginRequest, login);

        ContactServiceDialogActivity contact = open(ContactServiceDialogActivity.class, next(detail));
        View root = contact.getWindow().getDecorView();
        // The contact dialog shows the requested service's name and type, and its actions use the
        // provider's phone and e-mail.
        assertEquals("Peluquería Mascotín", textOf(root, R.id.textNameService));
        assertEquals("Peluquerías", textOf(root, R.id.textTypeService));
        contact.onCall(null);
        // onCall starts an intent whose data is a tel: URI built from the provider's phone number.
        assertEquals("tel:3000000003", next(contact).getData().toString());
        contact.onEmail(null);
        // onEmail starts a chooser. The mail intent sits inside it under Intent.EXTRA_INTENT, and
        // the scheme-specific part of its data URI is the bare address.
        assertEquals("marta@example.org", ((Intent) next(contact).getParcelableExtra(Intent.EXTRA_INTENT)).getData().getSchemeSpecificPart());

        // Clears Robolectric's record of shown dialogs, so the alert read next belongs to this
        // second request and not to the first.
        ShadowDialog.reset();
        // The first request is still at status 1 on the server, and requestService rejects another
        // active request from the same user with 403. After OK, the screen is therefore expected
        // to show the once-only toast.
        detail.onRequestServices(null);
        alertMessage();
        clickOk();
        // The toast follows an asynchronous call, hence the wait instead of an immediate check.
        waitFor(() -> detail.getString(R.string.only_you_can_request_service_once).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void offerAServiceWithItsDocuments() throws Exception {
        // createService on the server needs a session, answering 401 without one, so login comes
        // before the offer.
        Backend.loginAs("ana@example.org");
        MainActivity main = servicesTab();
        main.findViewById(R.id.btnAddService).performClick();
        // The add button starts the offer dialog for a result. The same intent is kept so that
        // returnResult at the end answers main's own request.
        Intent request = next(main);
        Backend.grantCameraAndGallery();
        RegisterServiceProviderDialogActivity offer = open(RegisterServiceProviderDialogActivity.class, request);
        Spinner types = offer.findViewById(R.id.spinnerTypeService);
        // Waits for the service types to fill the spinner before any submit.
        waitFor(() -> types.getAdapter() != null);
        offer.onRequestServiceProvider(null);
        // With nothing attached, the submit is expected to stop at the first check, the specialty
        // document.
        assertEquals(offer.getString(R.string.empty_documentation_especialty), ShadowToast.getTextOfLatestToast());

        // One temporary file starting with a PDF header serves as every document, and deleteOnExit
        // removes it when the JVM ends.
        File document = File.createTempFile("document", ".pdf");
        document.deleteOnExit();
        Files.write(document.toPath(), "%PDF-1.4 título".getBytes("UTF-8"));
        offer.onAttachDocument(null);
        // Answers the file pick the screen started with RESULT_OK and a file URI, which
        // Robolectric's receiveResult passes to the activity's onActivityResult.
        shadowOf(offer).receiveResult(next(offer), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(document)));
        // After the first attachment the button shows the attached label, and the next submit is
        // expected to stop at the experience document instead.
        assertEquals(offer.getString(R.string.attached), textOf(offer, R.id.buttonAttachDoc));
        offer.onRequestServiceProvider(null);
        assertEquals(offer.getString(R.string.empty_documentation_experience), ShadowToast.getTextOfLatestToast());
        offer.onAttachExperience(null);
        shadowOf(offer).receiveResult(next(offer), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(document)));
        offer.onAttachRecomendations(null);
        shadowOf(offer).receiveResult(next(offer), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(document)));
        offer.onAttachBrand(null);
        Backend.pickPhoto(offer);
        android.widget.SpinnerAdapter listed = types.getAdapter();
        // Removing the adapter leaves no service type to send. The server checks the three
        // document files before the type, so with all of them attached the request reaches the
        // type lookup, and its 404 message is the toast expected here.
        types.setAdapter(null);
        offer.onRequestServiceProvider(null);
        waitFor(() -> "No existe el tipo de servicio".equals(ShadowToast.getTextOfLatestToast()));
        types.setAdapter(listed);
        // With the list restored, position 2 is chosen; it must be the same type as toggle child 2
        // clicked below, where the new service has to appear.
        types.setSelection(2);
        offer.onRequestServiceProvider(null);
        // Hands the dialog's result to main under the original request, which is expected to make
        // main show the confirmation alert.
        returnResult(main, request, offer);
        assertEquals(main.getString(R.string.nice_your_request_for_make_part_out_group), alertMessage());

        ((ToggleButtonLayout) main.findViewById(R.id.toggleButtonServices)).getChildAt(2).performClick();
        ListView list = main.findViewById(R.id.listPetService);
        // The server titles a new service with its owner's name, so the new row is found by the
        // user's name.
        waitFor(() -> rowTexts(list, R.id.teNamePerson).contains("Ana Pérez"));
        // Reloads the user with the token the app holds. The server's user JSON lists the services
        // the user owns, which hasServicePet is expected to reflect.
        User ana = RestAPI.getInstance().getUser(AnimalApp.getInstance().getToken()).execute().body().getUser();
        assertTrue(ana.hasServicePet());
    }

    @Test
    public void cancelARequestedServiceAndConfirmAnotherWithAReview() throws Exception {
        User carlos = Backend.loginAs("carlos@example.org");
        // Both requests go through the API before the profile opens, so they are already listed.
        // The server takes the requester from the session, not from the id in the path.
        RestAPI.getInstance().requestServicePetToUser(carlos.getId(), "1").execute();
        RestAPI.getInstance().requestServicePetToUser(carlos.getId(), "4").execute();
        ProfileUserActivity profile = open(ProfileUserActivity.class, new Intent().putExtra("user", carlos));
        ListView list = myServices(profile);
        waitFor(() -> rowTexts(list, R.id.textNameService).contains("Peluquería Mascotín"));
        // Pairs the first taken service, which has a real request, with an empty ServicePet parsed
        // from "{}".
        ServicePet active = RestAPI.getInstance().getServicesTakenByUser(carlos.getId()).execute().body().getServices().get(0);
        PetServiceUserAdapter rows = new PetServiceUserAdapter(Arrays.asList(active, new Gson().fromJson("{}", ServicePet.class)), profile, null);
        // As with the reviews adapter, the second row reuses the first row's view. Buttons shown
        // for the real request must be hidden again for the item without one.
        View recycled = rows.getView(1, rows.getView(0, null, list), list);
        assertEquals("an item without a request shows no buttons", View.GONE, recycled.findViewById(R.id.buttonIGotService).getVisibility());

        // Cancelling asks for confirmation first. After OK, the server sets that request to status
        // 3, and the row is expected to show the cancelled label and lose its cancel button.
        row(list, R.id.textNameService, "Peluquería Mascotín").findViewById(R.id.buttonCancelService).performClick();
        alertMessage();
        clickOk();
        // The row is looked up again on each check, since the list may rebuild its rows after
        // reloading and a view kept from before could be stale.
        waitFor(() -> textOf(row(list, R.id.textNameService, "Peluquería Mascotín"), R.id.teStatus).equals("Cancelado"));
        assertEquals(View.GONE, row(list, R.id.textNameService, "Peluquería Mascotín").findViewById(R.id.buttonCancelService).getVisibility());

        // Confirming the other service opens the review dialog for a result. The checked switch
        // sends received_service 1, which the server turns into status 2, and the non-empty
        // comment is stored on that request.
        row(list, R.id.textNameService, "Veterinaria Patitas").findViewById(R.id.buttonIGotService).performClick();
        Intent request = next(profile);
        CommentServiceDialogActivity comment = open(CommentServiceDialogActivity.class, request);
        ((Switch) comment.findViewById(R.id.switchServiceReceived)).setChecked(true);
        type(comment, R.id.editTextComment, "Atendieron muy bien a Max");
        comment.onSendComment(null);
        returnResult(profile, request, comment);
        assertEquals(profile.getString(R.string.your_comment_has_been_received), alertMessage());
        waitFor(() -> textOf(row(list, R.id.textNameService, "Veterinaria Patitas"), R.id.teStatus).equals("Finalizado"));

        // Opens the provider's detail to see that the new review reached the server and is listed
        // among that service's reviews.
        ServiceProviderDetailActivity provider = openService("1");
        ListView reviews = provider.findViewById(R.id.listViewDescriptionComments);
        waitFor(() -> rowTexts(reviews, R.id.teComment).contains("Atendieron muy bien a Max"));
    }

    @Test
    public void contactTheCustomerOfAServiceGiven() throws Exception {
        User luis = Backend.loginAs("luis@example.org");
        // The request has to be sent while logged in as the customer, because the server takes the
        // requester from the session. Only afterwards does the test log in as the provider.
        RestAPI.getInstance().requestServicePetToUser(luis.getId(), "1").execute();
        User ana = Backend.loginAs("ana@example.org");
        ProfileUserActivity profile = open(ProfileUserActivity.class, new Intent().putExtra("user", ana));
        ListView list = myServices(profile);
        ((ToggleButtonLayout) profile.findViewById(R.id.toggleButtonActivity)).getChildAt(1).performClick();
        waitFor(() -> rowTexts(list, R.id.textNameService).contains("Luis Díaz"));
        View customer = row(list, R.id.textNameService, "Luis Díaz");
        assertEquals(View.VISIBLE, customer.findViewById(R.id.buttonContact).getVisibility());
        customer.findViewById(R.id.buttonContact).performClick();

        ContactServiceDialogActivity contact = open(ContactServiceDialogActivity.class, next(profile));
        assertEquals("Luis Díaz", textOf(contact, R.id.textNameService));
        contact.onCall(null);
        // Here the phone and e-mail are the customer's, not the provider's.
        assertEquals("tel:3000000004", next(contact).getData().toString());
        contact.onEmail(null);
        assertEquals("luis@example.org", ((Intent) next(contact).getParcelableExtra(Intent.EXTRA_INTENT)).getData().getSchemeSpecificPart());

        // A user parsed from JSON with only a name has no phone, so the call intent is expected to
        // carry "tel:" with an empty number.
        ContactServiceDialogActivity noPhone = open(ContactServiceDialogActivity.class, new Intent().putExtra("user", new Gson().fromJson("{\"name\":\"Luis Díaz\"}", User.class)));
        noPhone.onCall(null);
        assertEquals("tel:", next(noPhone).getData().toString());
    }
}
