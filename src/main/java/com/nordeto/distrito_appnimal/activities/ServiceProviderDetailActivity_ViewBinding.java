/*
 * Binds the activity's five annotated views by id and clears them again. The one-argument
 * constructor searches the activity's decor view, so the layout must be set before binding. unbind
 * nulls each bound field and the stored target, so a second call throws IllegalStateException.
 */
package com.nordeto.distrito_appnimal.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nordeto.distrito_appnimal.R;
import com.nordeto.distrito_appnimal.views.AnimalAppCardLayout;

public class ServiceProviderDetailActivity_ViewBinding implements Unbinder {
  private ServiceProviderDetailActivity target;

  @UiThread
  public ServiceProviderDetailActivity_ViewBinding(ServiceProviderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceProviderDetailActivity_ViewBinding(ServiceProviderDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type; the quoted
    // field name appears in that error.
    target.animalAppCard = Utils.findRequiredViewAsType(source, R.id.animalAppCard, "field 'animalAppCard'", AnimalAppCardLayout.class);
    target.imagePerson = Utils.findRequiredViewAsType(source, R.id.imagePerson, "field 'imagePerson'", SimpleDraweeView.class);
    target.listViewDescriptionComments = Utils.findRequiredViewAsType(source, R.id.listViewDescriptionComments, "field 'listViewDescriptionComments'", ListView.class);
    target.textScore = Utils.findRequiredViewAsType(source, R.id.textScore, "field 'textScore'", TextView.class);
    target.buttonRequestService = Utils.findRequiredViewAsType(source, R.id.buttonRequestService, "field 'buttonRequestService'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceProviderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only these five fields are cleared; the header text views set in configureUI are left as
    // they are.
    target.animalAppCard = null;
    target.imagePerson = null;
    target.listViewDescriptionComments = null;
    target.textScore = null;
    target.buttonRequestService = null;
  }
}
