/*
 * Shows one of two publications on a profile screen, chosen with a two-way toggle, and offers a
 * sign-up button and a more-info link. onCreateView binds the views, selects the home-pass option
 * and loads its publication. Each later toggle change loads again through getPublication, which
 * fetches the publication asynchronously, stores it in the publication field and calls paint to
 * fill the views. That field is kept across recreation by the state saver and is passed to the
 * detail screen. For a logged-in user who already has the role matching the current toggle, paint
 * hides the sign-up button.
 */
package com.nordeto.distrito_appnimal.fragments.profile;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evernote.android.state.State;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyros.androutils.AndroUI;
import com.nordeto.distrito_appnimal.AnimalAppApplication;
import com.nordeto.distrito_appnimal.R;
import com.nordeto.distrito_appnimal.activities.ProfileUserActivity;
import com.nordeto.distrito_appnimal.activities.PublicationDetailActivity;
import com.nordeto.distrito_appnimal.logic.AnimalApp;
import com.nordeto.distrito_appnimal.logic.Publication;
import com.nordeto.distrito_appnimal.logic.User;
import com.nordeto.distrito_appnimal.network.Responses;
import com.nordeto.distrito_appnimal.network.RestAPI;
import com.savvyapps.togglebuttonlayout.ToggleButtonLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WantToHelpFragment extends ProfileUserFragment {

    @BindView(R.id.buttonAsVolunteer)
    Button buttonAsVolunteer;

    @State
    Publication publication;

    @BindView(R.id.toggleButtonWantToHelp)
    ToggleButtonLayout toggleButtonWantToHelp;

    @BindView(R.id.imageInformation)
    SimpleDraweeView imageInformation;

    @BindView(R.id.titleInformation)
    TextView titleInformation;

    @BindView(R.id.textDescriptionPub)
    TextView textDescriptionPub;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_want_to_help, container, false);
        ButterKnife.bind(this, view);
        // Reloads using the view id of the toggled item. The lambda returns null as the listener's
        // required result.
        toggleButtonWantToHelp.setOnToggledListener((toggle, b) -> {
            getPublication(toggle.getId());
            return null;
        });
        // Selects the home-pass option first. The fetch for it is started explicitly below, so the
        // first load does not depend on whether this call fires the listener.
        toggleButtonWantToHelp.setToggled(R.id.menu_home_pass, true);
        // Lets the description scroll inside its own TextView when the text is taller than the
        // view.
        textDescriptionPub.setMovementMethod(new ScrollingMovementMethod());
        getPublication(R.id.menu_home_pass);
        return view;
    }

    /**
     * Chooses the publication id and the button label from the toggle id. The home-pass id gives
     * "24" and the step-home label; any other id gives "25" and the volunteer label. A progress
     * dialog is shown before the request is queued, and both callbacks close it first.
     */
    private void getPublication(int id) {
        String publicationId = "25";
        buttonAsVolunteer.setText(R.string.registerme_like_volunteer);
        if(id == R.id.menu_home_pass){
            publicationId = "24";
            buttonAsVolunteer.setText(R.string.registerme_like_step_home);
        }
        AndroUI.getInstance().startProgressDialog(getActivity());
        RestAPI.getInstance().getPublication(publicationId).enqueue(new Callback<Responses.Publication>() {
            @Override
            public void onResponse(Call<Responses.Publication> call, Response<Responses.Publication> response) {
                AndroUI.getInstance().stopProgressDialog();
                // On a successful HTTP status, the publication in the body replaces the field and
                // the views are repainted. Any other status only shows an error toast and keeps
                // the previous publication.
                if(response.isSuccessful()) {
                    publication = response.body().getPublication();
                    paint();
                }else {
                    AnimalAppApplication.showToastError(getActivity());
                }
            }

            @Override
            public void onFailure(Call<Responses.Publication> call, Throwable t) {
                AndroUI.getInstance().stopProgressDialog();
                AnimalAppApplication.showToastError(getActivity());
            }
        });
    }

    /**
     * Does nothing while publication is null. Button visibility changes only for a logged-in user;
     * otherwise it keeps its current state. The first selected toggle decides which user flag is
     * checked: with home-pass selected and isHomeStep() true, the button becomes GONE.
     */
    private void paint() {
        if(publication != null){
            imageInformation.setImageURI(publication.getImage());
            titleInformation.setText(publication.getTitle());
            textDescriptionPub.setText(Html.fromHtml(publication.getContent()));
            if(AnimalApp.getInstance().isLogged()){
                final User user = AnimalApp.getInstance().getUser();
                int visibility;
                if(toggleButtonWantToHelp.getSelectedToggles().get(0).getId() == R.id.menu_home_pass){
                    visibility = user.isHomeStep() ? View.GONE : View.VISIBLE;
                    buttonAsVolunteer.setVisibility(visibility);
                }else{
                    visibility = user.isVoluntary() ? View.GONE : View.VISIBLE;
                    buttonAsVolunteer.setVisibility(visibility);
                }
            }
        }
    }

    /**
     * Creates the fragment with an empty arguments Bundle.
     */
    public static WantToHelpFragment newInstance() {
        final WantToHelpFragment fragment = new WantToHelpFragment();
        final Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Acts only when the host is ProfileUserActivity. The selected toggle chooses the step-home
     * flow or the volunteer flow, and the current user is passed along; that user is null when
     * nobody is logged in.
     */
    @OnClick(R.id.buttonAsVolunteer)
    public void onBeVolunteer() {
        if(getActivity() instanceof ProfileUserActivity){
            if(toggleButtonWantToHelp.getSelectedToggles().get(0).getId() == R.id.menu_home_pass){
                getProfileActivity().goToBeStepHome(AnimalApp.getInstance().getUser());
            }else{
                getProfileActivity().goToBeVolunteer(AnimalApp.getInstance().getUser());
            }
        }
    }

    /**
     * Opens the detail screen with the current publication as the "publication" extra. Before any
     * fetch succeeds, that extra is null.
     */
    @OnClick(R.id.buttonMoreInfo)
    public void onMoreInfo(View view) {
        Intent intent = new Intent(getActivity(), PublicationDetailActivity.class);
        intent.putExtra("publication", publication);
        startActivity(intent);
    }
}
