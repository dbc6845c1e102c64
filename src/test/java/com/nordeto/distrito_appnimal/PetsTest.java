/*
 * Checks the pet lists, the filter form, the pet detail screen and the screens it leads to,
 * running each activity under Robolectric against the in-process backend. Each test begins with
 * Backend.connect, so nobody is logged in and the app's singletons are rebuilt; the favourite test
 * logs in through the login screen itself. Screens are chained by catching the intent one starts
 * with Backend.next, opening it with Backend.open and passing its result back with
 * Backend.returnResult. The filter helper sends the applied filter back to MainActivity.
 * Assertions then read the per-tab Filter objects MainActivity keeps and the rows its list
 * adapters draw.
 */
package com.nordeto.distrito_appnimal;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.nordeto.distrito_appnimal.activities.ContactDialogActivity;
import com.nordeto.distrito_appnimal.activities.FilterSearchActivity;
import com.nordeto.distrito_appnimal.activities.ImagesViewverAppActivity;
import com.nordeto.distrito_appnimal.activities.LoginDialogActivity;
import com.nordeto.distrito_appnimal.activities.MainActivity;
import com.nordeto.distrito_appnimal.activities.PetDetailActivity;
import com.nordeto.distrito_appnimal.logic.AnimalApp;
import com.nordeto.distrito_appnimal.logic.Filter;
import com.nordeto.distrito_appnimal.logic.Pet;
import com.nordeto.distrito_appnimal.network.RestAPI;
import com.nordeto.distrito_appnimal.views.AnimalAppCardLayoutPopup;
import com.savvyapps.togglebuttonlayout.ToggleButtonLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.nordeto.distrito_appnimal.Backend.next;
import static com.nordeto.distrito_appnimal.Backend.open;
import static com.nordeto.distrito_appnimal.Backend.returnResult;
import static com.nordeto.distrito_appnimal.Backend.rowTexts;
import static com.nordeto.distrito_appnimal.Backend.textOf;
import static com.nordeto.distrito_appnimal.Backend.type;
import static com.nordeto.distrito_appnimal.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class PetsTest {

    @Before
    public void setUp() throws Exception {
        // No login here, so screens start with no session unless a test logs in.
        Backend.connect();
    }

    private static Pet pet(String id) throws Exception {
        // Fetches the pet synchronously over RestAPI so it can be passed as the detail screen's
        // "pet" extra.
        return RestAPI.getInstance().getPet(id).execute().body().getPet();
    }

    private static PetDetailActivity openPet(String id) throws Exception {
        PetDetailActivity detail = open(PetDetailActivity.class, new Intent().putExtra("pet", pet(id)));
        waitFor(() -> textOf(detail, R.id.teNamePet).length() > 0);
        return detail;
    }

    /** Opens the filter from the main screen, lets the form be filled, and applies it. */
    private static void filter(MainActivity main, String action, java.util.function.Consumer<FilterSearchActivity> fill) {
        main.findViewById(R.id.button_filter).performClick();
        Intent request = next(main);
        // The filter button must start the form with an action naming the current tab, and this
        // checks it against the expected one.
        assertEquals(action, request.getAction());
        FilterSearchActivity filter = open(FilterSearchActivity.class, request);
        // The locality spinner getting an adapter marks the form as loaded, so fill can select a
        // locality.
        waitFor(() -> ((android.widget.Spinner) filter.findViewById(R.id.spinnerLocality)).getAdapter() != null);
        fill.accept(filter);
        filter.onApplyFilter(null);
        // Applying finishes the filter screen; handing its result to main makes that tab reload
        // its list.
        returnResult(main, request, filter);
    }

    @Test
    public void adoptionRowsShowEachPetsData() {
        MainActivity main = open(MainActivity.class, new Intent());
        ListView list = main.findViewById(R.id.listViewPets);
        // The list fills after a backend call, and its first row is expected to be Max.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // A null convertView makes the adapter build the row fresh, as it would draw it.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Max", textOf(row, R.id.teNameAnimal));
        // The age is shown in the view with id teSponsoredAnimal.
        assertEquals("Edad: 3 años", textOf(row, R.id.teSponsoredAnimal));
        assertEquals("Tamaño: Mediano", textOf(row, R.id.teSizeAnimal));
        assertEquals("Localidad: Usaquén", textOf(row, R.id.teNeighboardhoodAnimal));
        // The species icon is compared by the resource id its drawable was created from.
        assertEquals(R.drawable.icon_dog, shadowOf(((android.widget.ImageView) row.findViewById(R.id.imgTypeAnimal)).getDrawable()).getCreatedFromResId());
        // The row's progress bar is expected to read 40 for this pet.
        assertEquals(40, ((android.widget.ProgressBar) row.findViewById(R.id.progressAnimal)).getProgress());
    }

    @Test
    public void filterReloadsTheTabWithMatchingPetsAndEachTabKeepsItsOwn() {
        MainActivity main = open(MainActivity.class, new Intent());
        ListView list = main.findViewById(R.id.listViewPets);
        // Checking the cat toggle is expected to list only Luna, Misha and Tom, in that order, and
        // to set species id "1" on the adoptions filter.
        filter(main, "adoptable", f -> ((ToggleButton) f.findViewById(R.id.toggleButtonCat)).setChecked(true));
        waitFor(() -> rowTexts(list, R.id.teNameAnimal).equals(Arrays.asList("Luna", "Misha", "Tom")));
        assertEquals("1", main.getFilterAdoptions().getSpecieId());

        filter(main, "adoptable", f -> {
            // Reopening the filter must show the tab's current filter, so the cat toggle is still
            // checked.
            assertTrue("the form shows the tab's filter", ((ToggleButton) f.findViewById(R.id.toggleButtonCat)).isChecked());
            // A name of blanks is expected to leave the filter's name null rather than sending
            // spaces.
            type(f, R.id.editName, "  ");
            ((android.widget.SeekBar) f.findViewById(R.id.seekBarHappiness)).setProgress(60);
            ((android.widget.Spinner) f.findViewById(R.id.spinnerLocality)).setSelection(2);
        });
        // With cat, happiness 60 and locality position 2, no adoptable pet is expected to match,
        // so the list empties.
        waitFor(() -> rowTexts(list, R.id.teNameAnimal).isEmpty());
        Filter adoptions = main.getFilterAdoptions();
        assertNull("a blank name is not sent", adoptions.getName());
        // Spinner position 2 is expected to give locality id "2".
        assertEquals("2", adoptions.getLocationId());
        assertEquals(60, adoptions.getHappinessLevel());

        ((android.support.design.widget.BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_lost);
        // The lost list exists only once the lost tab has been shown.
        waitFor(() -> main.findViewById(R.id.listLost) != null);
        // The lost tab's form hides the happiness bar and starts without the cat chosen on the
        // adoptions tab.
        filter(main, "lost", f -> {
            assertEquals(View.GONE, f.findViewById(R.id.seekBarHappiness).getVisibility());
            assertTrue(!((ToggleButton) f.findViewById(R.id.toggleButtonCat)).isChecked());
            ((ToggleButton) f.findViewById(R.id.toggleButtonDog)).setChecked(true);
        });
        ListView lost = main.findViewById(R.id.listLost);
        waitFor(() -> lost.getAdapter().getCount() > 0 && rowTexts(lost, R.id.teNameAnimal).contains("Toby"));
        assertEquals("1", main.getFilterAdoptions().getSpecieId());
        // Each tab keeps its own Filter: adoptions keeps species "1" from the cat toggle, while
        // lost has "2" from the dog toggle.
        assertEquals("2", main.getFilterLost().getSpecieId());
    }

    @Test
    public void foundFilterHidesMicrochipAndHappiness() {
        // An action and an empty Filter are enough to open the form directly, without the main
        // screen.
        Intent request = new Intent().setAction("found").putExtra("filter", new Filter());
        FilterSearchActivity filter = open(FilterSearchActivity.class, request);
        assertEquals(View.GONE, filter.findViewById(R.id.editMicrochip).getVisibility());
        assertEquals(View.GONE, filter.findViewById(R.id.seekBarHappiness).getVisibility());
    }

    @Test
    public void withoutLocalitiesTheFilterAppliesWithoutOne() throws Exception {
        // goOffline aims RestAPI at a closed port, so the form's backend call fails, and the test
        // waits for a toast before going on.
        Backend.goOffline();
        FilterSearchActivity filter = open(FilterSearchActivity.class, new Intent().setAction("lost").putExtra("filter", new Filter()));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        ((ToggleButton) filter.findViewById(R.id.toggleButtonDog)).setChecked(true);
        filter.onApplyFilter(null);
        // No caller screen receives this result, so it is read straight from the shadow.
        Filter applied = shadowOf(filter).getResultIntent().getParcelableExtra("filter");
        assertEquals("2", applied.getSpecieId());
        // With no localities loaded, no location id is set, while the dog toggle still gives
        // species "2".
        assertNull(applied.getLocationId());
    }

    @Test
    public void lostFoundToggleSwitchesTheListAndTheTitles() {
        MainActivity main = open(MainActivity.class, new Intent());
        ((android.support.design.widget.BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_lost);
        waitFor(() -> main.findViewById(R.id.listLost) != null);
        ListView list = main.findViewById(R.id.listLost);
        // The lost list fills after a backend call.
        waitFor(() -> list.getAdapter().getCount() > 0);
        assertTrue(rowTexts(list, R.id.teNameAnimal).contains("Toby"));
        assertEquals(main.getString(R.string.report_lost), textOf(main, R.id.textReportType));

        ToggleButtonLayout toggle = main.findViewById(R.id.toggleButtonLostFound);
        // The toggle's second child switches to found reports. The list is expected to reload with
        // rows but without Toby.
        toggle.getChildAt(1).performClick();
        waitFor(() -> !rowTexts(list, R.id.teNameAnimal).contains("Toby") && list.getAdapter().getCount() > 0);
        assertEquals(main.getString(R.string.report_found), textOf(main, R.id.textReportType));
        // The toolbar image is compared by the resource id its drawable was created from.
        assertEquals(R.drawable.animales_encontrados_title,
                shadowOf(((android.widget.ImageView) main.findViewById(R.id.toolbarImage)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void petDetailShowsItsDataAndPhotosOpenTheViewer() throws Exception {
        PetDetailActivity detail = openPet("2");
        View root = detail.getWindow().getDecorView();
        assertEquals("Luna", textOf(root, R.id.teNamePet));
        assertEquals("Localidad: Chapinero", textOf(root, R.id.teLocality));
        assertEquals("Microchip: 985112000001", textOf(root, R.id.teNumberMicro));
        android.support.v4.view.ViewPager pager = detail.findViewById(R.id.banner_slider);
        // Luna is expected to have two photos in the slider, and for this pet the options row is
        // visible.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rowButtonsOptions1).getVisibility());

        // Tapping the first photo page is expected to start the image viewer, which shows both
        // photos.
        pager.getChildAt(0).performClick();
        Intent viewer = next(detail);
        assertEquals(ImagesViewverAppActivity.class.getName(), viewer.getComponent().getClassName());
        ImagesViewverAppActivity images = open(ImagesViewverAppActivity.class, viewer);
        assertEquals(2, ((android.support.v4.view.ViewPager) images.findViewById(R.id.viewPagerImages)).getAdapter().getCount());
    }

    @Test
    public void favouriteAsksForLoginThenIsSetWithoutAnotherTap() throws Exception {
        PetDetailActivity detail = openPet("3");
        // With nobody logged in, the favourite tap starts the login screen instead of marking the
        // pet.
        detail.onFavorites(null);
        Intent loginRequest = next(detail);
        assertEquals(LoginDialogActivity.class.getName(), loginRequest.getComponent().getClassName());
        LoginDialogActivity login = open(LoginDialogActivity.class, loginRequest);
        type(login, R.id.editEmail, "luis@example.org");
        type(login, R.id.editPassword, "secreto1");
        login.onLogin(null);
        returnResult(detail, loginRequest, login);
        // Returning the login result is expected to finish the pending favourite without a second
        // tap, shown by the added toast.
        waitFor(() -> detail.getString(R.string.added_to_favorites).equals(ShadowToast.getTextOfLatestToast()));
        // The id comes from the session the login screen stored in AnimalApp.
        String luis = AnimalApp.getInstance().getUser().getId();
        assertTrue(names(RestAPI.getInstance().getPetsByUserFavorited(luis).execute().body().getPets()).contains("Rocky"));
        // Writing the fetched pet to a Parcel and reading it back checks that the favourite flag
        // survives parceling, as when a pet travels in an intent.
        Parcel parcel = Parcel.obtain();
        RestAPI.getInstance().getPet("3").execute().body().getPet().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertTrue("a favourite handed to another screen stays one", Pet.CREATOR.createFromParcel(parcel).isFavorite());

        // A second tap on the pet, now a favourite, is expected to remove it.
        detail.onFavorites(null);
        waitFor(() -> detail.getString(R.string.deleted_from_favorites).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!names(RestAPI.getInstance().getPetsByUserFavorited(luis).execute().body().getPets()).contains("Rocky"));
    }

    private static List<String> names(List<Pet> pets) {
        // Keeps the pets' order, and an empty list gives an empty list.
        List<String> names = new ArrayList<>();
        pets.forEach(p -> names.add(p.getName()));
        return names;
    }

    @Test
    public void contactFromALostPetAndComingSoonForMoney() throws Exception {
        PetDetailActivity detail = openPet("7");
        // Pet 7 is expected to be a lost pet: the contact row is visible and the adoption options
        // row is hidden.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rowButtonOption).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.rowButtonsOptions1).getVisibility());
        detail.onContact(null);
        ContactDialogActivity contact = open(ContactDialogActivity.class, next(detail));
        assertEquals(contact.getString(R.string.contact), textOf(contact, R.id.titleActivityPopup));
        // The popup layout is built directly to check that added children go into its card
        // container in the order they are added.
        AnimalAppCardLayoutPopup popup = new AnimalAppCardLayoutPopup(contact);
        View first = new View(contact);
        View second = new View(contact);
        popup.addView(first);
        popup.addView(second);
        assertEquals("children keep the order they are added in", first, ((ViewGroup) popup.findViewById(R.id.cardviewContainer)).getChildAt(0));
        // Call, email and website each start an intent whose action is checked: dial, a chooser,
        // then view.
        contact.onCall(null);
        assertEquals(Intent.ACTION_DIAL, next(contact).getAction());
        contact.onEmail(null);
        assertEquals(Intent.ACTION_CHOOSER, next(contact).getAction());
        contact.onWebsite(null);
        assertEquals(Intent.ACTION_VIEW, next(contact).getAction());

        PetDetailActivity adoptable = openPet("1");
        // On an adoptable pet, donating money opens the same contact dialog, with the coming-soon
        // title.
        adoptable.onDonateMoney(null);
        Activity soon = open(ContactDialogActivity.class, next(adoptable));
        assertEquals(soon.getString(R.string.comming_soon), textOf(soon, R.id.titleActivityPopup));
    }
}
