/*
 * Binds FragmentPublications' toggle bar and grid fields to their views by id and clears them on
 * unbind; no click handlers are wired here.
 */
package com.nordeto.distrito_appnimal.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordeto.distrito_appnimal.R;
import com.savvyapps.togglebuttonlayout.ToggleButtonLayout;

public class FragmentPublications_ViewBinding implements Unbinder {
  private FragmentPublications target;

  @UiThread
  public FragmentPublications_ViewBinding(FragmentPublications target, View source) {
    this.target = target;

    // Throws if the view is missing or of another type; the quoted text names the field in that
    // message.
    target.toggleButtonPublications = Utils.findRequiredViewAsType(source, R.id.toggleButtonPublications, "field 'toggleButtonPublications'", ToggleButtonLayout.class);
    target.recyclerNews = Utils.findRequiredViewAsType(source, R.id.recyclerNews, "field 'recyclerNews'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentPublications target = this.target;
    // Calling unbind twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toggleButtonPublications = null;
    target.recyclerNews = null;

  }
}
