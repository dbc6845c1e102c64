/*
 * ButterKnife binding for the popup: the constructor looks up cardviewContainer and closeButton by
 * id under a source view and assigns them, and unbind clears both fields.
 */
package com.nordeto.distrito_appnimal.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordeto.distrito_appnimal.R;

public class AnimalAppCardLayoutPopup_ViewBinding implements Unbinder {
  private AnimalAppCardLayoutPopup target;

  @UiThread
  public AnimalAppCardLayoutPopup_ViewBinding(AnimalAppCardLayoutPopup target) {
    // Searches the target's own view tree, so both ids must exist in what it has inflated.
    this(target, target);
  }

  @UiThread
  public AnimalAppCardLayoutPopup_ViewBinding(AnimalAppCardLayoutPopup target, View source) {
    this.target = target;

    // The lookup throws, naming the field, when the id is absent or the view has another type.
    target.cardviewContainer = Utils.findRequiredViewAsType(source, R.id.cardviewContainer, "field 'cardviewContainer'", CardView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.closeButton, "field 'closeButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnimalAppCardLayoutPopup target = this.target;
    // A second unbind throws; target is cleared before the fields so the check stays reliable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardviewContainer = null;
    target.closeButton = null;
  }
}
