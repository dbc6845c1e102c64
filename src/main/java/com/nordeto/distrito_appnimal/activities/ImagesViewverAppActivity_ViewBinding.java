/*
 * Finds the ViewPager with id viewPagerImages in the activity's view tree, by default the window's
 * decor view, and assigns it to viewPager. unbind nulls the field and throws IllegalStateException
 * on a second call.
 */
package com.nordeto.distrito_appnimal.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordeto.distrito_appnimal.R;

public class ImagesViewverAppActivity_ViewBinding implements Unbinder {
  private ImagesViewverAppActivity target;

  @UiThread
  public ImagesViewverAppActivity_ViewBinding(ImagesViewverAppActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImagesViewverAppActivity_ViewBinding(ImagesViewverAppActivity target, View source) {
    this.target = target;

    // Fails with a message naming viewPager if the id is absent or the view is not a ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPagerImages, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagesViewverAppActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
