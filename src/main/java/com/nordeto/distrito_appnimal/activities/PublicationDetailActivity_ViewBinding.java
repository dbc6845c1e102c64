/*
 * Connects PublicationDetailActivity's eight view fields to views found by id and clears them
 * again on unbind. The main image field is bound to the id imagePublication, so its field name and
 * id differ. Every lookup is required: a missing id or a view of another type throws an exception
 * quoting the field name. Binding must follow setContentView, and unbind may run only once.
 */
package com.nordeto.distrito_appnimal.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nordeto.distrito_appnimal.R;

public class PublicationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this null is what makes a second unbind throw.
   */
  private PublicationDetailActivity target;

  @UiThread
  public PublicationDetailActivity_ViewBinding(PublicationDetailActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicationDetailActivity_ViewBinding(PublicationDetailActivity target, View source) {
    this.target = target;

    // Any error names the field imageViewMain, not the id imagePublication.
    target.imageViewMain = Utils.findRequiredViewAsType(source, R.id.imagePublication, "field 'imageViewMain'", SimpleDraweeView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.textViewPublicationDate = Utils.findRequiredViewAsType(source, R.id.textViewPublicationDate, "field 'textViewPublicationDate'", TextView.class);
    target.textViewNumberComments = Utils.findRequiredViewAsType(source, R.id.textViewNumberComments, "field 'textViewNumberComments'", TextView.class);
    target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.textViewDescription, "field 'textViewDescription'", TextView.class);
    target.recyclerViewPhotos = Utils.findRequiredViewAsType(source, R.id.recyclerViewPhotos, "field 'recyclerViewPhotos'", RecyclerView.class);
    target.buttonRegisterPre = Utils.findRequiredViewAsType(source, R.id.buttonRegisterPre, "field 'buttonRegisterPre'", Button.class);
    target.buttonCalendar = Utils.findRequiredViewAsType(source, R.id.buttonCalendar, "field 'buttonCalendar'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicationDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the check above catches repeated calls.
    this.target = null;

    target.imageViewMain = null;
    target.textViewTitle = null;
    target.textViewPublicationDate = null;
    target.textViewNumberComments = null;
    target.textViewDescription = null;
    target.recyclerViewPhotos = null;
    target.buttonRegisterPre = null;
    target.buttonCalendar = null;
  }
}
