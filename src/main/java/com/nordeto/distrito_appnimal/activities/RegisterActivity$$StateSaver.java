/*
 * Copies the three state-annotated fields of a RegisterActivity into a Bundle and back under the
 * keys "user", "imageProfile" and "urlImageProfile". save and restore must use matching keys and
 * types, so a renamed or retyped field needs both methods changed together.
 */
package com.nordeto.distrito_appnimal.activities;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;
import com.nordeto.distrito_appnimal.logic.User;

import java.io.File;
import java.util.HashMap;

public class RegisterActivity$$StateSaver<T extends com.nordeto.distrito_appnimal.activities.RegisterActivity> extends Injector.Object<T> {
  /**
   * Nothing is put in this map, so the helper uses its built-in handling for every field.
   */
  private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  private static final InjectionHelper HELPER = new InjectionHelper("com.nordeto.distrito_appnimal.activities.RegisterActivity$$StateSaver", BUNDLERS);

  @Override
  public void save(T target, Bundle state) {
    HELPER.putParcelable(state, "user", target.user);
    HELPER.putSerializable(state, "imageProfile", target.imageProfile);
    HELPER.putString(state, "urlImageProfile", target.urlImageProfile);
  }

  @Override
  public void restore(T target, Bundle state) {
    // These casts depend on save having stored a User parcelable and a File serializable under the
    // same keys.
    target.user = (User) HELPER.getParcelable(state, "user");
    target.imageProfile = (File)HELPER.getSerializable(state, "imageProfile");
    target.urlImageProfile = HELPER.getString(state, "urlImageProfile");
  }
}
