/*
 * Binds and clears the four views of a FragmentLostFound. The constructor looks up each view by id
 * in the inflated layout and assigns the matching field, and unbind sets all four back to null.
 * Every lookup uses findRequiredViewAsType, so a layout missing one of these ids fails at bind
 * time instead of later, when the field is first used.
 */
package com.nordeto.distrito_appnimal.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordeto.distrito_appnimal.R;
import com.savvyapps.togglebuttonlayout.ToggleButtonLayout;

public class FragmentLostFound_ViewBinding implements Unbinder {
  private FragmentLostFound target;

  @UiThread
  public FragmentLostFound_ViewBinding(FragmentLostFound target, View source) {
    this.target = target;

    target.textReportType = Utils.findRequiredViewAsType(source, R.id.textReportType, "field 'textReportType'", TextView.class);
    target.btnNew = Utils.findRequiredViewAsType(source, R.id.btnAddLostFound, "field 'btnNew'", FloatingActionButton.class);
    target.listLost = Utils.findRequiredViewAsType(source, R.id.listLost, "field 'listLost'", ListView.class);
    // The toggle layout must be bound before onCreateView installs its listener and selects a tab.
    target.toggleButtonLostFound = Utils.findRequiredViewAsType(source, R.id.toggleButtonLostFound, "field 'toggleButtonLostFound'", ToggleButtonLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentLostFound target = this.target;
    // Unbinding twice throws, because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textReportType = null;
    target.btnNew = null;
    target.listLost = null;
    target.toggleButtonLostFound = null;
  }
}
