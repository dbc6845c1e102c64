/*
 * Shows a two-column grid of publications for one of three categories chosen with a toggle bar,
 * loading each list from the REST API. onCreateView binds the views, builds the adapter, selects
 * the normativity toggle and loads that category. getZooAprendiendo shows a progress dialog and
 * enqueues the request. On success it stores the list in publications and passes it to the
 * adapter. publications is also kept across recreation by the state annotation. The host context
 * must implement OnFragmentInteractionListener; onAttach checks this and onDetach clears the
 * reference.
 */
package com.nordeto.distrito_appnimal.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evernote.android.state.State;
import com.gyros.androutils.AndroUI;
import com.nordeto.distrito_appnimal.AnimalAppApplication;
import com.nordeto.distrito_appnimal.R;
import com.nordeto.distrito_appnimal.adapters.PublicationsAdapter;
import com.nordeto.distrito_appnimal.logic.Publication;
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
 * {@link FragmentZooAprendiendo.OnFragmentInteractionListener} interface
 * to handle interaction events.
 */
public class FragmentZooAprendiendo extends AnimalAppFragment {

    /**
     * Host context cast in onAttach, null after onDetach, so it is set only while the fragment is
     * attached.
     */
    private OnFragmentInteractionListener mListener;

    @BindView(R.id.toggleButtonZooAprendiendo) ToggleButtonLayout toggleButtonZooAprendiendo;
    @BindView(R.id.recyclerZoo) RecyclerView recyclerZoo;

    PublicationsAdapter publicationsAdapter;

    /**
     * Saved and restored through the state saver; it holds the last successful response, or an
     * empty list before any request succeeds.
     */
    @State
    ArrayList<Publication> publications = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zooaprendiendo, container, false);
        // Binding must happen before the next lines, which dereference recyclerZoo and
        // toggleButtonZooAprendiendo.
        ButterKnife.bind(this, view);
        setImageTitleToolbar(R.drawable.zooaprendiendo_title);
        recyclerZoo.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // The adapter exists before any request is enqueued, so onResponse always finds it set.
        publicationsAdapter = new PublicationsAdapter(getActivity());
        recyclerZoo.setAdapter(publicationsAdapter);
        // Any toggle change reloads by the toggled view's id. The lambda returns null because the
        // listener type is a Kotlin function returning Unit.
        toggleButtonZooAprendiendo.setOnToggledListener((toggle, b) -> {
            getZooAprendiendo(toggle.getId());
            return null;
        });
        // Default category on every view creation; when the request succeeds it replaces any list
        // restored from the bundle.
        toggleButtonZooAprendiendo.setToggled(R.id.menu_normativity, true);
        getZooAprendiendo(R.id.menu_normativity);
        return view;
    }

    /**
     * Obtienes una lista de publicaciones sobre el Zooaprendiendo segun la categoria.
     * @param category id del toggle seleccionado: R.id.menu_normativity, R.id.menu_animal_behaviour
     * o cualquier otro para salud animal
     */
    public void getZooAprendiendo(int category) {
        // The two listed ids pick their own endpoint; every other id, for example a third toggle,
        // falls through to animal health.
        Call<Responses.Publications> publicationsCall;
        if (category == R.id.menu_normativity)
            publicationsCall = RestAPI.getInstance().getNormativity();
        else if (category == R.id.menu_animal_behaviour)
            publicationsCall = RestAPI.getInstance().getAnimalBehaviour();
        else
            publicationsCall = RestAPI.getInstance().getAnimalHealth();
        // The dialog opens before the enqueue, and both callbacks close it, so it disappears on
        // success, on an HTTP error and on a network failure alike.
        AndroUI.getInstance().startProgressDialog(getActivity());
        publicationsCall.enqueue(new Callback<Responses.Publications>() {
            @Override
            public void onResponse(Call<Responses.Publications> call, Response<Responses.Publications> response) {
                AndroUI.getInstance().stopProgressDialog();
                if (response.isSuccessful()) {
                    // The body's list becomes the saved field, so the state saver writes this list
                    // and not a copy held only by the adapter.
                    publications = response.body().getPublications();
                    publicationsAdapter.setItems(publications);
                }
                else
                    AnimalAppApplication.showToastError(getActivity());
            }

            @Override
            public void onFailure(Call<Responses.Publications> call, Throwable t) {
                AndroUI.getInstance().stopProgressDialog();
                AnimalAppApplication.showToastError(getActivity());
            }
        });
    }

    /**
     * The empty arguments bundle means getArguments returns a Bundle rather than null.
     */
    public static FragmentZooAprendiendo newInstance () {
        FragmentZooAprendiendo fragment = new FragmentZooAprendiendo();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Forwards the uri to the host only while attached; after onDetach the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface makes attachment fail with a
        // RuntimeException naming the context.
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
        // Dropping the reference stops onButtonPressed from reaching a host the fragment has left.
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
         void onFragmentInteraction(Uri uri);
    }
}
