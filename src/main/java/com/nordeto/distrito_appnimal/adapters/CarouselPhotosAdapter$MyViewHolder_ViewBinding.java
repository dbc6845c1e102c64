/*
 * Binds the single photo view of a carousel view holder by id and clears it on unbind. The lookup
 * throws if R.id.imageViewPhoto is missing from the item layout or is not a SimpleDraweeView.
 */
package com.nordeto.distrito_appnimal.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nordeto.distrito_appnimal.R;

public class CarouselPhotosAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CarouselPhotosAdapter.MyViewHolder target;

  @UiThread
  public CarouselPhotosAdapter$MyViewHolder_ViewBinding(CarouselPhotosAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.imageViewPhoto = Utils.findRequiredViewAsType(source, R.id.imageViewPhoto, "field 'imageViewPhoto'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarouselPhotosAdapter.MyViewHolder target = this.target;
    // unbind works only once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewPhoto = null;
  }
}
