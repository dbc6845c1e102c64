/*
 * Finds each view that FilterSearchActivity declares as a bound field and stores it in that field,
 * and clears the fields again later. The one-argument constructor searches the activity's decor
 * view, while the two-argument one searches any given root. unbind drops the target first, so a
 * second call throws IllegalStateException.
 */
package com.nordeto.distrito_appnimal.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordeto.distrito_appnimal.R;

public class FilterSearchActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which also marks the bindings as already cleared.
   */
  private FilterSearchActivity target;

  @UiThread
  public FilterSearchActivity_ViewBinding(FilterSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterSearchActivity_ViewBinding(FilterSearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view is not of the
    // given class; the quoted text names the field in that failure message.
    target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
    target.textMicroship = Utils.findRequiredViewAsType(source, R.id.textMicroship, "field 'textMicroship'", TextView.class);
    target.editMicrochip = Utils.findRequiredViewAsType(source, R.id.editMicrochip, "field 'editMicrochip'", EditText.class);
    target.toggleButtonCat = Utils.findRequiredViewAsType(source, R.id.toggleButtonCat, "field 'toggleButtonCat'", ToggleButton.class);
    target.toggleButtonDog = Utils.findRequiredViewAsType(source, R.id.toggleButtonDog, "field 'toggleButtonDog'", ToggleButton.class);
    // The layout id textTitle3 fills the field textLabelHapiness, so here the id and the field
    // name differ.
    target.textLabelHapiness = Utils.findRequiredViewAsType(source, R.id.textTitle3, "field 'textLabelHapiness'", TextView.class);
    target.imageViewSad = Utils.findRequiredViewAsType(source, R.id.imageViewSad, "field 'imageViewSad'", ImageView.class);
    target.imageViewHappy = Utils.findRequiredViewAsType(source, R.id.imageViewHappy, "field 'imageViewHappy'", ImageView.class);
    target.seekBarHappiness = Utils.findRequiredViewAsType(source, R.id.seekBarHappiness, "field 'seekBarHappiness'", SeekBar.class);
    target.spinnerLocality = Utils.findRequiredViewAsType(source, R.id.spinnerLocality, "field 'spinnerLocality'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity holding on to views after unbind.
    target.editName = null;
    target.textMicroship = null;
    target.editMicrochip = null;
    target.toggleButtonCat = null;
    target.toggleButtonDog = null;
    target.textLabelHapiness = null;
    target.imageViewSad = null;
    target.imageViewHappy = null;
    target.seekBarHappiness = null;
    target.spinnerLocality = null;
  }
}
