/*
 * Looks up the eight child views of a rendered-service row by id, assigns them into
 * RenderedServiceUserAdapter.ViewHolder, and sets them all to null on unbind. It binds the same
 * ids as the pet-service row plus buttonContact, so any layout used with it must contain that
 * button. Each lookup throws if an id is missing or its view has another class, and a second
 * unbind throws because the target is already cleared.
 */
package com.nordeto.distrito_appnimal.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nordeto.distrito_appnimal.R;

public class RenderedServiceUserAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RenderedServiceUserAdapter.ViewHolder target;

  @UiThread
  public RenderedServiceUserAdapter$ViewHolder_ViewBinding(RenderedServiceUserAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imagePerson = Utils.findRequiredViewAsType(source, R.id.imagePerson, "field 'imagePerson'", SimpleDraweeView.class);
    target.textNameService = Utils.findRequiredViewAsType(source, R.id.textNameService, "field 'textNameService'", TextView.class);
    target.textFunctions = Utils.findRequiredViewAsType(source, R.id.teFunctions, "field 'textFunctions'", TextView.class);
    target.textStatus = Utils.findRequiredViewAsType(source, R.id.teStatus, "field 'textStatus'", TextView.class);
    target.buttonIGotService = Utils.findRequiredViewAsType(source, R.id.buttonIGotService, "field 'buttonIGotService'", LinearLayout.class);
    target.buttonCancelService = Utils.findRequiredViewAsType(source, R.id.buttonCancelService, "field 'buttonCancelService'", LinearLayout.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.textViewDate, "field 'textViewDate'", TextView.class);
    // buttonContact is looked up as a Button, unlike the two action areas, which are
    // LinearLayouts.
    target.buttonContact = Utils.findRequiredViewAsType(source, R.id.buttonContact, "field 'buttonContact'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RenderedServiceUserAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagePerson = null;
    target.textNameService = null;
    target.textFunctions = null;
    target.textStatus = null;
    target.buttonIGotService = null;
    target.buttonCancelService = null;
    target.textViewDate = null;
    target.buttonContact = null;
  }
}
