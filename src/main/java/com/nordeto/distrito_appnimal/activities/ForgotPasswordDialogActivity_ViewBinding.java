/*
 * Finds the email field in the activity's view tree, stores it in editEmail and clears it again on
 * unbind. Building the binding without a root uses the window's decor view, and unbind throws
 * IllegalStateException if it is called a second time.
 */
package com.nordeto.distrito_appnimal.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordeto.distrito_appnimal.R;

public class ForgotPasswordDialogActivity_ViewBinding implements Unbinder {
  private ForgotPasswordDialogActivity target;

  @UiThread
  public ForgotPasswordDialogActivity_ViewBinding(ForgotPasswordDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordDialogActivity_ViewBinding(ForgotPasswordDialogActivity target,
      View source) {
    this.target = target;

    // Fails if the layout lacks editEmail or that view is not an EditText.
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.editEmail, "field 'editEmail'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editEmail = null;
  }
}
