/*
 * Finds the comment ListView and the tab ToggleButtonLayout in the window by id, assigns them to
 * the activity's fields, and clears them on unbind. A missing id or wrong view type makes
 * construction throw, so the layout must provide both views with these types.
 */
package com.nordeto.distrito_appnimal.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordeto.distrito_appnimal.R;
import com.savvyapps.togglebuttonlayout.ToggleButtonLayout;

public class CommentsActivity_ViewBinding implements Unbinder {
  private CommentsActivity target;

  @UiThread
  public CommentsActivity_ViewBinding(CommentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentsActivity_ViewBinding(CommentsActivity target, View source) {
    this.target = target;

    target.listViewComments = Utils.findRequiredViewAsType(source, R.id.listViewComments, "field 'listViewComments'", ListView.class);
    target.toggleButtonComments = Utils.findRequiredViewAsType(source, R.id.toggleButtonComments, "field 'toggleButtonComments'", ToggleButtonLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later unbind call throws.
    this.target = null;

    target.listViewComments = null;
    target.toggleButtonComments = null;
  }
}
