/*
 * Saves the fragment's pets list into a Bundle under "pets" and restores it under the same key, so
 * the lost and found list survives the fragment being recreated.
 */
package com.nordeto.distrito_appnimal.fragments.profile;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class UserLostFoundFragment$$StateSaver<T extends UserLostFoundFragment> extends Injector.Object<T> {
  private static final HashMap<String, Bundler<?>> BUNDLERS
      = new HashMap<>();

  private static final InjectionHelper HELPER = new InjectionHelper("com.nordeto.distrito_appnimal.fragments.profile.UserLostFoundFragment$$StateSaver", BUNDLERS);

  @Override
  public void save(T target, Bundle state) {
    // Stored as a parcelable ArrayList, so Pet must be Parcelable; the key must match the one used
    // in restore.
    HELPER.putParcelableArrayList(state, "pets", target.pets);
  }

  @Override
  public void restore(T target, Bundle state) {
    target.pets = HELPER.getParcelableArrayList(state, "pets");
  }
}
