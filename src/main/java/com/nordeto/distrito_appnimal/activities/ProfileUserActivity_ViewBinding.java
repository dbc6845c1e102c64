/*
 * Connects ProfileUserActivity's seven view fields to views found by id and clears them on unbind.
 * Every lookup is required, so the layout must contain each id with a matching view type, and
 * binding must happen after setContentView. After unbinding, the target's view fields are null and
 * a second unbind throws.
 */
package com.nordeto.distrito_appnimal.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nordeto.distrito_appnimal.R;
import com.nordeto.distrito_appnimal.views.AnimalAppCardLayout;

public class ProfileUserActivity_ViewBinding implements Unbinder {
  private ProfileUserActivity target;

  @UiThread
  public ProfileUserActivity_ViewBinding(ProfileUserActivity target) {
    // Searches from the window's decor view, covering the whole content tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileUserActivity_ViewBinding(ProfileUserActivity target, View source) {
    this.target = target;

    // Each lookup is independent and throws an exception quoting the field name when the id is
    // missing or the view has the wrong type.
    target.animalAppCard = Utils.findRequiredViewAsType(source, R.id.animalAppCard, "field 'animalAppCard'", AnimalAppCardLayout.class);
    target.imagePerson = Utils.findRequiredViewAsType(source, R.id.imagePerson, "field 'imagePerson'", SimpleDraweeView.class);
    target.textScore = Utils.findRequiredViewAsType(source, R.id.textScore, "field 'textScore'", TextView.class);
    target.textNamePerson = Utils.findRequiredViewAsType(source, R.id.textNamePerson, "field 'textNamePerson'", TextView.class);
    target.textOcupationLocation = Utils.findRequiredViewAsType(source, R.id.textOcupationLocation, "field 'textOcupationLocation'", TextView.class);
    target.containerTab = Utils.findRequiredViewAsType(source, R.id.containerTab, "field 'containerTab'", FrameLayout.class);
    target.imageButtonService = Utils.findRequiredViewAsType(source, R.id.imageButtonService, "field 'imageButtonService'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileUserActivity target = this.target;
    // The target is cleared before the fields, so a repeated call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animalAppCard = null;
    target.imagePerson = null;
    target.textScore = null;
    target.textNamePerson = null;
    target.textOcupationLocation = null;
    target.containerTab = null;
    target.imageButtonService = null;
  }
}
