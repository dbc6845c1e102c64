/*
 * Stores the information screen's publication list in a Bundle under the key publications and
 * reads it back into the same field. restore replaces the field with whatever the Bundle holds
 * under that key.
 */
package com.nordeto.distrito_appnimal.activities;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class InformationActivity$$StateSaver<T extends com.nordeto.distrito_appnimal.activities.InformationActivity> extends Injector.Object<T> {
  private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();

  private static final InjectionHelper HELPER = new InjectionHelper("com.nordeto.distrito_appnimal.activities.InformationActivity$$StateSaver", BUNDLERS);

  @Override public void save(T target, Bundle state) {
    HELPER.putParcelableArrayList(state, "publications", target.publications);

  }

  @Override public void restore(T target, Bundle state) {
    target.publications = HELPER.getParcelableArrayList(state, "publications");

  }
}
