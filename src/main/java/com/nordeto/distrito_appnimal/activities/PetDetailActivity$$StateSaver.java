/*
 * Copies the detail screen's pet into a saved-state Bundle under the key "pet" and reads it back
 * from the same key, so the activity's pet field survives recreation. Both methods must use the
 * same key.
 */
package com.nordeto.distrito_appnimal.activities;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;
import com.nordeto.distrito_appnimal.logic.Pet;

import java.util.HashMap;

public class PetDetailActivity$$StateSaver<T extends PetDetailActivity> extends Injector.Object<T> {
  /**
   * No custom bundlers are registered here, so the parcelable goes through the helper's default
   * handling.
   */
  private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  private static final InjectionHelper HELPER = new InjectionHelper(PetDetailActivity$$StateSaver.class.getName(), BUNDLERS);

  @Override
  public void save(T injectionTarget, Bundle state) {
    HELPER.putParcelable(state, "pet", injectionTarget.pet);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void restore(T injectionTarget, Bundle state) {
    injectionTarget.pet = (Pet)HELPER.getParcelable(state, "pet");
  }
}
