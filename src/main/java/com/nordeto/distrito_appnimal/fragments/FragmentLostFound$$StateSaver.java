/*
 * Copies the pets list of a FragmentLostFound into a Bundle and back under the key "pets", through
 * one shared InjectionHelper, so that save and restore always use the same key.
 */
package com.nordeto.distrito_appnimal.fragments;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class FragmentLostFound$$StateSaver<T extends FragmentLostFound> extends Injector.Object<T> {
    private static final HashMap<String,Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
    private static final InjectionHelper HELPER = new InjectionHelper("com.nordeto.distrito_appnimal.fragments.FragmentLostFound$$StateSaver",BUNDLERS);
    @SuppressWarnings("unchecked")
    public void restore(T target, Bundle state) {
        // Restore reads back the list that save stored under this same key.
        target.pets = HELPER.getParcelableArrayList(state, "pets");
    }
    public void save(T target, Bundle state) {
        // Writes the current list, empty or filled, as a parcelable array list.
        HELPER.putParcelableArrayList(state, "pets", target.pets);
    }
}
