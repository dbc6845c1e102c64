/*
 * Binds the popup's title TextView to the activity's field by id and nulls it on unbind. The
 * lookup throws when the id is absent or the view is not a TextView. A second unbind throws
 * because the target is cleared first.
 */
package com.nordeto.distrito_appnimal.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordeto.distrito_appnimal.R;

public class ContactDialogActivity_ViewBinding implements Unbinder {
  private ContactDialogActivity target;

  @UiThread
  public ContactDialogActivity_ViewBinding(ContactDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactDialogActivity_ViewBinding(ContactDialogActivity target, View source) {
    this.target = target;

    target.titleActivityPopup = Utils.findRequiredViewAsType(source, R.id.titleActivityPopup, "field 'titleActivityPopup'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleActivityPopup = null;
  }
}
