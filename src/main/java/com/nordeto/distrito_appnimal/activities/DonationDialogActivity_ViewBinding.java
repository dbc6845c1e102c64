/*
 * Binds the seventeen views of DonationDialogActivity into its fields by id and clears them again
 * on unbind. The one-argument constructor searches the activity's whole window, and the
 * two-argument one searches under the root view it is given. Every lookup is required. A layout
 * that lacks one of these ids, or holds a view of another type under it, fails at bind time with a
 * message naming the field, rather than later through a null field.
 */
package com.nordeto.distrito_appnimal.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nordeto.distrito_appnimal.R;

public class DonationDialogActivity_ViewBinding implements Unbinder {
  private DonationDialogActivity target;

  @UiThread
  public DonationDialogActivity_ViewBinding(DonationDialogActivity target) {
    // Passing the decor view makes every id resolvable anywhere in the window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DonationDialogActivity_ViewBinding(DonationDialogActivity target, View source) {
    // The target is kept so unbind can clear the same activity's fields and detect a second call.
    this.target = target;

    target.imagePerson = Utils.findRequiredViewAsType(source, R.id.imagePerson, "field 'imagePerson'", SimpleDraweeView.class);
    target.textDonantName = Utils.findRequiredViewAsType(source, R.id.textDonantName, "field 'textDonantName'", TextView.class);
    target.textDocumentId = Utils.findRequiredViewAsType(source, R.id.textDocumentId, "field 'textDocumentId'", TextView.class);
    target.textOcupation = Utils.findRequiredViewAsType(source, R.id.textOcupation, "field 'textOcupation'", TextView.class);
    target.textPhoneCell = Utils.findRequiredViewAsType(source, R.id.textPhoneCell, "field 'textPhoneCell'", TextView.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.textAddress, "field 'textAddress'", TextView.class);
    target.textLocality = Utils.findRequiredViewAsType(source, R.id.textLocality, "field 'textLocality'", TextView.class);
    target.textEmail = Utils.findRequiredViewAsType(source, R.id.textEmail, "field 'textEmail'", TextView.class);
    target.imageAnimal = Utils.findRequiredViewAsType(source, R.id.imageAnimal, "field 'imageAnimal'", SimpleDraweeView.class);
    // imgTypeAnimal and imgGenreAnimal are plain ImageViews that the activity fills with resource
    // ids, while imagePerson and imageAnimal are SimpleDraweeViews that it loads from URIs.
    target.imgTypeAnimal = Utils.findRequiredViewAsType(source, R.id.imgTypeAnimal, "field 'imgTypeAnimal'", ImageView.class);
    target.imgGenreAnimal = Utils.findRequiredViewAsType(source, R.id.imgGenreAnimal, "field 'imgGenreAnimal'", ImageView.class);
    target.teNameAnimal = Utils.findRequiredViewAsType(source, R.id.teNameAnimal, "field 'teNameAnimal'", TextView.class);
    target.teSizeAnimal = Utils.findRequiredViewAsType(source, R.id.teSizeAnimal, "field 'teSizeAnimal'", TextView.class);
    target.teNeighboardhoodAnimal = Utils.findRequiredViewAsType(source, R.id.teNeighboardhoodAnimal, "field 'teNeighboardhoodAnimal'", TextView.class);
    target.titleTotalDonation = Utils.findRequiredViewAsType(source, R.id.titleTotalDonation, "field 'titleTotalDonation'", TextView.class);
    target.textValueDonation = Utils.findRequiredViewAsType(source, R.id.textValueDonation, "field 'textValueDonation'", TextView.class);
    target.textDescriptionDonation = Utils.findRequiredViewAsType(source, R.id.textDescriptionDonation, "field 'textDescriptionDonation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DonationDialogActivity target = this.target;
    // The first unbind cleared target, so a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound view drops the activity's references to them, so the activity must not
    // use these fields after unbind.
    target.imagePerson = null;
    target.textDonantName = null;
    target.textDocumentId = null;
    target.textOcupation = null;
    target.textPhoneCell = null;
    target.textAddress = null;
    target.textLocality = null;
    target.textEmail = null;
    target.imageAnimal = null;
    target.imgTypeAnimal = null;
    target.imgGenreAnimal = null;
    target.teNameAnimal = null;
    target.teSizeAnimal = null;
    target.teNeighboardhoodAnimal = null;
    target.titleTotalDonation = null;
    target.textValueDonation = null;
    target.textDescriptionDonation = null;
  }
}
