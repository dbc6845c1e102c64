/*
 * Copies the fragment's publications list into a Bundle under the key "publications" and reads it
 * back from there, so the list outlives recreation of the fragment. Because both methods use the
 * same key, renaming it in only one place would lose the list.
 */
package com.nordeto.distrito_appnimal.fragments;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class FragmentZooAprendiendo$$StateSaver<T extends FragmentZooAprendiendo>
    extends Injector.Object<T>
{
  private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap();
  private static final InjectionHelper HELPER = new InjectionHelper("com.nordeto.distrito_appnimal.fragments.FragmentZooAprendiendo$$StateSaver", BUNDLERS);
  
  @Override
  public void save(T fragment, Bundle bundle)
  {
    this.HELPER.putParcelableArrayList(bundle, "publications", fragment.publications);
  }
  
  @Override
  public void restore(T fragment, Bundle bundle)
  {
    // Replaces the field with whatever the bundle holds, discarding the empty list the field
    // starts with.
    fragment.publications = this.HELPER.getParcelableArrayList(bundle, "publications");
  }
}
