/*
 * Binds the activity's single textTermsPrivacy view by id and clears it on unbind. The
 * one-argument constructor searches the decor view, so setContentView must run first, as onCreate
 * does before ButterKnife.bind.
 */
package com.nordeto.distrito_appnimal.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordeto.distrito_appnimal.R;

public class TermsPrivacyActivity_ViewBinding implements Unbinder {
  private TermsPrivacyActivity target;

  @UiThread
  public TermsPrivacyActivity_ViewBinding(TermsPrivacyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TermsPrivacyActivity_ViewBinding(TermsPrivacyActivity target, View source) {
    this.target = target;

    target.textTermsPrivacy = Utils.findRequiredViewAsType(source, R.id.textTermsPrivacy, "field 'textTermsPrivacy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TermsPrivacyActivity target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTermsPrivacy = null;
  }
}
