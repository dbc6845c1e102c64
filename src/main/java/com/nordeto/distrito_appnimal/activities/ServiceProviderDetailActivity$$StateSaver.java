/*
 * Copies the activity's @State field servicePet into the instance-state Bundle and back. The
 * "servicePet" key must match in save and restore. Restore overwrites the field, including any
 * value onCreate already set from the intent extras.
 */
package com.nordeto.distrito_appnimal.activities;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;
import com.nordeto.distrito_appnimal.logic.ServicePet;

import java.util.HashMap;

public class ServiceProviderDetailActivity$$StateSaver<T extends ServiceProviderDetailActivity>
    extends Injector.Object<T> {
  private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();

  private static final InjectionHelper HELPER = new InjectionHelper("com.nordeto.distrito_appnimal.activities.ServiceProviderDetailActivity$$StateSaver", BUNDLERS);

  @Override
  public void save(T target, Bundle state) {
    // The target must be a ServiceProviderDetailActivity or a subclass; the type bound T
    // guarantees this.
    HELPER.putParcelable(state, "servicePet", target.servicePet);
  }

  @Override
  public void restore(T target, Bundle state) {
    target.servicePet = HELPER.<ServicePet>getParcelable(state, "servicePet");
  }
}
