/*
 * Looks up the four views of ContactServiceDialogActivity by id, stores them in its fields, and
 * clears them on unbind. Each lookup is required and fails at bind time, with a message naming the
 * field, if the view is missing or has another type. After unbind the binding holds no target, so
 * calling unbind a second time throws.
 */
package com.nordeto.distrito_appnimal.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nordeto.distrito_appnimal.R;

public class ContactServiceDialogActivity_ViewBinding implements Unbinder {
  private ContactServiceDialogActivity target;

  @UiThread
  public ContactServiceDialogActivity_ViewBinding(ContactServiceDialogActivity target) {
    // Using the decor view as the root makes the ids resolvable anywhere in the activity's window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactServiceDialogActivity_ViewBinding(ContactServiceDialogActivity target,
      View source) {
    this.target = target;

    target.imageService = Utils.findRequiredViewAsType(source, R.id.imageService, "field 'imageService'", SimpleDraweeView.class);
    target.textNameService = Utils.findRequiredViewAsType(source, R.id.textNameService, "field 'textNameService'", TextView.class);
    target.textTypeService = Utils.findRequiredViewAsType(source, R.id.textTypeService, "field 'textTypeService'", TextView.class);
    target.textLocality = Utils.findRequiredViewAsType(source, R.id.textLocality, "field 'textLocality'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactServiceDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageService = null;
    target.textNameService = null;
    target.textTypeService = null;
    target.textLocality = null;
  }
}
