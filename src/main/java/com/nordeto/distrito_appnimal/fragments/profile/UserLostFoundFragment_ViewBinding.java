/*
 * Connects UserLostFoundFragment's toggle and pet list fields to views in the inflated root when
 * constructed, and clears them on unbind, which may run only once per instance.
 */
package com.nordeto.distrito_appnimal.fragments.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordeto.distrito_appnimal.R;
import com.savvyapps.togglebuttonlayout.ToggleButtonLayout;

public class UserLostFoundFragment_ViewBinding implements Unbinder {
  private UserLostFoundFragment target;

  @UiThread
  public UserLostFoundFragment_ViewBinding(UserLostFoundFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view has another type, naming the field
    // in the message.
    target.toggleButtonActivity = Utils.findRequiredViewAsType(source, R.id.toggleButtonActivity, "field 'toggleButtonActivity'", ToggleButtonLayout.class);
    target.listViewPets = Utils.findRequiredViewAsType(source, R.id.listViewPets, "field 'listViewPets'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserLostFoundFragment target = this.target;
    // Guards against a second unbind after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toggleButtonActivity = null;
    target.listViewPets = null;
  }
}
