/*
 * Shows pet service providers in a list, one category at a time, chosen from a toggle bar with
 * clinics preselected. Creating the view, or switching the toggle, calls getServices, which picks
 * the matching Retrofit call and shows a progress dialog; on success it replaces services and
 * passes that list to the adapter. Item clicks read the same list by position to open a detail
 * screen. The add button checks login first, deferring through runAfterLogin when needed, then
 * opens a registration screen whose OK result shows a confirmation dialog.
 */
package com.nordeto.distrito_appnimal.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evernote.android.state.State;
import com.gyros.androutils.AndroUI;
import com.nordeto.distrito_appnimal.AnimalAppApplication;
import com.nordeto.distrito_appnimal.R;
import com.nordeto.distrito_appnimal.activities.RegisterServiceProviderDialogActivity;
import com.nordeto.distrito_appnimal.activities.ServiceProviderDetailActivity;
import com.nordeto.distrito_appnimal.adapters.PetServiceAdapter;
import com.nordeto.distrito_appnimal.logic.AnimalApp;
import com.nordeto.distrito_appnimal.logic.ServicePet;
import com.nordeto.distrito_appnimal.network.Responses;
import com.nordeto.distrito_appnimal.network.RestAPI;
import com.savvyapps.togglebuttonlayout.ToggleButtonLayout;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentPetServices extends AnimalAppFragment {



    @BindView(R.id.toggleButtonServices) ToggleButtonLayout toggleButtonServices;
    @BindView(R.id.listPetService) ListView listPetService;


    /**
     * Kept in saved state and starts empty, so the adapter and the click handler have a list
     * before the first response arrives. Each successful load replaces it rather than changing it
     * in place.
     */
    @State ArrayList<ServicePet> services = new ArrayList<>() ;
    PetServiceAdapter petServiceAdapter;

    public FragmentPetServices() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_petservices, container , false);
        ButterKnife.bind(this , v);
        setImageTitleToolbar(R.drawable.title_service_pets);

        // Every toggle change reloads with the toggled button's id, so the list follows the
        // category last chosen.
        toggleButtonServices.setOnToggledListener((toggle, b) -> {
            getServices(toggle.getId());
            return null;
        });
        // Preselects clinics, which matches the clinics load below and gives
        // goToRegisterServiceProvider a selected toggle to read.
        toggleButtonServices.setToggled(R.id.menu_clinics, true);
        petServiceAdapter = new PetServiceAdapter(services, getActivity());
        listPetService.setAdapter(petServiceAdapter);
        listPetService.setOnItemClickListener(itemClickListener());
        getServices(R.id.menu_clinics);
        return v;
    }

    /**
     * Maps a toggle id to its endpoint. Any id other than clinics, kindergarden or walkers falls
     * through to hairdressers.
     */
    private void getServices(int elementSelected){
        Call<Responses.Services> servicesCall;

        if(elementSelected == R.id.menu_clinics){
            servicesCall = RestAPI.getInstance().getClinics();
        }else if(elementSelected == R.id.menu_kindergarden){
            servicesCall = RestAPI.getInstance().getKinderGarden();
        }else if(elementSelected == R.id.menu_walkers){
            servicesCall = RestAPI.getInstance().getWalkers();
        }else{
            servicesCall = RestAPI.getInstance().getHairdressers();
        }
        // Opened before the request is queued and closed in both callbacks, so success, an HTTP
        // error and a network failure all dismiss it.
        AndroUI.getInstance().startProgressDialog(getActivity());
        servicesCall.enqueue(new Callback<Responses.Services>() {
            @Override
            public void onResponse(Call<Responses.Services> call, Response<Responses.Services> response) {
                AndroUI.getInstance().stopProgressDialog();
                if(response.isSuccessful()){
                    // The new list serves item clicks and saved state, and the adapter gets the
                    // same instance, so row positions match list indexes.
                    services = response.body().getServices();
                    petServiceAdapter.setItems(services);
                }else{
                    // Non-2xx replies keep the previous list and only show an error toast.
                    AnimalAppApplication.showToastError(getActivity());
                }
            }

            @Override
            public void onFailure(Call<Responses.Services> call, Throwable t) {
                AndroUI.getInstance().stopProgressDialog();
                AnimalAppApplication.showToastError(getActivity());
            }
        });
    }

    /**
     * A click position indexes services directly; this holds because the adapter is always given
     * that same list.
     */
    private AdapterView.OnItemClickListener itemClickListener(){
        return (parent, view, position, id) -> {
            ServicePet service = services.get(position);
            Intent intent = new Intent(getActivity(), ServiceProviderDetailActivity.class);
            // The detail screen must read the service under the "service_pet" key.
            intent.putExtra("service_pet", service);
            startActivity(intent);

        };
    }

    public static final int REQUEST_ADD_SERVICE_PROVIDER = 20;
    @OnClick(R.id.btnAddService)
    public void onAddService() {

        tryGoToRegisterServiceProvider();

    }

    private void goToRegisterServiceProvider(){
        // Reads the first selected toggle, so at least one must be selected; the clinics
        // preselection in onCreateView provides that.
        int elementSelected = toggleButtonServices.getSelectedToggles().get(0).getId();
        Intent intent = new Intent(getActivity(), RegisterServiceProviderDialogActivity.class);
        if(elementSelected == R.id.menu_clinics){
            intent.setAction(RegisterServiceProviderDialogActivity.ACTION_SERVICES_CLINIC);
        }else if(elementSelected == R.id.menu_kindergarden){
            intent.setAction(RegisterServiceProviderDialogActivity.ACTION_SERVICES_KINDER);
        }else if(elementSelected == R.id.menu_walkers){
            intent.setAction(RegisterServiceProviderDialogActivity.ACTION_SERVICES_WALKERS);
        }else if(elementSelected == R.id.menu_hairdressing){
            intent.setAction(RegisterServiceProviderDialogActivity.ACTION_SERVICES_HAIR);
        }
        // Started even when no branch matched, and in that case the intent carries no action.
        startActivityForResult(intent, REQUEST_ADD_SERVICE_PROVIDER);
    }

    /**
     * Goes straight to registration when logged in; otherwise it opens the login popup and stores
     * a retry in runAfterLogin.
     */
    private void tryGoToRegisterServiceProvider(){
        if(AnimalApp.getInstance().isLogged()){
            goToRegisterServiceProvider();

        }else{
            goToLoginActivityPopup();
            // When the retry runs, it repeats the login check from the start and then clears
            // runAfterLogin.
            runAfterLogin = new Runnable() {
                @Override
                public void run() {
                    tryGoToRegisterServiceProvider();
                    runAfterLogin = null;
                }
            };
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for this request code shows the confirmation; cancellation and other
        // codes go no further than the superclass.
        if(resultCode == Activity.RESULT_OK && requestCode == REQUEST_ADD_SERVICE_PROVIDER){
            AnimalAppApplication.showAlertDialog(getActivity(), getString(R.string.request_registrered),
                    getString(R.string.nice_your_request_for_make_part_out_group),null);
        }
    }

    private OnFragmentInteractionListener mListener;

    public static FragmentPetServices newInstance() {
        FragmentPetServices fragment = new FragmentPetServices();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Does nothing while detached, because mListener is null then.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface fails at attach time with a
        // RuntimeException.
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
        // Drops the host reference so a detached fragment holds no activity.
        mListener = null;
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
