/*
 * Connects each view field of PetServiceUserAdapter.ViewHolder to its child view in a row layout,
 * and later releases them. The constructor looks up seven views by id under the given source view
 * and assigns them straight into the holder's package-private fields. unbind clears those fields
 * again and may run only once per binding.
 */
package com.nordeto.distrito_appnimal.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nordeto.distrito_appnimal.R;

public class PetServiceUserAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PetServiceUserAdapter.ViewHolder target;

  @UiThread
  public PetServiceUserAdapter$ViewHolder_ViewBinding(PetServiceUserAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the stated class,
    // and the quoted field name only labels that error. Note that textFunctions and textStatus are
    // found under the ids teFunctions and teStatus.
    target.imagePerson = Utils.findRequiredViewAsType(source, R.id.imagePerson, "field 'imagePerson'", SimpleDraweeView.class);
    target.textNameService = Utils.findRequiredViewAsType(source, R.id.textNameService, "field 'textNameService'", TextView.class);
    target.textFunctions = Utils.findRequiredViewAsType(source, R.id.teFunctions, "field 'textFunctions'", TextView.class);
    target.textStatus = Utils.findRequiredViewAsType(source, R.id.teStatus, "field 'textStatus'", TextView.class);
    target.buttonIGotService = Utils.findRequiredViewAsType(source, R.id.buttonIGotService, "field 'buttonIGotService'", LinearLayout.class);
    target.buttonCancelService = Utils.findRequiredViewAsType(source, R.id.buttonCancelService, "field 'buttonCancelService'", LinearLayout.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.textViewDate, "field 'textViewDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetServiceUserAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagePerson = null;
    target.textNameService = null;
    target.textFunctions = null;
    target.textStatus = null;
    target.buttonIGotService = null;
    target.buttonCancelService = null;
    target.textViewDate = null;
  }
}
