/*
 * Links the fragment's annotated fields and click handlers to views in an inflated layout, and
 * undoes the links on unbind. The constructor finds each required view by id, casts it into the
 * matching field and installs debouncing listeners that call onBeVolunteer and onMoreInfo. It
 * keeps both clicked views so unbind can remove their listeners. unbind works once; a second call
 * throws IllegalStateException.
 */
package com.nordeto.distrito_appnimal.fragments.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nordeto.distrito_appnimal.R;
import com.savvyapps.togglebuttonlayout.ToggleButtonLayout;

public class WantToHelpFragment_ViewBinding implements Unbinder {
  private WantToHelpFragment target;

  private View buttonAsVolunteerView;

  private View buttonMoreInfoView;

  @UiThread
  public WantToHelpFragment_ViewBinding(final WantToHelpFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the view is missing from the
    // layout or has the wrong type.
    target.toggleButtonWantToHelp = Utils.findRequiredViewAsType(source, R.id.toggleButtonWantToHelp, "field 'toggleButtonWantToHelp'", ToggleButtonLayout.class);
    target.imageInformation = Utils.findRequiredViewAsType(source, R.id.imageInformation, "field 'imageInformation'", SimpleDraweeView.class);
    target.titleInformation = Utils.findRequiredViewAsType(source, R.id.titleInformation, "field 'titleInformation'", TextView.class);
    target.textDescriptionPub = Utils.findRequiredViewAsType(source, R.id.textDescriptionPub, "field 'textDescriptionPub'", TextView.class);
    // One lookup provides the button both as the bound field and as the source of click events.
    view = Utils.findRequiredView(source, R.id.buttonAsVolunteer, "field 'buttonAsVolunteer' and method 'onBeVolunteer'");
    target.buttonAsVolunteer = Utils.castView(view, R.id.buttonAsVolunteer, "field 'buttonAsVolunteer'", Button.class);
    buttonAsVolunteerView = view;
    // The debouncing listener passes clicks on to the fragment and ignores clicks that come in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBeVolunteer();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonMoreInfo, "method 'onMoreInfo'");
    buttonMoreInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreInfo(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WantToHelpFragment target = this.target;
    // Clearing target before anything else makes a repeated call fail here rather than clear the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these to null drops the fragment's references to views from a layout that is being
    // torn down.
    target.toggleButtonWantToHelp = null;
    target.imageInformation = null;
    target.titleInformation = null;
    target.textDescriptionPub = null;
    target.buttonAsVolunteer = null;

    buttonAsVolunteerView.setOnClickListener(null);
    buttonAsVolunteerView = null;
    buttonMoreInfoView.setOnClickListener(null);
    buttonMoreInfoView = null;
  }
}
