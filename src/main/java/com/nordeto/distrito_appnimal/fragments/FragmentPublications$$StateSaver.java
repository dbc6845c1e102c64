/*
 * Saves the fragment's publications list into a Bundle under the "publications" key and reads it
 * back into the field on restore, so the last loaded list survives recreation. Both methods must
 * use the same key.
 */
package com.nordeto.distrito_appnimal.fragments;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class FragmentPublications$$StateSaver<T extends com.nordeto.distrito_appnimal.fragments.FragmentPublications> extends Injector.Object<T> {

  private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final InjectionHelper HELPER = new InjectionHelper("com.nordeto.distrito_appnimal.fragments.FragmentPublications$$StateSaver", BUNDLERS);

  public void save(T target, Bundle state) {
    HELPER.putParcelableArrayList(state, "publications", target.publications);
  }

  public void restore(T target, Bundle state) {
    target.publications = HELPER.getParcelableArrayList(state, "publications");
  }
}
