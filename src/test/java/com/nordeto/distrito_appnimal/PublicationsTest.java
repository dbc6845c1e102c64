/*
 * Robolectric tests for the publication feeds on the main and information screens, a publication's
 * detail view, its comments and reactions, and applying to a convocatory. Data is fetched or
 * changed through RestAPI and the Backend helpers. Lists are read by binding their adapters
 * directly, using titles for RecyclerView and rowTexts for ListView. Intents started by a screen
 * are captured with next and opened with open, and results travel back with returnResult. Alert
 * dialogs are read with alertMessage and dismissed with clickOk.
 */
package com.nordeto.distrito_appnimal;

import android.content.Intent;
import android.provider.CalendarContract;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.nordeto.distrito_appnimal.activities.AddCommentDialogActivity;
import com.nordeto.distrito_appnimal.activities.CommentsActivity;
import com.nordeto.distrito_appnimal.activities.InformationActivity;
import com.nordeto.distrito_appnimal.activities.LoginDialogActivity;
import com.nordeto.distrito_appnimal.activities.MainActivity;
import com.nordeto.distrito_appnimal.activities.PublicationDetailActivity;
import com.nordeto.distrito_appnimal.adapters.CommentsAdapter;
import com.nordeto.distrito_appnimal.logic.Comment;
import com.nordeto.distrito_appnimal.logic.Publication;
import com.nordeto.distrito_appnimal.network.RestAPI;
import com.savvyapps.togglebuttonlayout.ToggleButtonLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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

/**
 * Runs every test under Robolectric with TestApplication as the application class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class PublicationsTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so each one starts from the connection Backend sets up.
        Backend.connect();
    }

    /**
     * getAdapter returns a wildcard adapter type. The unchecked assignment lets createViewHolder
     * and bindViewHolder be called with a plain ViewHolder.
     */
    @SuppressWarnings("unchecked")
    private static List<String> titles(RecyclerView grid) {
        // Titles are read by binding each position into a new holder instead of reading the grid's
        // laid-out children. This way items outside the visible area count too.
        List<String> titles = new ArrayList<>();
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = grid.getAdapter();
        // With no adapter yet the loop never runs and the list stays empty. waitFor callers then
        // simply poll again.
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            // View type 0 is passed for every position, so the adapter is expected to inflate the
            // same row layout for each item.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(grid, 0);
            adapter.bindViewHolder(holder, i);
            titles.add(textOf(holder.itemView, R.id.teTittleNew));
        }
        return titles;
    }

    private static void tap(ToggleButtonLayout toggles, int index) {
        // Children are the toggle buttons in order, so index 0 is the first tab.
        toggles.getChildAt(index).performClick();
    }

    private static PublicationDetailActivity openPublication(String id) throws Exception {
        // The publication is fetched from the server and passed whole in the "publication" extra,
        // as the detail screen expects.
        Publication publication = RestAPI.getInstance().getPublication(id).execute().body().getPublication();
        PublicationDetailActivity detail = open(PublicationDetailActivity.class, new Intent().putExtra("publication", publication));
        // A non-empty title is the sign the detail has bound its publication. Callers read the
        // other views only after this.
        waitFor(() -> textOf(detail, R.id.textViewTitle).length() > 0);
        return detail;
    }

    @Test
    public void eachToggleLoadsItsCategory() {
        MainActivity main = open(MainActivity.class, new Intent());
        BottomNavigationView navigation = main.findViewById(R.id.navigation);
        navigation.setSelectedItemId(R.id.navigation_news);
        waitFor(() -> main.findViewById(R.id.recyclerNews) != null);
        RecyclerView news = main.findViewById(R.id.recyclerNews);
        // The first news tab must hold exactly these two titles in this order. The other tabs are
        // checked with contains.
        waitFor(() -> titles(news).equals(Arrays.asList("Jornada de adopción", "Vacunación gratuita")));
        tap(main.findViewById(R.id.toggleButtonPublications), 1);
        waitFor(() -> titles(news).contains("Nueva ley de protección animal"));
        tap(main.findViewById(R.id.toggleButtonPublications), 2);
        waitFor(() -> titles(news).contains("Convocatoria de voluntarios"));

        // The complaint item is the one that brings up recyclerZoo and its learning toggles, as
        // the waits below check.
        navigation.setSelectedItemId(R.id.navigation_complaint);
        waitFor(() -> main.findViewById(R.id.recyclerZoo) != null);
        RecyclerView zoo = main.findViewById(R.id.recyclerZoo);
        waitFor(() -> titles(zoo).contains("Tenencia responsable"));
        tap(main.findViewById(R.id.toggleButtonZooAprendiendo), 1);
        waitFor(() -> titles(zoo).contains("Por qué los gatos maúllan"));
        tap(main.findViewById(R.id.toggleButtonZooAprendiendo), 2);
        waitFor(() -> titles(zoo).contains("Cuidado dental"));

        main.findViewById(R.id.button_info).performClick();
        // The info button's intent opens InformationActivity, whose own list must hold exactly two
        // titles.
        InformationActivity information = open(InformationActivity.class, next(main));
        RecyclerView list = information.findViewById(R.id.recyclerPublications);
        waitFor(() -> titles(list).equals(Arrays.asList("Quiénes somos", "Cómo donar")));
    }

    @Test
    public void aDatedEventShowsItsDatePhotosAndCanBeSharedOrScheduled() throws Exception {
        PublicationDetailActivity event = openPublication("1");
        // Views are looked up on the decor view, which textOf accepts as well as an activity.
        View root = event.getWindow().getDecorView();
        // Publication 1 is a dated event, so its date line uses the "Fecha:" form.
        assertEquals("Fecha: Enero 15 de 2027", textOf(root, R.id.textViewPublicationDate));
        assertTrue(textOf(root, R.id.textViewDescription).startsWith("Jornada de adopción."));
        // The comment counter and the photo adapter reflect the publication's single comment and
        // single image.
        assertEquals("1", textOf(root, R.id.textViewNumberComments));
        assertEquals(1, ((RecyclerView) event.findViewById(R.id.recyclerViewPhotos)).getAdapter().getItemCount());

        event.onShare(null);
        // The started intent wraps the real share intent in EXTRA_INTENT, as a chooser intent
        // does. The inner intent is unwrapped to check it.
        Intent share = next(event).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text ends with the image path, so the share carries the publication's photo
        // link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("/images/pub1.png"));
        event.findViewById(R.id.buttonCalendar).performClick();
        Intent calendar = next(event);
        assertEquals(Intent.ACTION_INSERT, calendar.getAction());
        // The calendar event runs exactly one hour: end minus begin is 3,600,000 ms, or 60 × 60 ×
        // 1000.
        assertEquals(3600_000L, calendar.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0) - calendar.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));

        View news = openPublication("3").getWindow().getDecorView();
        // Publication 3 is not an event. It shows a "Publicado el" line and hides the calendar
        // button.
        assertTrue(textOf(news, R.id.textViewPublicationDate).startsWith("Publicado el"));
        assertEquals(View.GONE, news.findViewById(R.id.buttonCalendar).getVisibility());
        // Publication 9 shows no date line at all.
        assertEquals(View.GONE, openPublication("9").findViewById(R.id.textViewPublicationDate).getVisibility());

        // A publication parsed from JSON with only an id has no category. These getters must
        // answer 0 and an empty name rather than fail.
        Publication uncategorised = new Gson().fromJson("{\"id\":\"99\"}", Publication.class);
        assertEquals(0, uncategorised.getImageTitle());
        assertEquals("", uncategorised.getCategoryName());
    }

    @Test
    public void readAllCommentsNewestFirstAndTheBestByLikes() throws Exception {
        PublicationDetailActivity detail = openPublication("3");
        detail.onComments(null);
        CommentsActivity comments = open(CommentsActivity.class, next(detail));
        ListView list = comments.findViewById(R.id.listViewComments);
        // Comments open newest first, so the later comment leads.
        waitFor(() -> rowTexts(list, R.id.teComment).equals(Arrays.asList("Hay que difundirla", "¡Excelente noticia!")));
        tap(comments.findViewById(R.id.toggleButtonComments), 1);
        // Tab 1 reorders by likes, putting the comment with more likes first. The row at index 0
        // shows its 2 likes.
        waitFor(() -> rowTexts(list, R.id.teComment).equals(Arrays.asList("¡Excelente noticia!", "Hay que difundirla")));
        assertEquals("2", textOf(list.getAdapter().getView(0, null, list), R.id.textCountLikes));

        Comment first = RestAPI.getInstance().getComments("3", null).execute().body().getComments().get(0);
        // A hand-built adapter pairs a real comment with one that has no author or text, to test
        // view recycling.
        CommentsAdapter adapter = new CommentsAdapter(Arrays.asList(first, new Gson().fromJson(Backend.ANONYMOUS_COMMENT, Comment.class)), comments, null);
        // The row built for position 0 is passed back as convertView for position 1. Any field the
        // adapter skips for the empty comment would still hold the first comment's text.
        View recycled = adapter.getView(1, adapter.getView(0, null, list), list);
        assertEquals("a comment without author or text keeps none of the row before", "", textOf(recycled, R.id.teNamePerson) + textOf(recycled, R.id.teComment));
    }

    @Test
    public void commentAfterLoggingInAndTheListGrows() throws Exception {
        // The test has not logged in, so adding a comment must first go through the login dialog.
        CommentsActivity comments = open(CommentsActivity.class, new Intent().putExtra("id_publication", "2"));
        ListView list = comments.findViewById(R.id.listViewComments);
        comments.onAddComment(null);
        Intent loginRequest = next(comments);
        LoginDialogActivity login = open(LoginDialogActivity.class, loginRequest);
        type(login, R.id.editEmail, "ana@example.org");
        type(login, R.id.editPassword, "secreto1");
        login.onLogin(null);
        // The login result goes back to CommentsActivity, which then starts the next dialog
        // captured below.
        returnResult(comments, loginRequest, login);

        // The second intent started, after the login result, is the add-comment dialog.
        Intent addRequest = next(comments);
        assertEquals(AddCommentDialogActivity.class.getName(), addRequest.getComponent().getClassName());
        AddCommentDialogActivity add = open(AddCommentDialogActivity.class, addRequest);
        type(add, R.id.editTextComment, "Iré con mi perro");
        add.onSendComment(null);
        returnResult(comments, addRequest, add);
        assertEquals(comments.getString(R.string.your_comment_has_been_registered_in_sistema), alertMessage());
        // The list is checked only after the confirmation alert is dismissed. The wait expects
        // exactly the new comment.
        clickOk();
        waitFor(() -> rowTexts(list, R.id.teComment).equals(Arrays.asList("Iré con mi perro")));
        // The server's counter for publication 2 must now show the one comment.
        assertEquals(1, RestAPI.getInstance().getPublication("2").execute().body().getPublication().getCommenttsCount());
    }

    @Test
    public void oneReactionPerUserAndARepeatedLikeSendsNothing() throws Exception {
        Backend.loginAs("carlos@example.org");
        CommentsActivity comments = open(CommentsActivity.class, new Intent().putExtra("id_publication", "1"));
        ListView list = comments.findViewById(R.id.listViewComments);
        // Publication 1 holds a single comment, so row 0 is the one being reacted to.
        waitFor(() -> list.getAdapter().getCount() == 1);
        list.getAdapter().getView(0, null, list).findViewById(R.id.buttonLike).performClick();
        waitFor(() -> "1".equals(textOf(list.getAdapter().getView(0, null, list), R.id.textCountLikes)));
        // another user's like reaches the server meanwhile: an answer to a new request would show it
        Backend.loginAs("ana@example.org");
        // This like is sent directly under the other account. It is not shown in the list until a
        // new answer from the server is shown.
        RestAPI.getInstance().likeOrDislikeComment("3", true).execute();
        Backend.loginAs("carlos@example.org");

        // One row view is reused for both clicks below, so both act on the same comment's buttons.
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.buttonLike).performClick();
        // A second like is checked at once, without waiting. If it had been sent, the answer would
        // include the other user's like and show 2.
        assertEquals("a liked comment sends no second like", "1", textOf(list.getAdapter().getView(0, null, list), R.id.textCountLikes));
        row.findViewById(R.id.buttonDislike).performClick();
        // The wait is for the dislike, not the like. Once it shows 1, the like count must read 1:
        // the two likes minus the one the dislike replaced.
        waitFor(() -> "1".equals(textOf(list.getAdapter().getView(0, null, list), R.id.textCountDisklikes)));
        assertEquals("the dislike replaces the like", "1", textOf(list.getAdapter().getView(0, null, list), R.id.textCountLikes));
    }

    @Test
    public void aVolunteerAppliesToAConvocatoryOnce() throws Exception {
        Backend.loginAs("luis@example.org");
        PublicationDetailActivity convocatory = openPublication("5");
        assertEquals(View.VISIBLE, convocatory.findViewById(R.id.buttonRegisterPre).getVisibility());
        // The signed-in account can register, so the button is visible and the first call confirms
        // with the convocatory's title.
        convocatory.onRegisterPre(null);
        assertEquals("Te inscribiste en la convocatoria Convocatoria de voluntarios", alertMessage());
        clickOk();
        // ShadowDialog.reset drops the dialogs Robolectric has tracked so far, so the second
        // answer is read from a newly shown dialog.
        ShadowDialog.reset();
        convocatory.onRegisterPre(null);
        // Registering again for the same convocatory is answered with the already-registered
        // message.
        assertEquals("Ya te inscribiste en esta convocatoria", alertMessage());
        Backend.loginAs("ana@example.org");
        // For the other account the same convocatory hides the register button.
        assertEquals(View.GONE, openPublication("5").findViewById(R.id.buttonRegisterPre).getVisibility());
    }
}
