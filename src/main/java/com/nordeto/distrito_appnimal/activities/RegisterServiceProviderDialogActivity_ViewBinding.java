/*
 * Looks up the activity's seven views by id, assigns them to its fields, and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, while the two-argument
 * one searches any given view. Each lookup requires the view to exist with the stated type, and
 * unbind may run only once, throwing on a second call.
 */
package com.nordeto.distrito_appnimal.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nordeto.distrito_appnimal.R;

public class RegisterServiceProviderDialogActivity_ViewBinding implements Unbinder {
  private RegisterServiceProviderDialogActivity target;

  @UiThread
  public RegisterServiceProviderDialogActivity_ViewBinding(RegisterServiceProviderDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterServiceProviderDialogActivity_ViewBinding(RegisterServiceProviderDialogActivity target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is missing or the
    // view has another type.
    target.imagePerson = Utils.findRequiredViewAsType(source, R.id.imagePerson, "field 'imagePerson'", SimpleDraweeView.class);
    target.textNamePerson = Utils.findRequiredViewAsType(source, R.id.textNamePerson, "field 'textNamePerson'", TextView.class);
    target.spinnerTypeService = Utils.findRequiredViewAsType(source, R.id.spinnerTypeService, "field 'spinnerTypeService'", Spinner.class);
    target.buttonAttachDoc = Utils.findRequiredViewAsType(source, R.id.buttonAttachDoc, "field 'buttonAttachDoc'", Button.class);
    target.buttonAttachExperience = Utils.findRequiredViewAsType(source, R.id.buttonAttachExperience, "field 'buttonAttachExperience'", Button.class);
    target.buttonAttachRecomendations = Utils.findRequiredViewAsType(source, R.id.buttonAttachRecomendations, "field 'buttonAttachRecomendations'", Button.class);
    target.imageButtonBrand = Utils.findRequiredViewAsType(source, R.id.imageButtonBrand, "field 'imageButtonBrand'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterServiceProviderDialogActivity target = this.target;
    // A null target means unbind already ran, so a second unbind fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagePerson = null;
    target.textNamePerson = null;
    target.spinnerTypeService = null;
    target.buttonAttachDoc = null;
    target.buttonAttachExperience = null;
    target.buttonAttachRecomendations = null;
    target.imageButtonBrand = null;
  }
}
