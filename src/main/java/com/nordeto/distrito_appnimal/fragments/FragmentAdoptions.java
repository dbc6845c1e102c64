/*
 * Shows the adoption list. onCreateView binds the views, sets the toolbar image and wires item
 * clicks, then applies the host's adoption filter, which starts a REST request for pets. A
 * successful response replaces the pets field and gives the list a new PetsAdapter, and a click
 * opens the detail screen for the pet at that position. The host must be a MainActivity, because
 * onCreateView casts to it, and must implement OnFragmentInteractionListener, or onAttach throws.
 * The @State annotation keeps pets across saved state.
 */
package com.nordeto.distrito_appnimal.fragments;

import android.content.Context;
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

import com.evernote.android.state.State;
import com.gyros.androutils.AndroUI;
import com.nordeto.distrito_appnimal.AnimalAppApplication;
import com.nordeto.distrito_appnimal.R;
import com.nordeto.distrito_appnimal.adapters.PetsAdapter;
import com.nordeto.distrito_appnimal.logic.Filter;
import com.nordeto.distrito_appnimal.logic.Pet;
import com.nordeto.distrito_appnimal.network.Responses;
import com.nordeto.distrito_appnimal.network.RestAPI;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link FragmentAdoptions.OnFragmentInteractionListener} interface
 * to handle interaction events.
 */
public class FragmentAdoptions extends AnimalAppFragment {

    private OnFragmentInteractionListener mListener;

    @BindView(R.id.listViewPets) ListView list_pets;

    /**
     * Null until the first successful response or a restored state. Clicks read it by list
     * position, which matches the rows because the adapter is built from this same list.
     */
    @State ArrayList<Pet> pets;

    public FragmentAdoptions(){}

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pets, container, false);

        // Must run before configureUI, because it fills list_pets, which configureUI uses.
        ButterKnife.bind(this, view);

        setImageTitleToolbar(R.drawable.comunidad_logo);

        configureUI(view);

        // Runs last so that the list and its click listener are ready; the request it starts fills
        // them asynchronously.
        applyFilter(getMainActivity().getFilterAdoptions());

        return view;
    }

    private void configureUI(View root) {
        list_pets.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                goToPetDetail(pets.get(position));
            }
        });
    }

    /**
     * The status argument of the call is always null. Both callbacks stop the progress dialog
     * started here.
     */
    private void getPets(String name, String locationId, String specieId, String happinessLevel, String microchip){
        AndroUI.getInstance().startProgressDialog(getActivity());
        Call<Responses.Pets> petsCall = RestAPI.getInstance().getPets(null, name, locationId, specieId, happinessLevel, microchip);
        petsCall.enqueue(new Callback<Responses.Pets>() {
            @Override
            public void onResponse(Call<Responses.Pets> call, Response<Responses.Pets> response) {
                AndroUI.getInstance().stopProgressDialog();
                if(response.isSuccessful()){
                    // Each successful response replaces the whole list and the adapter, so no rows
                    // from an earlier filter remain.
                    pets = response.body().getPets();

                    PetsAdapter adapter = new PetsAdapter(getActivity(), pets);
                    list_pets.setAdapter(adapter);
                }else{
                    // A non-2xx reply shows the server error text, while a network failure below
                    // shows the generic error toast instead.
                    AnimalAppApplication.showToast(getContext(), getString(R.string.error_server));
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
     * Replaces the base version without calling it, so the filter is not stored and getFilter() is
     * not changed here. Each call sends a new request. The happiness level is turned into text
     * with String.valueOf, so a level of 3 is sent as "3".
     */
    @Override
    public void applyFilter(Filter filter) {
        String name = filter.getName();
        String location_id = filter.getLocationId();
        String specie_id = filter.getSpecieId();
        String happiness_level = String.valueOf(filter.getHappinessLevel());
        String microchip = filter.getMicrochip();

        getPets(name, location_id, specie_id, happiness_level, microchip);
    }

    /**
     * Returns a fragment with an empty arguments bundle; nothing here reads those arguments.
     */
    public static FragmentAdoptions newInstance() {
        FragmentAdoptions fragment = new FragmentAdoptions();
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
