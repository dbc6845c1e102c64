/*
 * Looks up the dialog's two password EditText views by id, assigns them to the activity's fields,
 * and clears them again on unbind. The one-argument constructor searches the whole window's decor
 * view.
 */
package com.nordeto.distrito_appnimal.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordeto.distrito_appnimal.R;

public class ChangePasswordDialogActivity_ViewBinding implements Unbinder {
  private ChangePasswordDialogActivity target;

  @UiThread
  public ChangePasswordDialogActivity_ViewBinding(ChangePasswordDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordDialogActivity_ViewBinding(ChangePasswordDialogActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not an
    // EditText, and the quoted field name appears in the message.
    target.editPasswordCurrent = Utils.findRequiredViewAsType(source, R.id.editPasswordCurrent, "field 'editPasswordCurrent'", EditText.class);
    target.editPasswordNew = Utils.findRequiredViewAsType(source, R.id.editPasswordNew, "field 'editPasswordNew'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared before the fields, a second unbind call hits the exception above.
    this.target = null;

    target.editPasswordCurrent = null;
    target.editPasswordNew = null;
  }
}
