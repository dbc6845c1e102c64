/*
 * Fetches a list of publications from the server and shows it in a two-column grid. onCreate binds
 * the views, configureUI builds the RecyclerView with an empty PublicationsAdapter, and
 * getInformation then enqueues the request. On success the list is stored in publications and
 * passed to the adapter. On an error reply or a network failure the screen shows an error toast
 * and closes.
 */
package com.nordeto.distrito_appnimal.activities;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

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

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InformationActivity extends AnimalAppActivity {


    @BindView(R.id.recyclerPublications) RecyclerView recyclerPublications;
    /**
     * Created in configureUI before the request starts, so the callback always has an adapter to
     * give items to.
     */
    PublicationsAdapter publicationsAdapter;

    @State
    ArrayList<Publication> publications;

    /*
    Life Cycle
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        ButterKnife.bind(this);
        showToolbarBack();
        setTitleToolbar(R.string.information);

        configureUI();
        getInformation();
    }


    private void configureUI(){

        recyclerPublications.setLayoutManager(new GridLayoutManager(this, 2));
        publicationsAdapter = new PublicationsAdapter(this);
        recyclerPublications.setAdapter(publicationsAdapter);
    }


    /*
    Rest Call
     */


    private void getInformation(){

        // Show progress dialog
        AndroUI.getInstance().startProgressDialog(this);

        Call<Responses.Publications> call = RestAPI.getInstance().getInformation();

        call.enqueue(new Callback<Responses.Publications>() {
            @Override
            public void onResponse(Call<Responses.Publications> call, Response<Responses.Publications> response) {
                // Dismiss progress dialog
                AndroUI.getInstance().stopProgressDialog();

                if (response.isSuccessful()){
                    // The server list replaces the field, and that list is also what gets saved as
                    // state.
                    publications = response.body().getPublications();
                    publicationsAdapter.setItems(publications);
                }else{
                    // After the toast an error reply closes the screen instead of leaving an empty
                    // grid.
                    AnimalAppApplication.showToastError(InformationActivity.this);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<Responses.Publications> call, Throwable t) {
                // Dismiss progress dialog
                AndroUI.getInstance().stopProgressDialog();
                AnimalAppApplication.showToastError(InformationActivity.this);
                finish();
            }
        });
    }

}
