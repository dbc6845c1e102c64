/*
 * Copies the activity's three @State fields (pet, user and partFormVisible) into a Bundle and back
 * through the state library's InjectionHelper. Both methods use the same string keys, so a
 * restored activity gets back the pet, the user and the form step that were saved.
 */
package com.nordeto.distrito_appnimal.activities;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;
import com.nordeto.distrito_appnimal.logic.Pet;
import com.nordeto.distrito_appnimal.logic.User;

import java.util.HashMap;

public class RequestAdoptionDialogActivity$$StateSaver<T extends RequestAdoptionDialogActivity> extends Injector.Object<T> {

    /**
     * Stays empty here, because none of the three fields is registered with a custom bundler.
     */
    private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();
    private static final InjectionHelper HELPER = new InjectionHelper("com.nordeto.distrito_appnimal.activities.RequestAdoptionDialogActivity$$StateSaver", BUNDLERS);

    @Override
    public void save(T activity, Bundle bundle) {
        HELPER.putParcelable(bundle, "pet", activity.pet);
        HELPER.putParcelable(bundle, "user", activity.user);
        HELPER.putInt(bundle, "partFormVisible", activity.partFormVisible);
    }

    @Override
    public void restore(T activity, Bundle bundle) {
        // The casts match what save stored under the same keys.
        activity.pet = (Pet) HELPER.getParcelable(bundle, "pet");
        activity.user = (User) HELPER.getParcelable(bundle, "user");
        activity.partFormVisible = HELPER.getInt(bundle, "partFormVisible");
    }
}
