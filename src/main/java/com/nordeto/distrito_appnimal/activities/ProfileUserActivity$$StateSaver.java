/*
 * Saves the profile screen's user into a Bundle under the key "user" and reads it back into the
 * same field when the screen's state is restored.
 */
package com.nordeto.distrito_appnimal.activities;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;
import com.nordeto.distrito_appnimal.logic.User;

import java.util.HashMap;

public class ProfileUserActivity$$StateSaver<T extends ProfileUserActivity>
        extends Injector.Object<T> {

    private final static HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();
    private final static InjectionHelper HELPER = new InjectionHelper("com.nordeto.distrito_appnimal.activities.ProfileUserActivity$$StateSaver", BUNDLERS);

    @Override
    public void save(T target, Bundle state) {
        HELPER.putParcelable(state, "user", target.user);
    }

    @Override
    public void restore(T target, Bundle state) {
        // The cast relies on save having stored a User under this same key.
        target.user = (User) HELPER.getParcelable(state, "user");
    }
}
