/*
 * Saves the fragment's publication field into a Bundle under the key "publication" and restores it
 * from the same key, so the loaded publication survives when the fragment is recreated. The save
 * and restore steps must use the same key, and both cast the value to Publication.
 */
package com.nordeto.distrito_appnimal.fragments.profile;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;
import com.nordeto.distrito_appnimal.logic.Publication;

import java.util.HashMap;

public class WantToHelpFragment$$StateSaver<T extends WantToHelpFragment> extends Injector.Object<T> {
  private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final InjectionHelper HELPER = new InjectionHelper("com.nordeto.distrito_appnimal.fragments.profile.WantToHelpFragment$$StateSaver", BUNDLERS);

  @Override
  public void save(T target, Bundle state) {
    HELPER.putParcelable(state, "publication", ((Publication)target.publication));
  }

  @Override
  public void restore(T target, Bundle state) {
    target.publication = (((Publication)HELPER.getParcelable(state, "publication")));
  }
}
