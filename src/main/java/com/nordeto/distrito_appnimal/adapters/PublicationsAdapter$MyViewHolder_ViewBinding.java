/*
 * Assigns the three child views of a publication row to PublicationsAdapter.MyViewHolder's fields
 * by id, and clears them again on unbind. Each lookup throws when the id is missing or the view is
 * of another class.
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

public class PublicationsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PublicationsAdapter.MyViewHolder target;

  @UiThread
  public PublicationsAdapter$MyViewHolder_ViewBinding(PublicationsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.imageViewNew = Utils.findRequiredViewAsType(source, R.id.imageViewNew, "field 'imageViewNew'", SimpleDraweeView.class);
    target.teTittleNew = Utils.findRequiredViewAsType(source, R.id.teTittleNew, "field 'teTittleNew'", TextView.class);
    target.tePublicationNew = Utils.findRequiredViewAsType(source, R.id.tePublicationNew, "field 'tePublicationNew'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicationsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail the null check above.
    this.target = null;

    target.imageViewNew = null;
    target.teTittleNew = null;
    target.tePublicationNew = null;
  }
}
