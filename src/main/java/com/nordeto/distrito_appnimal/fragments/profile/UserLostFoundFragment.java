/*
 * Profile tab that lists pets the profile's user reported as lost or as found, switched by a
 * toggle. onCreateView binds views, routes toggle changes to getPets, builds one PetsAdapter over
 * the pets field and loads the lost list first. getPets shows a progress dialog, enqueues the call
 * chosen by menu id and, on success, replaces pets and pushes it to the adapter; both outcomes
 * hide the dialog. Row clicks open the pet at the clicked position, and pets is kept across
 * recreation by the matching state saver.
 */
package com.nordeto.distrito_appnimal.fragments.profile;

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
import com.nordeto.distrito_appnimal.logic.Pet;
import com.nordeto.distrito_appnimal.logic.User;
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

public class UserLostFoundFragment extends ProfileUserFragment {

    @BindView(R.id.listViewPets)
    ListView listViewPets;

    @BindView(R.id.toggleButtonActivity)
    ToggleButtonLayout toggleButtonActivity;

    /**
     * Starts empty so the adapter exists before the first response; click handling indexes into
     * this field, so it must mirror the adapter's items.
     */
    @State
    ArrayList<Pet> pets = new ArrayList<Pet>();

    /**
     * One adapter per view; loads call setItems on it rather than creating a new one.
     */
    private PetsAdapter adapterPets;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_user_lost_found, container, false);
        ButterKnife.bind(this, rootView);

        listViewPets.setOnItemClickListener(itemClickListener());

        toggleButtonActivity.setOnToggledListener(new Function2<Toggle, Boolean, Unit>() {
            @Override
            public Unit invoke(Toggle toggle, Boolean aBoolean) {
                getPets(toggle.getId());
                return null;
            }
        });
        // Selects the lost tab to match the initial load below.
        toggleButtonActivity.setToggled(R.id.menu_report_lost, true);


        adapterPets = new PetsAdapter(getActivity(), pets);

        listViewPets.setAdapter(adapterPets);

        // First load; later loads come from the toggle listener.
        getPets(R.id.menu_report_lost);

        return rootView;
    }

    public void getPets(int idMenu) {
        // Reads the user from the hosting profile activity, so the lists belong to the profile
        // being viewed.
        User user = getProfileActivity().user;

        // Shown before the call is chosen; onResponse and onFailure both dismiss it.
        AndroUI.getInstance().startProgressDialog(getActivity());
        Call<Responses.Pets> callPetsLostFound = null;
        // Any id other than menu_report_lost loads found pets.
        if (idMenu == R.id.menu_report_lost) {
            callPetsLostFound = RestAPI.getInstance().getPetsByUserLost(user.getId());
        } else {
            callPetsLostFound = RestAPI.getInstance().getPetsByUserFound(user.getId());
        }
        callPetsLostFound.enqueue(new Callback<Responses.Pets>() {
            @Override
            public void onResponse(Call<Responses.Pets> call, Response<Responses.Pets> response) {
                AndroUI.getInstance().stopProgressDialog();
                if (response.isSuccessful()) {
                    // Replaces the field and the adapter items together so click positions stay
                    // aligned with the rows.
                    pets = response.body().getPets();
                    adapterPets.setItems(pets);
                } else {
                    AnimalAppApplication.showToastError(getActivity());
                }
            }

            @Override
            public void onFailure(Call<Responses.Pets> call, Throwable t) {
                AndroUI.getInstance().stopProgressDialog();
                AnimalAppApplication.showToastError( getActivity());
            }
        });
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Implementa Interface
    ////////////////////////////////////////////////////////////////////////////////////////////////

    private AdapterView.OnItemClickListener itemClickListener() {
        return new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // position indexes pets, which holds the last successful response or the restored
                // list.
                goToPetDetail(pets.get(position));
            }
        };
    }

    /**
     * Takes no parameters; the arguments bundle is left empty.
     */
    public static UserLostFoundFragment newInstance() {
        UserLostFoundFragment fragment = new UserLostFoundFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
}
