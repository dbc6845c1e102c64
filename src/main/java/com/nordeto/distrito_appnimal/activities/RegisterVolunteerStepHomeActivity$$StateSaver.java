/*
 * Copies the activity's user and action fields into a Bundle under the keys "user" and "action",
 * and reads them back from it. This keeps the passed user and the chosen request type across a
 * rebuild of the activity. save and restore must use the same keys, and the user comes back as a
 * Parcelable cast to User.
 */
package com.nordeto.distrito_appnimal.activities;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;
import com.nordeto.distrito_appnimal.logic.User;

import java.util.HashMap;

public class RegisterVolunteerStepHomeActivity$$StateSaver<T extends RegisterVolunteerStepHomeActivity>
        extends Injector.Object<T> {
    /**
     * No custom bundlers are added here, so both fields go through the helper's built-in
     * parcelable and string methods.
     */
    private final static HashMap<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
    private final static InjectionHelper HELPER = new InjectionHelper("com.nordeto.distrito_appnimal.activities.RegisterVolunteerStepHomeActivity$$StateSaver", BUNDLERS);


    public void save(T object, Bundle outState) {
        HELPER.putParcelable(outState,"user", object.user);
        HELPER.putString(outState, "action", object.action);
    }

    public void restore(T object, Bundle savedState) {
        object.user = (User) HELPER.getParcelable(savedState,"user");
        object.action = HELPER.getString(savedState, "action");
    }
}
