/*
 * Sections shown inside the profile screen reach their host through a cast, so they must be
 * attached to a ProfileUserActivity.
 */
package com.nordeto.distrito_appnimal.fragments.profile;

import android.net.Uri;

import com.nordeto.distrito_appnimal.activities.ProfileUserActivity;
import com.nordeto.distrito_appnimal.fragments.AnimalAppFragment;

/**
 * Base of the sections shown inside the profile screen.
 */
public class ProfileUserFragment extends AnimalAppFragment {

    public ProfileUserActivity getProfileActivity() {
        // Null while the fragment is detached.
        return (ProfileUserActivity) getActivity();
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
