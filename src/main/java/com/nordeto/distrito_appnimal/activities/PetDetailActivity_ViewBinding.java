/*
 * Looks up each view the detail screen needs by id under a root view, checks its class, and stores
 * it in the matching PetDetailActivity field. unbind sets all those fields back to null. The
 * one-argument constructor uses the window's decor view as the root, so it must run after
 * setContentView. If a view is absent from the layout or has another class, the lookup throws, and
 * the message includes the field name.
 */
package com.nordeto.distrito_appnimal.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordeto.distrito_appnimal.R;

import me.relex.circleindicator.CircleIndicator;

public class PetDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses it to tell whether the bindings are still
   * live.
   */
  private PetDetailActivity target;

  @UiThread
  public PetDetailActivity_ViewBinding(PetDetailActivity target) {
    // Delegates to the two-argument constructor with the whole window hierarchy as the root to
    // search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PetDetailActivity_ViewBinding(PetDetailActivity target, View source) {
    this.target = target;

    // Each id must exist in activity_pet_detail with the stated class. The quoted field name
    // appears in the exception if it does not.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progressPet, "field 'progress'", ProgressBar.class);
    target.imageViewSad = Utils.findRequiredViewAsType(source, R.id.imageViewSad, "field 'imageViewSad'", ImageView.class);
    target.imageViewHappy = Utils.findRequiredViewAsType(source, R.id.imageViewHappy, "field 'imageViewHappy'", ImageView.class);
    target.bannerSlider = Utils.findRequiredViewAsType(source, R.id.banner_slider, "field 'bannerSlider'", ViewPager.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'circleIndicator'", CircleIndicator.class);
    target.linearFavorites = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearFavorites'", LinearLayout.class);
    target.imgTypePet = Utils.findRequiredViewAsType(source, R.id.imgTypePet, "field 'imgTypePet'", ImageView.class);
    target.imgGenrePet = Utils.findRequiredViewAsType(source, R.id.imgGenrePet, "field 'imgGenrePet'", ImageView.class);
    target.teNamePet = Utils.findRequiredViewAsType(source, R.id.teNamePet, "field 'teNamePet'", TextView.class);
    target.teSizePet = Utils.findRequiredViewAsType(source, R.id.teSizePet, "field 'teSizePet'", TextView.class);
    target.teSponsoredAnimal = Utils.findRequiredViewAsType(source, R.id.teSponsoredAnimal, "field 'teSponsoredAnimal'", TextView.class);
    target.teLocality = Utils.findRequiredViewAsType(source, R.id.teLocality, "field 'teLocality'", TextView.class);
    target.teNumberMicro = Utils.findRequiredViewAsType(source, R.id.teNumberMicro, "field 'teNumberMicro'", TextView.class);
    target.teDescriptionPet = Utils.findRequiredViewAsType(source, R.id.teDescriptionPet, "field 'teDescriptionPet'", TextView.class);
    target.imageViewFavorites = Utils.findRequiredViewAsType(source, R.id.imageViewFavorites, "field 'imageViewFavorites'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetDetailActivity target = this.target;
    // A second unbind reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the check above catches any repeated call.
    this.target = null;

    target.progress = null;
    target.imageViewSad = null;
    target.imageViewHappy = null;
    target.bannerSlider = null;
    target.circleIndicator = null;
    target.linearFavorites = null;
    target.imgTypePet = null;
    target.imgGenrePet = null;
    target.teNamePet = null;
    target.teSizePet = null;
    target.teSponsoredAnimal = null;
    target.teLocality = null;
    target.teNumberMicro = null;
    target.teDescriptionPet = null;
    target.imageViewFavorites = null;
  }
}
