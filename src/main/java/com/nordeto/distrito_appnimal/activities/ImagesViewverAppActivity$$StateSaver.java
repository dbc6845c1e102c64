/*
 * Saves the image viewer's current position and its list of image Uris into a Bundle under the
 * keys position and images, and restores them into the same fields. Both methods must agree on
 * keys and types, and position is stored as an int.
 */
package com.nordeto.distrito_appnimal.activities;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class ImagesViewverAppActivity$$StateSaver<T extends com.nordeto.distrito_appnimal.activities.ImagesViewverAppActivity> extends Injector.Object<T> {
  private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();

  private static final InjectionHelper HELPER = new InjectionHelper("com.nordeto.distrito_appnimal.activities.ImagesViewverAppActivity$$StateSaver", BUNDLERS);

  @Override public void save(T target, Bundle state) {
    HELPER.putInt(state, "position", target.position);
    HELPER.putParcelableArrayList(state, "images", target.images);

  }

  @Override public void restore(T target, Bundle state) {
    target.position = HELPER.getInt(state, "position");
    target.images = HELPER.getParcelableArrayList(state, "images");

  }
}
