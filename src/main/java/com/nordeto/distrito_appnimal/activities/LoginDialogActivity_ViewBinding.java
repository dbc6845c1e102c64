/*
 * Connects the login activity's three view fields to the views with matching ids, and clears them
 * again on unbind. The one-argument constructor searches under the window's decor view, so the
 * content view must already be set.
 */
package com.nordeto.distrito_appnimal.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordeto.distrito_appnimal.R;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

public class LoginDialogActivity_ViewBinding implements Unbinder {
  private LoginDialogActivity target;

  @UiThread
  public LoginDialogActivity_ViewBinding(LoginDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginDialogActivity_ViewBinding(LoginDialogActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type.
    target.buttonTwitter = Utils.findRequiredViewAsType(source, R.id.buttonTwitter, "field 'buttonTwitter'", TwitterLoginButton.class);
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.editEmail, "field 'editEmail'", EditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.editPassword, "field 'editPassword'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginDialogActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonTwitter = null;
    target.editEmail = null;
    target.editPassword = null;
  }
}
