/*
 * Connects FragmentPetServices to its layout with Butter Knife. The constructor fills the toggle
 * bar and list fields and routes add-button clicks to onAddService; unbind undoes all three.
 */
package com.nordeto.distrito_appnimal.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordeto.distrito_appnimal.R;
import com.savvyapps.togglebuttonlayout.ToggleButtonLayout;

public class FragmentPetServices_ViewBinding implements Unbinder {
  private FragmentPetServices target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View view2131296307;

  @UiThread
  public FragmentPetServices_ViewBinding(final FragmentPetServices target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view throws here, and the quoted text names the field in the
    // message.
    target.toggleButtonServices = Utils.findRequiredViewAsType(source, R.id.toggleButtonServices, "field 'toggleButtonServices'", ToggleButtonLayout.class);
    target.listPetService = Utils.findRequiredViewAsType(source, R.id.listPetService, "field 'listPetService'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btnAddService, "method 'onAddService'");
    view2131296307 = view;
    // Debounced, so rapid repeat taps do not call onAddService several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddService();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentPetServices target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toggleButtonServices = null;
    target.listPetService = null;

    view2131296307.setOnClickListener(null);
    view2131296307 = null;
  }
}
