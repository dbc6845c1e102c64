/*
 * Saves the chooser's donation element list into a Bundle under "donationElements" and reads it
 * back from the same key, so the fetched list survives recreation. The elements travel as
 * parcelables.
 */
package com.nordeto.distrito_appnimal.activities;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class PrepareDonationDialogActivity$$StateSaver<T extends PrepareDonationDialogActivity> extends Injector.Object<T> {
  private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  private static final InjectionHelper HELPER = new InjectionHelper(PrepareDonationDialogActivity$$StateSaver.class.getName(), BUNDLERS);

  @Override
  public void save(T injectionTarget, Bundle state) {
    HELPER.putParcelableArrayList(state, "donationElements", injectionTarget.donationElements);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void restore(T injectionTarget, Bundle state) {
    // Restoring replaces the field's initial empty list with whatever list the Bundle holds under
    // that key.
    injectionTarget.donationElements = HELPER.getParcelableArrayList(state, "donationElements");
  }
}
