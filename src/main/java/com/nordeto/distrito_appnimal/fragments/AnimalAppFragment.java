package com.nordeto.distrito_appnimal.fragments;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.nordeto.distrito_appnimal.activities.AnimalAppActivity;
import com.nordeto.distrito_appnimal.activities.LoginDialogActivity;
import com.nordeto.distrito_appnimal.activities.MainActivity;
import com.nordeto.distrito_appnimal.activities.PetDetailActivity;
import com.nordeto.distrito_appnimal.logic.Filter;
import com.nordeto.distrito_appnimal.logic.Pet;

/**
 * Base for the app's fragments. It opens pet detail and the login popup, and holds an action that
 * runs once login succeeds.
 */
public class AnimalAppFragment extends Fragment {


    /**
     * Subclasses set this before opening the login popup. It runs only when REQUEST_LOGIN returns
     * RESULT_OK, and is kept as is if login is cancelled.
     */
    protected Runnable runAfterLogin;
    private Filter filter = null;

    /**
     * Throws ClassCastException if the host activity is not a MainActivity.
     */
    public MainActivity getMainActivity(){
        return ((MainActivity) getActivity());
    }

    /**
     * Does nothing under any other host, so it can be called from any activity.
     */
    public void setImageTitleToolbar(int resourceDrawable){
        if(getActivity() instanceof MainActivity){
            getMainActivity().setImageTitleToolbar(resourceDrawable);
        }
    }

    protected void goToPetDetail(Pet selectedPet){
        Intent intent = new Intent(getActivity(), PetDetailActivity.class);
        // Paso el animal por intent
        intent.putExtra("pet", selectedPet);
        startActivity(intent);
    }

    public void goToLoginActivityPopup(){
        Intent intent = new Intent(getActivity(), LoginDialogActivity.class);
        startActivityForResult(intent, AnimalAppActivity.REQUEST_LOGIN);
    }

    public void applyFilter(Filter filter){
        this.filter = filter;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Subclasses must not use REQUEST_LOGIN's code for other activities, or a pending
        // runAfterLogin would run on their results.
        if(resultCode == Activity.RESULT_OK && requestCode == AnimalAppActivity.REQUEST_LOGIN){
            // Si se logueo bien me fijo si hay algo pendiente para loguearme
            if(runAfterLogin != null){
                runAfterLogin.run();
            }
        }

    }

    public Filter getFilter(){
        return filter;
    }
}
