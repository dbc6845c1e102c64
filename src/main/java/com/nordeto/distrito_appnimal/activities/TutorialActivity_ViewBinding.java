/*
 * Finds the six views TutorialActivity uses by id, assigns them to its package-visible fields, and
 * clears them again on unbind. Each lookup throws if the id is missing or the view has a different
 * type, and the message names the field. The one-argument constructor searches the window's decor
 * view, so it only finds the views after setContentView has run.
 */
package com.nordeto.distrito_appnimal.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Guideline;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordeto.distrito_appnimal.R;

import me.relex.circleindicator.CircleIndicator;

public class TutorialActivity_ViewBinding implements Unbinder {
  private TutorialActivity target;

  @UiThread
  public TutorialActivity_ViewBinding(TutorialActivity target) {
    // The decor view is the window's root, so it contains the layout set with setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TutorialActivity_ViewBinding(TutorialActivity target, View source) {
    this.target = target;

    target.viewPagerTutorial = Utils.findRequiredViewAsType(source, R.id.viewPagerTutorial, "field 'viewPagerTutorial'", ViewPager.class);
    target.indicatorTutorial = Utils.findRequiredViewAsType(source, R.id.indicatorTutorial, "field 'indicatorTutorial'", CircleIndicator.class);
    target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottomNavigation, "field 'bottomNavigation'", BottomNavigationView.class);
    target.guidelineVertical = Utils.findRequiredViewAsType(source, R.id.guidelineVertical, "field 'guidelineVertical'", Guideline.class);
    target.frameBoxLabel = Utils.findRequiredViewAsType(source, R.id.frameBoxLabel, "field 'frameBoxLabel'", FrameLayout.class);
    target.textViewTutorial = Utils.findRequiredViewAsType(source, R.id.textViewTutorial, "field 'textViewTutorial'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorialActivity target = this.target;
    // A second unbind throws instead of silently doing nothing. The target reference is dropped
    // first, so this object no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPagerTutorial = null;
    target.indicatorTutorial = null;
    target.bottomNavigation = null;
    target.guidelineVertical = null;
    target.frameBoxLabel = null;
    target.textViewTutorial = null;
  }
}
