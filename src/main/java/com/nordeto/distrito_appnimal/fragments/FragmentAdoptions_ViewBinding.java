/*
 * Binds and clears the list view of a FragmentAdoptions. The constructor looks up listViewPets in
 * the inflated view and stores it in list_pets, and unbind sets the field back to null.
 */
package com.nordeto.distrito_appnimal.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordeto.distrito_appnimal.R;

public class FragmentAdoptions_ViewBinding implements Unbinder {
  private FragmentAdoptions target;

  @UiThread
  public FragmentAdoptions_ViewBinding(FragmentAdoptions target, View source) {
    this.target = target;

    target.list_pets = Utils.findRequiredViewAsType(source, R.id.listViewPets, "field 'list_pets'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAdoptions target = this.target;
    // A second unbind throws, because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list_pets = null;
  }
}
