/*
 * Profile tab that lists services for the signed-in user, with a toggle between services the user
 * requested and services the user gave. onCreateView binds the views, routes toggle changes to
 * getServices, and loads the requested list first. Each load shows a progress dialog, enqueues a
 * RestAPI call, hides the dialog on success or failure, and on success puts a new adapter on the
 * list. In the requested list, cancelling asks for confirmation and then calls the cancel
 * endpoint; confirming opens CommentServiceDialogActivity. On an OK result from either path the
 * fragment reloads the requested list from the server.
 */
package com.nordeto.distrito_appnimal.fragments.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyros.androutils.AndroUI;
import com.nordeto.distrito_appnimal.AnimalAppApplication;
import com.nordeto.distrito_appnimal.R;
import com.nordeto.distrito_appnimal.activities.CommentServiceDialogActivity;
import com.nordeto.distrito_appnimal.adapters.PetServiceUserAdapter;
import com.nordeto.distrito_appnimal.adapters.RenderedServiceUserAdapter;
import com.nordeto.distrito_appnimal.logic.AnimalApp;
import com.nordeto.distrito_appnimal.logic.RenderedService;
import com.nordeto.distrito_appnimal.logic.ServicePet;
import com.nordeto.distrito_appnimal.network.Responses;
import com.nordeto.distrito_appnimal.network.RestAPI;
import com.savvyapps.togglebuttonlayout.Toggle;
import com.savvyapps.togglebuttonlayout.ToggleButtonLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Unlike the pet tabs, this class reads the user id from the AnimalApp singleton rather than from
 * the hosting profile activity.
 */
public class ServicesUserFragment extends ProfileUserFragment {

    /**
     * Bound in onCreateView; every successful load swaps in a fresh adapter instead of updating
     * the old one.
     */
    @BindView(R.id.listViewServices)
    ListView listViewServices;

    @BindView(R.id.toggleButtonActivity)
    ToggleButtonLayout toggleButtonActivity;

    /**
     * Request code matched in onActivityResult to tell the comment dialog's result apart from
     * other results.
     */
    public static int REQUEST_COMMENT_DIALOG = 50;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_user_services, container, false);
        // Must run before the listeners below are set, because both view fields are null until
        // bound.
        ButterKnife.bind(this, rootView);

        listViewServices.setOnItemClickListener(itemClickListener());

        // The Boolean argument is ignored, so the reload runs for whichever toggle id is reported;
        // returning null satisfies the Kotlin Unit return type from Java.
        toggleButtonActivity.setOnToggledListener(new Function2<Toggle, Boolean, Unit>() {
            @Override
            public Unit invoke(Toggle toggle, Boolean aBoolean) {
                getServices(toggle.getId());
                return null;
            }
        });
        // Marks the requested tab as selected; the explicit call below does the first load.
        toggleButtonActivity.setToggled(R.id.menu_services_requested, true);
        getServices(R.id.menu_services_requested);

        return rootView;
    }

    /**
     * Any id other than menu_services_requested, including an unknown one, loads the services the
     * user gave.
     */
    public void getServices(int menuId) {
        if (menuId == R.id.menu_services_requested) {
            getServicesTakenByUser();
        } else {
            getServicesGivenByUser();
        }
    }

    private void getServicesTakenByUser() {
        // Final because the adapter and alert callbacks below capture it.
        final String id = AnimalApp.getInstance().getUser().getId();

        // Started before the call is enqueued; both onResponse and onFailure stop it, so the
        // dialog does not stay open after either outcome.
        AndroUI.getInstance().startProgressDialog(getActivity());
        RestAPI.getInstance().getServicesTakenByUser(id).enqueue(new Callback<Responses.Services>() {
            @Override
            public void onResponse(Call<Responses.Services> call, Response<Responses.Services> response) {
                AndroUI.getInstance().stopProgressDialog();
                if (response.isSuccessful()) {

                    // Final so the ConfirmableService callbacks can capture it along with id.
                    final List<ServicePet> servicePets = response.body().getServices();
                    // The adapter reports cancel and confirm actions with the row position and
                    // item; both actions act on the item's first rendered service id.
                    PetServiceUserAdapter adapter = new PetServiceUserAdapter(servicePets, getActivity(), new PetServiceUserAdapter.ConfirmableService() {
                        @Override
                        public void onCancel(final int position, final ServicePet item) {
                            // The Runnable is passed as the alert's action, so the cancel request
                            // runs from the confirmation rather than straight from the row.
                            AnimalAppApplication.showAlertDialog(getActivity(), getActivity().getString(R.string.cancel_request), getActivity().getString(R.string.are_you_sure_you_want_cancel_requested_service), new Runnable() {
                                @Override
                                public void run() {
                                    cancelService(servicePets, id, item.getFirstRenderedService().getId(), position);
                                }
                            });
                        }

                        @Override
                        public void onConfirm(int position, ServicePet item) {
                            confirmServiceTaken(servicePets, id, item.getFirstRenderedService().getId(), position);
                        }
                    });
                    listViewServices.setAdapter(adapter);
                } else {
                    // On a non-2xx response the list keeps whatever adapter it had before and only
                    // a toast is shown.
                    AnimalAppApplication.showToastError( getActivity());
                }
            }

            @Override
            public void onFailure(Call<Responses.Services> call, Throwable t) {
                AndroUI.getInstance().stopProgressDialog();
                AnimalAppApplication.showToastError( getActivity());
            }
        });
    }

    /**
     * On success the list is rebuilt by fetching it again rather than by removing the row locally,
     * so the server's state is what the list shows.
     */
    private void cancelService(final List<ServicePet> servicePets, String idUser, String idRenderedService, final int i) {
        AndroUI.getInstance().startProgressDialog(getActivity());
        RestAPI.getInstance().cancelRenderedService(idUser, idRenderedService).enqueue(new Callback<Responses.RenderedService>() {
            @Override
            public void onResponse(Call<Responses.RenderedService> call, Response<Responses.RenderedService> response) {
                AndroUI.getInstance().stopProgressDialog();
                if (response.isSuccessful()) {
                    // Always reloads the requested list, since cancellation is only offered there.
                    getServices(R.id.menu_services_requested);
                } else {
                    AnimalAppApplication.showToastError(getActivity());
                }
            }

            @Override
            public void onFailure(Call<Responses.RenderedService> call, Throwable t) {
                AndroUI.getInstance().stopProgressDialog();
                AnimalAppApplication.showToastError(getActivity());
            }
        });
    }

    /**
     * Opens the comment dialog for one rendered service. Its result comes back through
     * onActivityResult under REQUEST_COMMENT_DIALOG. The extra keys are the contract with
     * CommentServiceDialogActivity.
     */
    private void confirmServiceTaken(final List<ServicePet> servicePets, String idUser, String idRenderedService, final int position) {
        Intent myIntent = new Intent(getActivity(), CommentServiceDialogActivity.class);
        myIntent.putExtra("id_user", idUser);
        myIntent.putExtra("id_service_request", idRenderedService);
        startActivityForResult(myIntent, REQUEST_COMMENT_DIALOG);
    }

    /**
     * Loads the services the user provided; the adapter here takes no action callbacks, so these
     * rows offer no cancel or confirm.
     */
    private void getServicesGivenByUser() {
        String id = AnimalApp.getInstance().getUser().getId();

        AndroUI.getInstance().startProgressDialog(getActivity());
        RestAPI.getInstance().getServicesGivenByUser(id).enqueue(new Callback<Responses.RenderedServices>() {
            @Override
            public void onResponse(Call<Responses.RenderedServices> call, Response<Responses.RenderedServices> response) {
                AndroUI.getInstance().stopProgressDialog();
                if (response.isSuccessful()) {

                    // getRenderedServices returns an ArrayList, which is passed straight to the
                    // adapter.
                    ArrayList<RenderedService> renderedServices = response.body().getRenderedServices();

                    RenderedServiceUserAdapter adapter = new RenderedServiceUserAdapter(renderedServices, getActivity());
                    listViewServices.setAdapter(adapter);
                } else {
                    AnimalAppApplication.showToastError(getActivity());
                }
            }

            @Override
            public void onFailure(Call<Responses.RenderedServices> call, Throwable t) {
                AndroUI.getInstance().stopProgressDialog();
                AnimalAppApplication.showToastError(getActivity());

            }
        });
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Implementa Interface
    ////////////////////////////////////////////////////////////////////////////////////////////////

    private AdapterView.OnItemClickListener itemClickListener() {
        return new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a dismissed dialog or an unrelated request code leaves the list
        // unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_COMMENT_DIALOG) {
            // Reloads the requested-services list the confirmation came from, then shows a receipt
            // alert with no follow-up action.
            getServices(R.id.menu_services_requested);
            AnimalAppApplication.showAlertDialog(getActivity(), getString(R.string.comment_received), getString(R.string.your_comment_has_been_received), null);
        }
    }

    /**
     * Takes no parameters; the arguments bundle is left empty.
     */
    public static ServicesUserFragment newInstance() {
        ServicesUserFragment fragment = new ServicesUserFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
}
