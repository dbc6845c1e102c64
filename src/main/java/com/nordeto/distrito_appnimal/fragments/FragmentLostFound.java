/*
 * Shows lost or found pet reports, chosen by a two-option toggle, and lets a logged-in user file a
 * new report. Selecting a toggle or applying a filter calls getPets with the selected toggle's id.
 * getPets switches the toolbar image and the report label, sends the matching REST request and
 * puts the result into one shared PetsAdapter. The add button opens the report dialog for the
 * selected kind; when no one is logged in, it opens the login popup first and leaves runAfterLogin
 * to retry after login returns RESULT_OK. The host must be a MainActivity that implements
 * OnFragmentInteractionListener.
 */
package com.nordeto.distrito_appnimal.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evernote.android.state.State;
import com.gyros.androutils.AndroUI;
import com.nordeto.distrito_appnimal.AnimalAppApplication;
import com.nordeto.distrito_appnimal.R;
import com.nordeto.distrito_appnimal.activities.ReportLostFoundDialogActivity;
import com.nordeto.distrito_appnimal.adapters.PetsAdapter;
import com.nordeto.distrito_appnimal.logic.AnimalApp;
import com.nordeto.distrito_appnimal.logic.Filter;
import com.nordeto.distrito_appnimal.logic.Pet;
import com.nordeto.distrito_appnimal.network.Responses;
import com.nordeto.distrito_appnimal.network.RestAPI;
import com.savvyapps.togglebuttonlayout.Toggle;
import com.savvyapps.togglebuttonlayout.ToggleButtonLayout;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link FragmentLostFound.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link FragmentLostFound#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FragmentLostFound extends AnimalAppFragment {

    /**
     * Report request codes. Both differ from REQUEST_LOGIN, so each result reaches exactly one
     * branch here or in the base class.
     */
    public static final int REQUEST_CODE_LOST = 10;
    /**
     * The request code also picks the dialog action in goToReportLostFound and the confirmation
     * text in onActivityResult.
     */
    public static final int REQUEST_CODE_FOUND = 11;
    private OnFragmentInteractionListener mListener;

    @BindView(R.id.listLost) ListView listLost;
    @BindView(R.id.btnAddLostFound) FloatingActionButton btnNew;
    @BindView(R.id.textReportType) TextView textReportType;
    @BindView(R.id.toggleButtonLostFound) ToggleButtonLayout toggleButtonLostFound;

    /**
     * Starts empty so that the adapter can be built before any response arrives. Each successful
     * response replaces it, and clicks read it by position.
     */
    @State ArrayList<Pet> pets = new ArrayList<Pet>();

    /**
     * Created once per view and reused; responses update its items rather than replacing the
     * adapter.
     */
    private PetsAdapter adapterPets;

    public FragmentLostFound() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_lost_found, container, false);
        // Fills the four bound views, which every later step in this method uses.
        ButterKnife.bind(this, view);

        setImageTitleToolbar(R.drawable.animales_perdidos_title);
        listLost.setOnItemClickListener(itemClickListener());
        btnNew.setOnClickListener(clickListener());
        // Runs on each toggle change. The lost toggle uses the host's lost filter and any other
        // toggle uses the found filter, so the two tabs read separate filter objects.
        toggleButtonLostFound.setOnToggledListener(new Function2<Toggle, Boolean, Unit>() {
            @Override
            public Unit invoke(Toggle toggle, Boolean aBoolean) {
                Filter filter;
                if(toggle.getId() == R.id.menu_lost){
                    filter = getMainActivity().getFilterLost();
                }else{
                    filter = getMainActivity().getFilterFound();
                }
                String name = filter.getName();
                String location_id = filter.getLocationId();
                String specie_id = filter.getSpecieId();
                String happiness_level = String.valueOf(filter.getHappinessLevel());
                String microchip = filter.getMicrochip();

                getPets(toggle.getId(), name, location_id, specie_id, happiness_level, microchip);

                return null;
            }
        });
        // Selects the lost tab so that the getSelectedToggles().get(0) reads in applyFilter and
        // the click handlers have an entry; with no selection, get(0) would throw.
        toggleButtonLostFound.setToggled(R.id.menu_lost, true);

        adapterPets = new PetsAdapter(getActivity(), pets);
        listLost.setAdapter(adapterPets);


        // Loads the lost list with the host's lost filter, which matches the tab selected above.
        applyFilter(getMainActivity().getFilterLost());

        return view;
    }

    public boolean isLostFragment(){
        // Reads the first selected toggle; an empty selection makes get(0) throw.
        Toggle toggleSelected = toggleButtonLostFound.getSelectedToggles().get(0);
        return toggleSelected.getId() == R.id.menu_lost;
    }

    public boolean isFoundFragment(){
        Toggle toggleSelected = toggleButtonLostFound.getSelectedToggles().get(0);
        // Compares with menu_founded, while getPets treats every id other than menu_lost as found.
        return toggleSelected.getId() == R.id.menu_founded;
    }

    public void getPets(final int toggle_id, String name, String location_id, String specie_id, String happiness_level, String microchip) {
        AndroUI.getInstance().startProgressDialog(getActivity());
        Call<Responses.Pets> petsCall;

        // Only menu_lost picks the lost request. Any other id, such as menu_founded, loads found
        // reports and sets the found title and label.
        if (toggle_id == R.id.menu_lost) {
            // Ver perdidas
            setImageTitleToolbar(R.drawable.animales_perdidos_title);
            textReportType.setText(R.string.report_lost);
            petsCall = RestAPI.getInstance().getPetsLost(name, location_id, specie_id, happiness_level, microchip);
        } else {
            // Ver encontradas
            setImageTitleToolbar(R.drawable.animales_encontrados_title);
            textReportType.setText(R.string.report_found);
            petsCall = RestAPI.getInstance().getPetsFound(name, location_id, specie_id, happiness_level, microchip);
        }

        // Both callbacks stop the progress dialog started at the top of this method.
        petsCall.enqueue(new Callback<Responses.Pets>() {
            @Override
            public void onResponse(Call<Responses.Pets> call, Response<Responses.Pets> response) {
                AndroUI.getInstance().stopProgressDialog();
                if(response.isSuccessful()){
                    // Replaces the list and hands the same object to the adapter, so the positions
                    // used by item clicks match the rows shown.
                    pets = response.body().getPets();
                    adapterPets.setItems(pets);
                }else{
                    // A non-2xx reply and a network failure both show the same generic error
                    // toast.
                    AnimalAppApplication.showToastError(getActivity());
                }
            }

            @Override
            public void onFailure(Call<Responses.Pets> call, Throwable t) {
                AndroUI.getInstance().stopProgressDialog();
                AnimalAppApplication.showToastError(getActivity());
            }
        });
    }

    /**
     * Replaces the base version without calling it, so the filter is not stored. The kind of
     * request comes from the selected toggle, not from the filter: if a caller passes the lost
     * filter while the found toggle is selected, its values go to getPetsFound.
     */
    @Override
    public void applyFilter(Filter filter) {
        String name = filter.getName();
        String location_id = filter.getLocationId();
        String specie_id = filter.getSpecieId();
        String happiness_level = String.valueOf(filter.getHappinessLevel());
        String microchip = filter.getMicrochip();

        Toggle toggle_selected = toggleButtonLostFound.getSelectedToggles().get(0);
        getPets(toggle_selected.getId(), name, location_id, specie_id, happiness_level, microchip);
    }

    private AdapterView.OnItemClickListener itemClickListener(){
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                goToPetDetail(pets.get(position));
            }
        };
    }

    private View.OnClickListener clickListener(){
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the tab at click time, so the report kind follows the toggle that is
                // currently selected.
                Toggle selected_toggle = toggleButtonLostFound.getSelectedToggles().get(0);
                if(selected_toggle.getId() == R.id.menu_lost){
                    tryGoToReportLostFound(REQUEST_CODE_LOST);
                }else{
                    tryGoToReportLostFound(REQUEST_CODE_FOUND);
                }
            }
        };
    }

    /**
     * Any code other than REQUEST_CODE_LOST gets ACTION_FOUND. The same code is used as the
     * request code, so onActivityResult can tell which report finished.
     */
    private void goToReportLostFound(int request_code){
        Intent intent = new Intent(getActivity(), ReportLostFoundDialogActivity.class);

        if(request_code == REQUEST_CODE_LOST){
            intent.setAction(ReportLostFoundDialogActivity.ACTION_LOST);
        }else{
            intent.setAction(ReportLostFoundDialogActivity.ACTION_FOUND);
        }

        startActivityForResult(intent, request_code);
    }

    private void tryGoToReportLostFound(final int request_code){
        // Logged-in users go straight to the dialog; all others get the login popup and a pending
        // retry.
        if(AnimalApp.getInstance().isLogged()){
            goToReportLostFound(request_code);
        }else{
            goToLoginActivityPopup();
            // Assigned right after the popup starts. The base class runs it only when
            // REQUEST_LOGIN returns RESULT_OK, which happens after the popup closes.
            runAfterLogin = new Runnable() {
                @Override
                public void run() {
                    // Checks isLogged() again rather than opening the dialog directly, then clears
                    // the runnable so that a later login result does not repeat the report.
                    tryGoToReportLostFound(request_code);
                    runAfterLogin = null;
                }
            };
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful report results show a confirmation. REQUEST_LOGIN is handled by the base
        // class, which runs first through super.
        if(resultCode == Activity.RESULT_OK){
            // Only RESULT_OK with one of the two report codes shows a confirmation; cancelled
            // reports and other codes show nothing.
            if(requestCode == REQUEST_CODE_LOST) {
                AnimalAppApplication.showAlertDialog(getActivity(),
                        getString(R.string.report_of_lost),
                        getString(R.string.the_animal_has_been_reported_lost),
                        null);
            }else if(requestCode == REQUEST_CODE_FOUND){
                AnimalAppApplication.showAlertDialog(getActivity(),
                        getString(R.string.report_of_found),
                        getString(R.string.the_animal_has_been_reported_found),
                        null);
            }
        }
    }

    /**
     * Returns a fragment with an empty arguments bundle; nothing here reads those arguments.
     */
    public static FragmentLostFound newInstance() {
        FragmentLostFound fragment = new FragmentLostFound();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time if the host cannot receive interaction events.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach, so onButtonPressed does nothing while the fragment is detached.
        mListener = null;
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
