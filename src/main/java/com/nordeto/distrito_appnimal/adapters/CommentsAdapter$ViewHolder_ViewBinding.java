/*
 * Finds the eight views of a comment row by id and assigns them to CommentsAdapter.ViewHolder
 * fields: photo, name, text, date, both counts and both buttons. unbind clears them and may run
 * only once. Each lookup throws, naming the field, if the id is missing from the layout or the
 * view has a different type.
 */
package com.nordeto.distrito_appnimal.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nordeto.distrito_appnimal.R;

public class CommentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommentsAdapter.ViewHolder target;

  @UiThread
  public CommentsAdapter$ViewHolder_ViewBinding(CommentsAdapter.ViewHolder target, View source) {
    this.target = target;

    // The field name imageView and the id imagePerson differ, so renaming either one means
    // changing this line too.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imagePerson, "field 'imageView'", SimpleDraweeView.class);
    target.teNamePerson = Utils.findRequiredViewAsType(source, R.id.teNamePerson, "field 'teNamePerson'", TextView.class);
    target.teComment = Utils.findRequiredViewAsType(source, R.id.teComment, "field 'teComment'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.textViewDate, "field 'textViewDate'", TextView.class);
    // The field and the id share the spelling textCountDisklikes, so both must change together.
    target.textCountDisklikes = Utils.findRequiredViewAsType(source, R.id.textCountDisklikes, "field 'textCountDisklikes'", TextView.class);
    target.textCountLikes = Utils.findRequiredViewAsType(source, R.id.textCountLikes, "field 'textCountLikes'", TextView.class);
    target.buttonDislike = Utils.findRequiredViewAsType(source, R.id.buttonDislike, "field 'buttonDislike'", ImageButton.class);
    target.buttonLike = Utils.findRequiredViewAsType(source, R.id.buttonLike, "field 'buttonLike'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsAdapter.ViewHolder target = this.target;
    // A second call throws, because the target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.teNamePerson = null;
    target.teComment = null;
    target.textViewDate = null;
    target.textCountDisklikes = null;
    target.textCountLikes = null;
    target.buttonDislike = null;
    target.buttonLike = null;
  }
}
