/*
 * Fills the activity's view fields with views found by id, and clears them again. The one-argument
 * constructor searches the window's decor view, while the two-argument one searches any given
 * root. Each lookup is required and typed, so a missing id or a view of the wrong class fails at
 * bind time rather than later. unbind nulls every field and the stored target, and a second call
 * throws IllegalStateException.
 */
package com.nordeto.distrito_appnimal.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordeto.distrito_appnimal.R;

public class RegisterVolunteerStepHomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as already cleared.
   */
  private RegisterVolunteerStepHomeActivity target;

  @UiThread
  public RegisterVolunteerStepHomeActivity_ViewBinding(RegisterVolunteerStepHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterVolunteerStepHomeActivity_ViewBinding(RegisterVolunteerStepHomeActivity target,
      View source) {
    this.target = target;

    // The quoted text names the field in the error raised when this id is missing or holds another
    // view type.
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
    target.spinnerLocality = Utils.findRequiredViewAsType(source, R.id.spinnerLocality, "field 'spinnerLocality'", Spinner.class);
    target.editAge = Utils.findRequiredViewAsType(source, R.id.editAge, "field 'editAge'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.editPhone, "field 'editPhone'", EditText.class);
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.editEmail, "field 'editEmail'", EditText.class);
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.editAddress, "field 'editAddress'", EditText.class);
    target.spinnerWhatYouDo = Utils.findRequiredViewAsType(source, R.id.spinnerWhatYouDo, "field 'spinnerWhatYouDo'", Spinner.class);
    target.textLabelInterestRegister = Utils.findRequiredViewAsType(source, R.id.textLabelInterestRegister, "field 'textLabelInterestRegister'", TextView.class);
    target.editInterests = Utils.findRequiredViewAsType(source, R.id.editInterests, "field 'editInterests'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterVolunteerStepHomeActivity target = this.target;
    // Checking and clearing the target first makes a repeated unbind fail before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.editName = null;
    target.spinnerLocality = null;
    target.editAge = null;
    target.editPhone = null;
    target.editEmail = null;
    target.editAddress = null;
    target.spinnerWhatYouDo = null;
    target.textLabelInterestRegister = null;
    target.editInterests = null;
  }
}
