/*
 * Binds the dialog's service-received Switch and comment EditText to the activity's fields by id
 * and nulls them on unbind. The lookups throw if a view is missing or has another type, so the
 * layout must contain both ids.
 */
package com.nordeto.distrito_appnimal.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordeto.distrito_appnimal.R;

public class CommentServiceDialogActivity_ViewBinding implements Unbinder {
  private CommentServiceDialogActivity target;

  @UiThread
  public CommentServiceDialogActivity_ViewBinding(CommentServiceDialogActivity target) {
    // Without an explicit root, the search starts from the window's decor view, which holds the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentServiceDialogActivity_ViewBinding(CommentServiceDialogActivity target, View source
      ) {
    this.target = target;

    target.switchServiceReceived = Utils.findRequiredViewAsType(source, R.id.switchServiceReceived, "field 'switchServiceReceived'", Switch.class);
    target.editTextComment = Utils.findRequiredViewAsType(source, R.id.editTextComment, "field 'editTextComment'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentServiceDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first means unbind works once and a second call throws.
    this.target = null;

    target.switchServiceReceived = null;
    target.editTextComment = null;
  }
}
