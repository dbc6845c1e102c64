/*
 * Copies the fragment's services list into a Bundle on save and back into the field on restore, so
 * the list loaded from the server survives recreation of the fragment. Both methods must use the
 * same "services" key.
 */
package com.nordeto.distrito_appnimal.fragments;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class FragmentPetServices$$StateSaver<T extends com.nordeto.distrito_appnimal.fragments.FragmentPetServices> extends Injector.Object<T> {

  private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final InjectionHelper HELPER = new InjectionHelper("com.nordeto.distrito_appnimal.fragments.FragmentPetServices$$StateSaver", BUNDLERS);

  public void save(T target, Bundle state) {
    HELPER.putParcelableArrayList(state, "services", target.services);
  }

  public void restore(T target, Bundle state) {
    target.services = HELPER.getParcelableArrayList(state, "services");
  }
}
