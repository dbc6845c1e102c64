/*
 * Saves TutorialActivity's launchHomeAfterClose flag into a state Bundle and reads it back on
 * restore. Both go through one InjectionHelper, built once in the static block with an empty
 * bundler map.
 */
package com.nordeto.distrito_appnimal.activities;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class TutorialActivity$$StateSaver<T extends TutorialActivity> extends Injector.Object<T> {

  private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  private static final InjectionHelper HELPER;

  public void save(T target, Bundle state) {
    // Save and restore must use the same key; if they differ, restore gets the Bundle's default
    // instead of the saved flag.
    HELPER.putBoolean(state, "launchHomeAfterClose", target.launchHomeAfterClose);
  }

  public void restore(T target, Bundle state) {
    target.launchHomeAfterClose = HELPER.getBoolean(state, "launchHomeAfterClose");
  }

  static {
    HELPER = new InjectionHelper("com.nordeto.distrito_appnimal.activities.TutorialActivity$$StateSaver", BUNDLERS);
  }
}
