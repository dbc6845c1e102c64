/*
 * Shows one pet service: its score, the provider's photo, name, specialty and description, its
 * comments, and a button to request the service. onCreate binds the views and builds the list
 * header and adapter. It then paints the service passed in the "service_pet" extra and fetches a
 * fresh copy, which repaints the screen or closes it on error. A confirmed request goes through a
 * login check to the server call, and on success to the contact screen. The servicePet field is
 * the state shared by every step.
 */
package com.nordeto.distrito_appnimal.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evernote.android.state.State;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyros.androutils.AndroUI;
import com.nordeto.distrito_appnimal.AnimalAppApplication;
import com.nordeto.distrito_appnimal.R;
import com.nordeto.distrito_appnimal.adapters.CommentsServiceAdapter;
import com.nordeto.distrito_appnimal.logic.AnimalApp;
import com.nordeto.distrito_appnimal.logic.ServicePet;
import com.nordeto.distrito_appnimal.network.Responses;
import com.nordeto.distrito_appnimal.network.RestAPI;
import com.nordeto.distrito_appnimal.views.AnimalAppCardLayout;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiceProviderDetailActivity extends AnimalAppActivity {

    /**
     * Starts as the intent extra, is replaced by the server copy, and is kept in the saved
     * instance state.
     */
    @State
    ServicePet servicePet;

    @BindView(R.id.animalAppCard)
    AnimalAppCardLayout animalAppCard;

    @BindView(R.id.listViewDescriptionComments)
    ListView listViewDescriptionComments;


    /**
     * configureUI creates it with an empty list; paint fills it with the service's comments.
     */
    CommentsServiceAdapter commentsServiceAdapter;
    @BindView(R.id.imagePerson)
    SimpleDraweeView imagePerson;
    /**
     * These three header views are not bound; configureUI looks them up in the inflated header, so
     * they stay null until it runs.
     */
    TextView textNamePerson;
    TextView textServicePerson;
    TextView textDescriptionPerson;

    @BindView(R.id.textScore)
    TextView textScore;

    @BindView(R.id.buttonRequestService)
    Button buttonRequestService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_provider_detail);

        ButterKnife.bind(this);

        showToolbarBack();
        setImageTitleToolbar(R.drawable.title_service_pets);

        // Must run after ButterKnife.bind, because it uses the bound list, and before paint, which
        // writes to the header views and the adapter.
        configureUI();

        animalAppCard.setBackgroundResource(R.color.blue_dark_dark);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            servicePet =  extras.getParcelable("service_pet");
            if (servicePet != null) {
                // The fetch is asynchronous, so paint first shows the extras copy; the callback
                // repaints later with the server copy.
                getServicePet();
                paint();
            }
        }
    }

    /**
     * Requires a non-null servicePet. The person fields are set only when a user is attached;
     * otherwise they keep their earlier text. The button is first made visible and then hidden
     * when a logged-in user's id equals the service's user id, ignoring case, so a repaint can
     * bring it back. The null check comes before equalsIgnoreCase.
     */
    private void paint(){

        textScore.setText(String.valueOf(servicePet.getScore()));

        if (servicePet.getUser() != null) {
            imagePerson.setImageURI(servicePet.getUser().getProfileImageThubnail());
            textNamePerson.setText(servicePet.getUser().getName());
            textServicePerson.setText(servicePet.getSpecialtyName());
            textDescriptionPerson.setText(servicePet.getDescription());
        }
        commentsServiceAdapter.setItems(servicePet.getCommments());
        listViewDescriptionComments.setAdapter(commentsServiceAdapter);

        buttonRequestService.setVisibility(View.VISIBLE);
        if ((AnimalApp.getInstance().isLogged()) && ( servicePet.getUserId() != null ) && (servicePet.getUserId().equalsIgnoreCase(AnimalApp.getInstance().getUser().getId()))){
            buttonRequestService.setVisibility(View.INVISIBLE);
        }
    }

    private void configureUI() {
        // Inflated with the list as parent for layout params but not attached; addHeaderView then
        // puts it above the comment rows.
        ViewGroup headerView = (ViewGroup)getLayoutInflater().inflate(R.layout.header_comments_service_provider, listViewDescriptionComments, false);
        listViewDescriptionComments.addHeaderView(headerView);

        textNamePerson = headerView.findViewById(R.id.textNamePerson);
        textServicePerson = headerView.findViewById(R.id.textServicePerson);
        textDescriptionPerson = headerView.findViewById(R.id.textDescriptionPerson);

        commentsServiceAdapter = new CommentsServiceAdapter(new ArrayList<>(), this);
    }

    /**
     * Shows a progress dialog during the call. On an HTTP error or a network failure it shows an
     * error toast and finishes, so the screen closes instead of leaving the extras copy on show.
     */
    private void getServicePet(){
        AndroUI.getInstance().startProgressDialog(this);
        RestAPI.getInstance().getServicePet(servicePet.getId()).enqueue(new Callback<Responses.ServicePet>() {
            @Override
            public void onResponse(Call<Responses.ServicePet> call, Response<Responses.ServicePet> response) {
                AndroUI.getInstance().stopProgressDialog();
                if (response.isSuccessful()) {
                    servicePet = response.body().getService();
                    paint();
                }else{
                    AnimalAppApplication.showToastError(getApplicationContext());
                    finish();
                }
            }

            @Override
            public void onFailure(Call<Responses.ServicePet> call, Throwable t) {
                AndroUI.getInstance().stopProgressDialog();
                AnimalAppApplication.showToastError(getApplicationContext());
                finish();
            }
        });
    }
    /**
     * Passes servicePet on under the same "service_pet" key this screen reads.
     */
    private void goToServiceProviderContact(){
        Intent intent = new Intent(this, ContactServiceDialogActivity.class);
        intent.putExtra("service_pet", servicePet);
        startActivity(intent);
    }

    //region Request service
    private void tryGoToServiceProviderContact(){
        // When logged out, opens the login popup and stores a retry in runAfterLogin; the retry
        // calls this method again and then clears runAfterLogin.
        if (AnimalApp.getInstance().isLogged()) {
            requestService();
        } else {
            goToLoginActivityPopup();
            runAfterLogin = new Runnable() {
                @Override
                public void run() {
                    tryGoToServiceProviderContact();
                    runAfterLogin = null;
                }
            };
        }
    }

    /**
     * Either id goes to the server as null when the user or the service is missing. A success
     * opens the contact screen. An HTTP 403 shows the only-once message. Any other error or a
     * network failure shows a generic error toast. The activity stays open in every case.
     */
    private void requestService(){

        String userId = AnimalApp.getInstance().getUser() != null ? AnimalApp.getInstance().getUser().getId() : null;
        String serviceId = servicePet != null ? servicePet.getId() : null;
        AndroUI.getInstance().startProgressDialog(this);
        RestAPI.getInstance().requestServicePetToUser(userId, serviceId).enqueue(new Callback<Responses.RenderedService>() {
            @Override
            public void onResponse(Call<Responses.RenderedService> call, Response<Responses.RenderedService> response) {
                AndroUI.getInstance().stopProgressDialog();
                if (response.isSuccessful()) {
                    goToServiceProviderContact();
                }else{
                    if (response.code() == 403)
                        AnimalAppApplication.showToast(getApplicationContext(), getString(R.string.only_you_can_request_service_once));
                    else
                        AnimalAppApplication.showToastError(getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<Responses.RenderedService> call, Throwable t) {
                AndroUI.getInstance().stopProgressDialog();
                AnimalAppApplication.showToastError(getApplicationContext());
            }
        });
    }
    //endregion

    //region Listener
    public void onRequestServices(View view) {


        // Its public signature with a View parameter suits a layout onClick handler; nothing
        // starts until the user confirms the dialog.
        AnimalAppApplication.showAlertDialog(this,
                getString(R.string.request_service),
                getString(R.string.are_you_sure_you_required),
                new Runnable() {
            @Override
            public void run() {
                tryGoToServiceProviderContact();
            }
        });
    }
    //endregion


}
