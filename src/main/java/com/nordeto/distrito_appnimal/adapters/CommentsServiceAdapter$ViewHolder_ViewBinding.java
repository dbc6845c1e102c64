/*
 * Finds the four views of a service-comment row by id (photo, name, comment text and date), stores
 * them in CommentsServiceAdapter.ViewHolder, and clears them on unbind. Each lookup throws if the
 * id is missing or the view is of another type.
 */
package com.nordeto.distrito_appnimal.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nordeto.distrito_appnimal.R;

public class CommentsServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommentsServiceAdapter.ViewHolder target;

  @UiThread
  public CommentsServiceAdapter$ViewHolder_ViewBinding(CommentsServiceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The field is named imageView, but the id is imagePerson; both names must be kept in step.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imagePerson, "field 'imageView'", SimpleDraweeView.class);
    target.teNamePerson = Utils.findRequiredViewAsType(source, R.id.teNamePerson, "field 'teNamePerson'", TextView.class);
    target.teComment = Utils.findRequiredViewAsType(source, R.id.teComment, "field 'teComment'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.textViewDate, "field 'textViewDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsServiceAdapter.ViewHolder target = this.target;
    // unbind works only once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.teNamePerson = null;
    target.teComment = null;
    target.textViewDate = null;
  }
}
