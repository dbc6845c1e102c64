/*
 * Copies MainActivity's three filters and its selected tab into a Bundle and back. save() writes
 * each field under a key equal to its name, and restore() reads the same keys into the fields.
 * Renaming a key on only one side breaks restoring.
 */
package com.nordeto.distrito_appnimal.activities;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;
import com.nordeto.distrito_appnimal.logic.Filter;

import java.util.HashMap;

public class MainActivity$$StateSaver<T extends MainActivity> extends Injector.Object<T>
{
    /**
     * No custom bundlers are registered, so the map reaches the helper empty.
     */
    private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
    private static final InjectionHelper HELPER = new InjectionHelper("com.nordeto.distrito_appnimal.activities.MainActivity$$StateSaver", BUNDLERS);

    @Override
    public void save(T target, Bundle state)
    {
        HELPER.putParcelable(state, "filterAdoptions", target.filterAdoptions);
        HELPER.putParcelable(state, "filterFound", target.filterFound);
        HELPER.putParcelable(state, "filterLost", target.filterLost);
        HELPER.putInt(state, "menuSelected", target.menuSelected);
    }

    @Override
    public void restore(T target, Bundle state)
    {
        // Parcelables come back untyped, hence the cast to Filter.
        target.filterAdoptions = (Filter) HELPER.getParcelable(state, "filterAdoptions");
        target.filterFound = (Filter) HELPER.getParcelable(state, "filterFound");
        target.filterLost = (Filter) HELPER.getParcelable(state, "filterLost");
        target.menuSelected = HELPER.getInt(state, "menuSelected");
    }
}
