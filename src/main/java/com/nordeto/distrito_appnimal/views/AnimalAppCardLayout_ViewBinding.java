/*
 * ButterKnife binding for the card layout: ids are resolved under a source view into
 * cardviewContainer and coordinatorLayout, and unbind sets both back to null.
 */
package com.nordeto.distrito_appnimal.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordeto.distrito_appnimal.R;

public class AnimalAppCardLayout_ViewBinding implements Unbinder {
  private AnimalAppCardLayout target;

  @UiThread
  public AnimalAppCardLayout_ViewBinding(AnimalAppCardLayout target) {
    // Passing the target as source means both ids are searched within the layout's own hierarchy.
    this(target, target);
  }

  @UiThread
  public AnimalAppCardLayout_ViewBinding(AnimalAppCardLayout target, View source) {
    this.target = target;

    // Each lookup throws with the field name if the id is missing or its view is not the expected
    // type.
    target.cardviewContainer = Utils.findRequiredViewAsType(source, R.id.cardviewContainer, "field 'cardviewContainer'", CardView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnimalAppCardLayout target = this.target;
    // Calling unbind twice throws instead of silently clearing again; the binding drops its target
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardviewContainer = null;
    target.coordinatorLayout = null;
  }
}
