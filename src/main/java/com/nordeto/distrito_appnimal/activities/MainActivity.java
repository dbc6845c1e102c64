/*
 * Hosts the bottom-navigation tabs, swapping a fragment into container_tab for each one. A single
 * toolbar button is reconfigured per tab to open either a filter screen or an information screen.
 * The adoptions, lost and found lists each keep their own Filter. goToFilterActivity picks one
 * from the current fragment, and onActivityResult stores the returned filter and applies it to
 * that same fragment. The selected tab and the three filters are @State fields handled by the
 * matching state saver. Opening the profile needs a logged-in user, otherwise the login dialog
 * comes first.
 */
package com.nordeto.distrito_appnimal.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evernote.android.state.State;
import com.nordeto.distrito_appnimal.AnimalAppApplication;
import com.nordeto.distrito_appnimal.R;
import com.nordeto.distrito_appnimal.extension.BottomNavigationViewHelper;
import com.nordeto.distrito_appnimal.fragments.AnimalAppFragment;
import com.nordeto.distrito_appnimal.fragments.FragmentAdoptions;
import com.nordeto.distrito_appnimal.fragments.FragmentLostFound;
import com.nordeto.distrito_appnimal.fragments.FragmentPetServices;
import com.nordeto.distrito_appnimal.fragments.FragmentPublications;
import com.nordeto.distrito_appnimal.fragments.FragmentZooAprendiendo;
import com.nordeto.distrito_appnimal.logic.AnimalApp;
import com.nordeto.distrito_appnimal.logic.Filter;

public class MainActivity extends AnimalAppActivity
        implements FragmentAdoptions.OnFragmentInteractionListener
        , FragmentPublications.OnFragmentInteractionListener
        , FragmentLostFound.OnFragmentInteractionListener
        , FragmentZooAprendiendo.OnFragmentInteractionListener
        , FragmentPetServices.OnFragmentInteractionListener
{

    /**
     * Holds the id of the last selected navigation item, not an index.
     */
    @State
    int menuSelected;
    @BindView(R.id.button_filter)
    ImageView buttonOptionRight;

    /**
     * Reassigned on each tab switch. Filter routing depends on its runtime type.
     */
    AnimalAppFragment currentFragment = null;

    /**
     * One filter per list, so switching tabs never carries a filter from one list to another.
     */
    @State
    Filter filterAdoptions = new Filter();
    @State
    Filter filterLost = new Filter();
    @State
    Filter filterFound = new Filter();

    /**
     * Request code that identifies the filter screen's result in onActivityResult.
     */
    public static final int REQUEST_CODE_FILTER = 3;

    public MainActivity(){
        // Adoptions is the default tab. onCreate selects whatever menuSelected holds when it runs.
        menuSelected = R.id.navigation_adoptions;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        showToolbar();

        final BottomNavigationView navigation = findViewById(R.id.navigation);
        BottomNavigationViewHelper.disableShiftMode(navigation);
        // The listener must be set before setSelectedItemId so that the initial selection also
        // loads its fragment.
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        navigation.setSelectedItemId(menuSelected);
    }

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // Popping the previous entry before adding a new one keeps tab transactions from
            // piling up on the back stack.
            fm.popBackStackImmediate();
            menuSelected = item.getItemId();
            switch (item.getItemId()) {
                case R.id.navigation_lost:
                    // The id is changed so onOptionRight can tell which action to run. The bound
                    // field already holds the view, so the new id does not affect it.
                    buttonOptionRight.setId(R.id.button_filter);
                    buttonOptionRight.setImageResource(R.drawable.top_btn_filter_uncheck);
                    buttonOptionRight.setVisibility(View.VISIBLE);
                    // Lost and found share FragmentLostFound. Which list it shows is read later
                    // through isLostFragment().
                    currentFragment = FragmentLostFound.newInstance();
                    ft.replace(R.id.container_tab, currentFragment).addToBackStack(null).commit();
                    return true;
                case R.id.navigation_adoptions:
                    buttonOptionRight.setId(R.id.button_filter);
                    buttonOptionRight.setImageResource(R.drawable.top_btn_filter_uncheck);
                    buttonOptionRight.setVisibility(View.VISIBLE);
                    currentFragment = FragmentAdoptions.newInstance();
                    ft.replace(R.id.container_tab, currentFragment).addToBackStack(null).commit();
                    return true;
                case R.id.navigation_news:
                    // News has no right-hand action, so the button is hidden and its id is left
                    // unchanged.
                    buttonOptionRight.setVisibility(View.INVISIBLE);
                    currentFragment = FragmentPublications.newInstance();
                    ft.replace(R.id.container_tab, currentFragment).addToBackStack(null).commit();
                    return true;
                case R.id.navigation_complaint:
                    buttonOptionRight.setId(R.id.button_info);
                    buttonOptionRight.setImageResource(R.drawable.ic_info_outline_24dp);
                    buttonOptionRight.setVisibility(View.VISIBLE);
                    currentFragment = FragmentZooAprendiendo.newInstance();
                    ft.replace(R.id.container_tab, currentFragment).addToBackStack(null).commit();
                    return true;
                case R.id.navigation_petservie:
                    buttonOptionRight.setId(R.id.button_info);
                    buttonOptionRight.setImageResource(R.drawable.ic_info_outline_24dp);
                    buttonOptionRight.setVisibility(View.VISIBLE);
                    currentFragment = FragmentPetServices.newInstance();
                    ft.replace(R.id.container_tab, currentFragment).addToBackStack(null).commit();
                    return true;
            }
            // Unknown items return false, so the navigation view does not mark them as selected.
            return false;
        }

    };

    public void onProfile(View view) {
        tryToGoToProfile();
    }

    public void onOptionRight(View view) {
        // Dispatch uses the id set by the navigation listener: filter for adoptions and
        // lost/found, info for the other two tabs.
        if (view.getId()==R.id.button_filter){
            goToFilterActivity();
        }else if (view.getId()==R.id.button_info){
            goToInfoActivity();
        }
    }

    private void goToInfoActivity() {
        final Intent intent = new Intent(this, InformationActivity.class);
        startActivity(intent);
    }

    private void goToFilterActivity(){
        final Intent intent = new Intent(this, FilterSearchActivity.class);

        // For any other fragment the filter stays null and no action is set.
        Filter filter = null;
        if (currentFragment instanceof FragmentAdoptions){
            filter = filterAdoptions;
            intent.setAction(FilterSearchActivity.ACTION_ADOTABLE);
        }
        else if (currentFragment instanceof FragmentLostFound){
            FragmentLostFound fragment = (FragmentLostFound)currentFragment;
            // Lost and found keep separate filters, chosen by the fragment's current mode.
            if (fragment.isLostFragment()){
                filter = filterLost;
                intent.setAction(FilterSearchActivity.ACTION_LOST);
            }
            else {
                filter = filterFound;
                intent.setAction(FilterSearchActivity.ACTION_FOUND);
            }
        }

        // Passes the current filter so the filter screen starts from it. The chosen filter comes
        // back under the same "filter" key.
        intent.putExtra("filter", filter);
        startActivityForResult(intent, REQUEST_CODE_FILTER);
    }


    private void tryToGoToProfile() {
        if (AnimalApp.getInstance().getUser() == null) {
            goToLoginActivityPopup();
            // Retry opening the profile once the login has finished
            runAfterLogin = new Runnable() {
                @Override
                public void run() {
                    tryToGoToProfile();
                    // Null is assigned after the retry, so any Runnable that the retry itself
                    // stored is cleared as well.
                    runAfterLogin = null;
                }
            };
        } else {
            goToUserProfileActivity();
        }
    }

    private void goToUserProfileActivity() {
        Intent intent = new Intent(this, ProfileUserActivity.class);
        // The profile screen receives the logged-in user under "user".
        intent.putExtra("user", AnimalApp.getInstance().getUser());
        startActivity(intent);
    }


    @Override
    public void onFragmentInteraction(Uri uri) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK) {
            if (REQUEST_CODE_FILTER==requestCode){
                final Bundle extras = data.getExtras();//general data
                if (currentFragment!=null && currentFragment instanceof FragmentAdoptions){
                    // The returned filter replaces the stored one before being applied, so the
                    // next filter screen opens with it.
                    filterAdoptions = extras.getParcelable("filter");
                    currentFragment.applyFilter(filterAdoptions);
                }else if (currentFragment!=null && currentFragment instanceof FragmentLostFound){
                    final FragmentLostFound fragment = (FragmentLostFound)currentFragment;
                    final Filter filter = extras.getParcelable("filter");
                    // The mode is read at result time, so the filter goes to the list that is
                    // currently shown.
                    if (fragment.isLostFragment()){
                        filterLost = filter;
                        currentFragment.applyFilter(filterLost);
                    }else{
                        filterFound = filter;
                        currentFragment.applyFilter(filterFound);
                    }

                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not pop fragments here. It asks for confirmation and hands the dialog a
        // Runnable that finishes the activity.
        AnimalAppApplication.showAlertDialog(this, getString(R.string.to_exit_question), getString(R.string.are_you_sure_you_want_exit_app), new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    /**
     * The getters return the stored objects themselves, so changes made through them alter the
     * state that gets saved.
     */
    public Filter getFilterAdoptions() {
        return filterAdoptions;
    }

    public Filter getFilterLost() {
        return filterLost;
    }

    public Filter getFilterFound() {
        return filterFound;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
