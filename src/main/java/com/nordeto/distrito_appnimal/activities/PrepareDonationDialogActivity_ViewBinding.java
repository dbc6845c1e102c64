/*
 * Connects the donation dialog screen's four fields to views found by id in its layout, and clears
 * them again on unbind. Every lookup is required, so binding must run after the content view is
 * set and the layout must hold each id with a matching view type.
 */
package com.nordeto.distrito_appnimal.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordeto.distrito_appnimal.R;

/**
 * Holds the screen between binding and unbinding; a null value means the bindings were already
 * cleared.
 */
public class PrepareDonationDialogActivity_ViewBinding implements Unbinder {
  private PrepareDonationDialogActivity target;

  @UiThread
  public PrepareDonationDialogActivity_ViewBinding(PrepareDonationDialogActivity target) {
    // Uses the window's decor view as the search root, so the whole content tree is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrepareDonationDialogActivity_ViewBinding(PrepareDonationDialogActivity target,
      View source) {
    this.target = target;

    // Each lookup throws an exception quoting the field name if the id is missing or the view is
    // of another type.
    target.titleActivityPopup = Utils.findRequiredViewAsType(source, R.id.titleActivityPopup, "field 'titleActivityPopup'", TextView.class);
    target.textMessageDonate = Utils.findRequiredViewAsType(source, R.id.textMessageDonate, "field 'textMessageDonate'", TextView.class);
    target.textQuestionDonate = Utils.findRequiredViewAsType(source, R.id.textQuestionDonate, "field 'textQuestionDonate'", TextView.class);
    target.spinnerDonate = Utils.findRequiredViewAsType(source, R.id.spinnerDonate, "field 'spinnerDonate'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrepareDonationDialogActivity target = this.target;
    // The target is read and cleared before the fields are nulled, so a second unbind throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleActivityPopup = null;
    target.textMessageDonate = null;
    target.textQuestionDonate = null;
    target.spinnerDonate = null;
  }
}
