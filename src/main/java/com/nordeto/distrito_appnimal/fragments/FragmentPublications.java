/*
 * Shows events, news or convocatories in a two-column grid, switched by a toggle bar that also
 * changes the toolbar title image. onCreateView binds the views, wires the toggle and adapter in
 * configureUI, then always loads events. Each toggle change runs one of three loaders that share
 * one flow: a progress dialog, a Retrofit request, then either a new publications list pushed to
 * the adapter or an error toast.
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
import com.savvyapps.togglebuttonlayout.ToggleButtonLayout;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentPublications extends AnimalAppFragment {

    PublicationsAdapter publicationsAdapter;
    @BindView(R.id.toggleButtonPublications) ToggleButtonLayout toggleButtonPublications;
    /**
     * Null until a load succeeds; the adapter is built without it and gets lists only through
     * setItems.
     */
    @State ArrayList<Publication> publications;
    @BindView(R.id.recyclerNews) RecyclerView recyclerNews;


    public FragmentPublications() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_publications, container , false);
        ButterKnife.bind(this , v);
        setImageTitleToolbar(R.drawable.eventos_title);
        // configureUI must run before getEvents, because the response handler uses
        // publicationsAdapter, which configureUI creates.
        configureUI();
        getEvents();
        return v;
    }

    private void configureUI(){
        // Each branch sets the title image and then starts the matching load. An id outside the
        // three menus changes nothing.
        toggleButtonPublications.setOnToggledListener((toggle, b) -> {
            if(toggle.getId() == R.id.menu_events){
                setImageTitleToolbar(R.drawable.eventos_title);
                getEvents();
            }else if(toggle.getId() == R.id.menu_news){
                setImageTitleToolbar(R.drawable.noticias_title);
                getNews();
            }else if(toggle.getId() == R.id.menu_convocatories){
                setImageTitleToolbar(R.drawable.convocatorias_title);
                getConvocatories();
            }

            return null;
        });
        // Marks events as selected to match the events load that onCreateView starts.
        toggleButtonPublications.setToggled(R.id.menu_events, true);

        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerNews.setLayoutManager(layoutManager);
        publicationsAdapter = new PublicationsAdapter(getActivity());
        recyclerNews.setAdapter(publicationsAdapter);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    /**
     * All three loaders follow this pattern: the dialog opens before enqueue and closes in both
     * callbacks, so success, an HTTP error and a network failure all dismiss it.
     */
    public  void getEvents(){
        AndroUI.getInstance().startProgressDialog(getActivity());
        RestAPI.getInstance().getEvents().enqueue(new Callback<Responses.Publications>() {
            @Override
            public void onResponse(Call<Responses.Publications> call, Response<Responses.Publications> response) {
                AndroUI.getInstance().stopProgressDialog();
                if(response.isSuccessful()){
                    // Replaces the list rather than appending to it, so switching category shows
                    // only the new items.
                    publications =  response.body().getPublications();
                    publicationsAdapter.setItems(publications);
                }else{
                    // Non-2xx replies leave the grid unchanged and show a toast.
                    AnimalAppApplication.showToastError(getActivity());
                }
            }
            @Override
            public void onFailure(Call<Responses.Publications> call, Throwable t) {
                AndroUI.getInstance().stopProgressDialog();
                AnimalAppApplication.showToastError(getActivity());
            }
        });
    }

    public  void getNews(){
        AndroUI.getInstance().startProgressDialog(getActivity());
        RestAPI.getInstance().getNews().enqueue(new Callback<Responses.Publications>() {
            @Override
            public void onResponse(Call<Responses.Publications> call, Response<Responses.Publications> response) {
                AndroUI.getInstance().stopProgressDialog();
                if(response.isSuccessful()){
                    publications =  response.body().getPublications();
                    publicationsAdapter.setItems(publications);
                }else{
                    AnimalAppApplication.showToastError(getActivity());
                }
            }

            @Override
            public void onFailure(Call<Responses.Publications> call, Throwable t) {
                AndroUI.getInstance().stopProgressDialog();
                AnimalAppApplication.showToastError(getActivity());
            }
        });
    }

    public  void getConvocatories(){
        AndroUI.getInstance().startProgressDialog(getActivity());
        RestAPI.getInstance().getConvocatories().enqueue(new Callback<Responses.Publications>() {
            @Override
            public void onResponse(Call<Responses.Publications> call, Response<Responses.Publications> response) {
                AndroUI.getInstance().stopProgressDialog();
                if(response.isSuccessful()){
                    publications =  response.body().getPublications();
                    publicationsAdapter.setItems(publications);
                }else{
                    AnimalAppApplication.showToastError(getActivity());
                }
            }
            @Override
            public void onFailure(Call<Responses.Publications> call, Throwable t) {
                AndroUI.getInstance().stopProgressDialog();
                AnimalAppApplication.showToastError(getActivity());
            }
        });
    }

    private OnFragmentInteractionListener mListener;

    public static FragmentPublications newInstance() {
        FragmentPublications fragment = new FragmentPublications();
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
        // A host without the interface fails at attach time with a RuntimeException.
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
        // Releases the host so the detached fragment keeps no reference to it.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
