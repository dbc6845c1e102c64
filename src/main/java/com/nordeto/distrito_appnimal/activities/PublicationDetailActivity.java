/*
 * Shows one publication: it takes the publication from the launching intent, fetches the full
 * record by its id, and fills the screen from the reply. paint decides which extras show, based on
 * the publication's kind and the signed-in user: photo carousel, pre-registration button, calendar
 * button and date line. The button handlers share the publication, open its comments, add the
 * event to the device calendar, or apply to a convocatory through the server. A failed load closes
 * the screen, so paint runs only with server data.
 */
package com.nordeto.distrito_appnimal.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evernote.android.state.State;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyros.androutils.AndroUI;
import com.nordeto.distrito_appnimal.AnimalAppApplication;
import com.nordeto.distrito_appnimal.R;
import com.nordeto.distrito_appnimal.adapters.CarouselPhotosAdapter;
import com.nordeto.distrito_appnimal.logic.AnimalApp;
import com.nordeto.distrito_appnimal.logic.Publication;
import com.nordeto.distrito_appnimal.network.Responses;
import com.nordeto.distrito_appnimal.network.RestAPI;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PublicationDetailActivity extends AnimalAppActivity {

    @State
    Publication publication;

    @BindView(R.id.imagePublication)
    SimpleDraweeView imageViewMain;

    @BindView(R.id.textViewTitle)
    TextView textViewTitle;

    @BindView(R.id.textViewPublicationDate)
    TextView textViewPublicationDate;

    @BindView(R.id.textViewNumberComments)
    TextView textViewNumberComments;

    @BindView(R.id.textViewDescription)
    TextView textViewDescription;

    @BindView(R.id.recyclerViewPhotos)
    RecyclerView recyclerViewPhotos;

    @BindView(R.id.buttonRegisterPre)
    Button buttonRegisterPre;

    @BindView(R.id.buttonCalendar)
    ImageButton buttonCalendar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publication_detail);

        ButterKnife.bind(this);

        showToolbarBack();

        // Without extras, publication stays as it was and nothing is loaded.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            publication = bundle.getParcelable("publication");
            getPublication();
        }
    }

    private void getPublication() {
        AndroUI.getInstance().startProgressDialog(this);
        RestAPI.getInstance().getPublication(publication.getId()).enqueue(new Callback<Responses.Publication>() {
            @Override
            public void onResponse(Call<Responses.Publication> call, Response<Responses.Publication> response) {
                AndroUI.getInstance().stopProgressDialog();
                // A non-success status and a network failure both show a toast and close the
                // screen, since there is nothing to draw.
                if (response.isSuccessful()) {
                    publication = response.body().getPublication();
                    paint();
                } else {
                    AnimalAppApplication.showToastError(getApplicationContext());
                    finish();
                }
            }

            @Override
            public void onFailure(Call<Responses.Publication> call, Throwable t) {
                AndroUI.getInstance().stopProgressDialog();
                AnimalAppApplication.showToastError(getApplicationContext());
                finish();
            }
        });
    }

    private void paint() {
        imageViewMain.setImageURI(publication.getImage());
        textViewTitle.setText(publication.getTitle());
        textViewPublicationDate.setText(getString(R.string.published_in, publication.getDateCreated()));

        // From Android N the legacy mode is passed explicitly; older versions only have the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textViewDescription.setText(Html.fromHtml(publication.getContent(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            textViewDescription.setText(Html.fromHtml(publication.getContent()));
        }

        // String.format uses the default locale, so the digits follow the device's locale.
        textViewNumberComments.setText(String.format("%d", publication.getCommenttsCount()));

        // Without images the carousel is set to GONE, so it takes no space in the layout.
        if (publication.hasImages()) {
            CarouselPhotosAdapter adapter = new CarouselPhotosAdapter(this);
            adapter.setItems(publication.getImages());
            recyclerViewPhotos.setAdapter(adapter);
        } else {
            recyclerViewPhotos.setVisibility(View.GONE);
        }

        // Hidden first, then shown only for a signed-in volunteer viewing a convocatory. isLogged
        // is checked first, so getUser is read only when someone is signed in.
        buttonRegisterPre.setVisibility(View.GONE);
        if (AnimalApp.getInstance().isLogged() && publication.isConvocatory() && AnimalApp.getInstance().getUser().isVoluntary()) {
            buttonRegisterPre.setVisibility(View.VISIBLE);
        }

        int imageTitleResource = publication.getImageTitle();
        // Zero means there is no title image, so the category name is shown as text instead.
        if (imageTitleResource == 0) {
            setTitleToolbar(publication.getCategoryName());
        } else {
            setImageTitleToolbar(imageTitleResource);
        }

        // Events and convocatories that have a date get the calendar button, and the date line
        // switches from the creation date to the event date.
        if ((publication.isEvent() || publication.isConvocatory()) && publication.getCalendarDate() != null) {
            buttonCalendar.setVisibility(View.VISIBLE);
            textViewPublicationDate.setText(getString(R.string.dated_in, publication.getDateCalendar()));
        }

        // These categories hide the date line even if the previous step rewrote it.
        if (publication.isAnimalHealth() || publication.isAnimalBehaviour() || publication.isNormativity() || publication.isInformation()) {
            textViewPublicationDate.setVisibility(View.GONE);
        }
    }

    public void onShare(View view) {
        // Passes the publication's image address and title to the shared helper.
        AndroUI.shareLink(this, publication.getImage(), publication.getTitle(), "", getString(R.string.error_to_share), "Compartir...");
    }

    public void onComments(View view) {
        goToComments(publication.getId());
    }

    public void onCalendar(View view) {
        scheduleEvent();
    }

    private void scheduleEvent() {
        // The start is cloned so that adding an hour leaves the publication's own date unchanged;
        // for example, an 18:00 start gives a 19:00 end. The calendar button is shown only when
        // this date is non-null.
        Calendar startCalendar = publication.getCalendarDate();
        Calendar endCalendar = (Calendar) startCalendar.clone();
        endCalendar.add(Calendar.HOUR, 1);

        // The calendar's insert screen receives the begin and end times in milliseconds, the title
        // and busy availability, and the user confirms the entry there.
        startActivity(new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startCalendar.getTimeInMillis())
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endCalendar.getTimeInMillis())
                .putExtra(CalendarContract.Events.TITLE, publication.getTitle())
                .putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY)
        );
    }

    public void onRegisterPre(View view) {
        applyConvocatory();
    }

    private void goToComments(String idPublication) {
        Intent intent = new Intent(this, CommentsActivity.class);
        // The comments screen gets only the publication id, under "id_publication".
        intent.putExtra("id_publication", idPublication);
        startActivity(intent);
    }

    /**
     * The result is shown in a dialog either way: the server's message on success, with null
     * turned into an empty string, or the error body as text otherwise. Only a network failure
     * falls back to a toast.
     */
    private void applyConvocatory() {
        AndroUI.getInstance().startProgressDialog(this);
        RestAPI.getInstance().applyToConvocatory(publication.getId()).enqueue(new Callback<Responses.Message>() {
            @Override
            public void onResponse(Call<Responses.Message> call, Response<Responses.Message> response) {
                AndroUI.getInstance().stopProgressDialog();
                if (response.isSuccessful()) {
                    String message = response.body().getMessage();
                    message = (message == null) ? "" : message;
                    AnimalAppApplication.showAlertDialog(PublicationDetailActivity.this, getString(R.string.convocatory), message, null);
                } else {
                    String msg = AnimalAppApplication.getResponseBody2String(PublicationDetailActivity.this, response.errorBody());
                    AnimalAppApplication.showAlertDialog(PublicationDetailActivity.this, getString(R.string.convocatory), msg, null);
                }
            }

            @Override
            public void onFailure(Call<Responses.Message> call, Throwable t) {
                AndroUI.getInstance().stopProgressDialog();
                AnimalAppApplication.showToastError(PublicationDetailActivity.this);
            }
        });
    }
}
