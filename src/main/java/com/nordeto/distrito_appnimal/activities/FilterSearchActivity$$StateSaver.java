/*
 * Copies the filter screen's filter, action and location list into a Bundle under the keys filter,
 * action and locations, and reads them back into the same fields. save and restore must use
 * matching keys: renaming one without the other would leave restore finding nothing under it.
 */
package com.nordeto.distrito_appnimal.activities;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;
import com.nordeto.distrito_appnimal.logic.Filter;

import java.util.HashMap;

public class FilterSearchActivity$$StateSaver<T extends com.nordeto.distrito_appnimal.activities.FilterSearchActivity> extends Injector.Object<T> {
  private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();

  private static final InjectionHelper HELPER = new InjectionHelper("com.nordeto.distrito_appnimal.activities.FilterSearchActivity$$StateSaver", BUNDLERS);

  @Override public void save(T target, Bundle state) {
    HELPER.putParcelable(state, "filter", target.filter);
    HELPER.putString(state, "action", target.action);
    HELPER.putParcelableArrayList(state, "locations", target.locations);

  }

  @Override public void restore(T target, Bundle state) {
    // The stored Parcelable comes back untyped, so it is cast to Filter.
    target.filter = (Filter) HELPER.getParcelable(state, "filter");
    target.action = HELPER.getString(state, "action");
    target.locations = HELPER.getParcelableArrayList(state, "locations");

  }
}
