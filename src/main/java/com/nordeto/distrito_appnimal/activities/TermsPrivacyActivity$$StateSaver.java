/*
 * Copies the activity's publication (a Parcelable) and action (a String) into the instance-state
 * Bundle and back, each under a key that matches its field name. restore overwrites both fields,
 * including the ACTION_TERMS default that action gets at construction.
 */
package com.nordeto.distrito_appnimal.activities;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;
import com.nordeto.distrito_appnimal.logic.Publication;

import java.util.HashMap;

public class TermsPrivacyActivity$$StateSaver<T extends TermsPrivacyActivity> extends Injector.Object<T> {
  private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  private static final InjectionHelper HELPER = new InjectionHelper("com.nordeto.distrito_appnimal.activities.TermsPrivacyActivity$$StateSaver", BUNDLERS);

  @Override
  public void save(T target, Bundle state) {
    HELPER.putParcelable(state, "publication", target.publication);
    HELPER.putString(state, "action", target.action);
  }

  @Override
  public void restore(T target, Bundle state) {
    target.publication = HELPER.<Publication>getParcelable(state, "publication");
    target.action = HELPER.getString(state, "action");
  }
}
