/*
 * Lets the user pick search criteria for a pet listing and returns them to the calling screen as a
 * Filter. onCreate reads the intent action and any earlier filter. configureUI then hides the
 * controls that do not apply to that action and pre-fills the rest, while getLocalitys loads the
 * locality list from the server and paint fills the spinner once it arrives. Pressing apply runs
 * applyFilter, which reads every control into a new Filter, and returnToBack hands it back with
 * RESULT_OK. filter, action and locations are kept across recreation.
 */
package com.nordeto.distrito_appnimal.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evernote.android.state.State;
import com.gyros.androutils.AndroUI;
import com.nordeto.distrito_appnimal.AnimalAppApplication;
import com.nordeto.distrito_appnimal.R;
import com.nordeto.distrito_appnimal.logic.Filter;
import com.nordeto.distrito_appnimal.logic.Location;
import com.nordeto.distrito_appnimal.logic.Pet;
import com.nordeto.distrito_appnimal.network.Responses;
import com.nordeto.distrito_appnimal.network.RestAPI;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FilterSearchActivity extends AnimalAppActivity {

    /**
     * configureUI compares the intent action against these values ignoring case; any other value
     * leaves every control visible.
     */
    public static final String ACTION_ADOTABLE = "adoptable";
    public static final String ACTION_FOUND = "found";
    public static final String ACTION_LOST = "lost";

    /**
     * Earlier criteria passed in under the extra key filter; they are used only to pre-fill the
     * controls and the spinner selection, and applyFilter builds a separate Filter instead of
     * changing this one.
     */
    @State
    Filter filter;

    @BindView(R.id.editName) EditText editName;
    @BindView(R.id.textMicroship) TextView textMicroship;
    @BindView(R.id.editMicrochip) EditText editMicrochip;

    @BindView(R.id.toggleButtonCat) ToggleButton toggleButtonCat;
    @BindView(R.id.toggleButtonDog) ToggleButton toggleButtonDog;

    @BindView(R.id.textTitle3) TextView textLabelHapiness;
    @BindView(R.id.imageViewSad) ImageView imageViewSad;
    @BindView(R.id.imageViewHappy) ImageView imageViewHappy;
    @BindView(R.id.seekBarHappiness) SeekBar seekBarHappiness;

    @BindView(R.id.spinnerLocality) Spinner spinnerLocality;

    /**
     * Spinner entries, replaced by the server list with a placeholder inserted at index 0.
     */
    @State
    ArrayList<Location> locations = new ArrayList<>();

    /**
     * Starts as ACTION_ADOTABLE, but onCreate overwrites it with the intent's action.
     */
    @State
    String action = ACTION_ADOTABLE;


    /*
    Life Cycle
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_search);
        ButterKnife.bind(this);
        showToolbarBack();
        setTitleToolbar(R.string.searchs_and_filters);

        // Without extras, filter is not set from the intent and the form is not pre-filled.
        Bundle extras = getIntent().getExtras();
        action = getIntent().getAction();

        if (extras != null){
            filter = extras.getParcelable("filter");
        }

        configureUI();
        getLocalitys();

    }

    private void configureUI(){

        //Search for hapiness level is only for Adotables Search
        if (action.equalsIgnoreCase(ACTION_LOST)){
            seekBarHappiness.setVisibility(View.GONE);
            textLabelHapiness.setVisibility(View.GONE);
            imageViewSad.setVisibility(View.GONE);
            imageViewHappy.setVisibility(View.GONE);
        }else if (action.equalsIgnoreCase(ACTION_FOUND)){
            seekBarHappiness.setVisibility(View.GONE);
            textLabelHapiness.setVisibility(View.GONE);
            imageViewSad.setVisibility(View.GONE);
            imageViewHappy.setVisibility(View.GONE);

            editMicrochip.setVisibility(View.GONE);
            textMicroship.setVisibility(View.GONE);
        }

        if (filter != null){
            editName.setText(filter.getName());
            editMicrochip.setText(filter.getMicrochip());

            if (filter.isDog()){
                toggleButtonDog.setChecked(true);
            }else if (filter.isCat()){
                toggleButtonCat.setChecked(true);
            }

            seekBarHappiness.setProgress(filter.getHappinessLevel());

        }

        // The two toggles act as an optional single choice: checking one clears the other, while
        // unchecking either leaves both off. These listeners are attached after the pre-fill
        // above, so setting the initial state does not trigger them.
        toggleButtonCat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    toggleButtonDog.setChecked(false);
                }
            }
        });

        toggleButtonDog.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    toggleButtonCat.setChecked(false);
                }
            }
        });



    }

    /*
    Rest Call
     */


    private void getLocalitys(){

        // Show progress dialog
        AndroUI.getInstance().startProgressDialog(this);

        // The request is enqueued, so the result arrives later in a callback; the progress dialog
        // started above is stopped on both the response and the failure path.
        Call<Responses.Locations>  call = RestAPI.getInstance().getLocalitys();

        call.enqueue(new Callback<Responses.Locations>() {
            @Override
            public void onResponse(Call<Responses.Locations> call, Response<Responses.Locations> response) {
                // Dismiss progress dialog
                AndroUI.getInstance().stopProgressDialog();
                if (response.isSuccessful()){
                    // The server list replaces the field, then a Location with only its name set
                    // goes in at index 0, so the spinner opens on that placeholder entry.
                    locations = response.body().getLocations();
                    //Add "Selecionar" in the begin
                    Location select = new Location();
                    select.setName("Seleccionar");
                    locations.add(0, select);
                    paint();
                }else{
                    // paint is not called on an error reply, so the spinner gets no adapter from
                    // this request.
                    AnimalAppApplication.showToastError(getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<Responses.Locations> call, Throwable t) {
                // Dismiss progress dialog
                AndroUI.getInstance().stopProgressDialog();
                AnimalAppApplication.showToastError(getApplicationContext());
            }
        });

    }

    /**
     * Binds locations to the spinner and, when an earlier filter exists, selects the entry that
     * Location.getPositionInList returns for that filter's location id.
     */
    private void paint(){

        ArrayAdapter<Location> spinnerAdapter = new ArrayAdapter<Location>(this,
                R.layout.simple_spinner_item, locations);
        spinnerAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        spinnerLocality.setAdapter(spinnerAdapter);

        if (filter != null){
            int pos = Location.getPositionInList(locations, filter.getLocationId());
            spinnerLocality.setSelection(pos);
        }

    }


    /*
    On Click Methods
     */


    public void onApplyFilter(View view){

        // The clicked view is ignored; all input is read from the bound controls.
        applyFilter();
    }


    /*
    Filter
     */

    private void applyFilter(){

        // Happiness is read even when its controls are hidden, so lost and found searches still
        // carry the seek bar's current progress.
        int hapinessLevel = seekBarHappiness.getProgress();

        // Text that is blank after trimming becomes null, but non-blank text is passed untrimmed,
        // so "  Rex " stays "  Rex ".
        String name =  !editName.getText().toString().trim().isEmpty() ?
                editName.getText().toString() : null;

        String microchip = !editMicrochip.getText().toString().trim().isEmpty() ?
                editMicrochip.getText().toString() : null;

        String specie = null;
        // If neither is checked, the species stays null.
        if (toggleButtonDog.isChecked()){
            specie = Pet.ID_DOG;
        }
        // The cat check runs second, so it would override dog if both were checked; the toggle
        // listeners keep only one checked through user clicks.
        if (toggleButtonCat.isChecked()){
            specie = Pet.ID_CAT;
        }

        // With the placeholder selected, the id comes from that placeholder entry; with no
        // adapter, getSelectedItem returns null and locationId is null.
        Location selectedLocality = (Location) spinnerLocality.getSelectedItem();
        String locationId = selectedLocality != null ? selectedLocality.getId() : null;


        Filter myFilters = new Filter();
        myFilters.setName(name);
        myFilters.setMicrochip(microchip);
        myFilters.setSpecieId(specie);
        myFilters.setHappinessLevel(hapinessLevel);
        myFilters.setLocationId(locationId);




        returnToBack(myFilters);

    }

    /*
    Navigation
     */

    private void returnToBack(Filter filter){


        // The result goes back under the same extra key, filter, that onCreate reads.
        Intent intent = new Intent();
        intent.putExtra("filter", filter);
        setResult(RESULT_OK, intent);
        finish();
    }

}
