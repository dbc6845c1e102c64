/*
 * Binds each view field of ReportLostFoundDialogActivity to the view with the matching id under a
 * root view, and clears those same fields again on unbind. The one-argument constructor takes the
 * activity window's decor view as the root and hands off to the two-argument constructor, which
 * looks up every field in a fixed order. The binding keeps the activity in its target field until
 * unbind reads it, clears it and sets all twenty-six view fields to null, so binding must come
 * first and unbind works only once.
 */
package com.nordeto.distrito_appnimal.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordeto.distrito_appnimal.R;

public class ReportLostFoundDialogActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled; it becomes null once unbind has run, which is how
   * a repeated unbind is detected.
   */
  private ReportLostFoundDialogActivity target;

  @UiThread
  public ReportLostFoundDialogActivity_ViewBinding(ReportLostFoundDialogActivity target) {
    // Uses the whole window's decor view as the root, so the content view must already be set when
    // this runs; otherwise the ids below are not in the tree and the first lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportLostFoundDialogActivity_ViewBinding(ReportLostFoundDialogActivity target, View source) {
    this.target = target;

    // Each lookup searches source for the id, checks the view against the given class and assigns
    // it straight to the activity's field, so those fields cannot be private; a missing id or a
    // view of another type ends construction with an exception whose message uses the quoted field
    // description.
    target.titleActivityPopup = Utils.findRequiredViewAsType(source, R.id.titleActivityPopup, "field 'titleActivityPopup'", TextView.class);
    target.imageButtonBack = Utils.findRequiredViewAsType(source, R.id.imageButtonBack, "field 'imageButtonBack'", ImageButton.class);
    target.textLabelBack = Utils.findRequiredViewAsType(source, R.id.textLabelBack, "field 'textLabelBack'", TextView.class);
    target.imageButtonNext = Utils.findRequiredViewAsType(source, R.id.imageButtonNext, "field 'imageButtonNext'", ImageButton.class);
    target.textLabelNext = Utils.findRequiredViewAsType(source, R.id.textLabelNext, "field 'textLabelNext'", TextView.class);
    target.containerForm1 = Utils.findRequiredViewAsType(source, R.id.containerForm1, "field 'containerForm1'", LinearLayout.class);
    target.textDisclaimerFirst = Utils.findRequiredViewAsType(source, R.id.textDisclaimerFirst, "field 'textDisclaimerFirst'", TextView.class);
    target.linearNameAnimal = Utils.findRequiredViewAsType(source, R.id.linearNameAnimal, "field 'linearNameAnimal'", LinearLayout.class);
    target.linearMicrochip = Utils.findRequiredViewAsType(source, R.id.linearMicrochip, "field 'linearMicrochip'", LinearLayout.class);
    target.linearAge = Utils.findRequiredViewAsType(source, R.id.linearAge, "field 'linearAge'", LinearLayout.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
    target.editMicrochip = Utils.findRequiredViewAsType(source, R.id.editMicrochip, "field 'editMicrochip'", EditText.class);
    target.toggleButtonCat = Utils.findRequiredViewAsType(source, R.id.toggleButtonCat, "field 'toggleButtonCat'", ToggleButton.class);
    target.toggleButtonDog = Utils.findRequiredViewAsType(source, R.id.toggleButtonDog, "field 'toggleButtonDog'", ToggleButton.class);
    // Lookups run top to bottom and stop at the first failure: if R.id.editAge were absent,
    // titleActivityPopup through toggleButtonDog would already be set while editAge and every
    // later field stay unassigned.
    target.editAge = Utils.findRequiredViewAsType(source, R.id.editAge, "field 'editAge'", EditText.class);
    target.toggleButtonFemale = Utils.findRequiredViewAsType(source, R.id.toggleButtonFemale, "field 'toggleButtonFemale'", ToggleButton.class);
    target.toggleButtonMale = Utils.findRequiredViewAsType(source, R.id.toggleButtonMale, "field 'toggleButtonMale'", ToggleButton.class);
    target.spinnerLocality = Utils.findRequiredViewAsType(source, R.id.spinnerLocality, "field 'spinnerLocality'", Spinner.class);
    target.containerForm2 = Utils.findRequiredViewAsType(source, R.id.containerForm2, "field 'containerForm2'", LinearLayout.class);
    target.textDisclaimerSecond = Utils.findRequiredViewAsType(source, R.id.textDisclaimerSecond, "field 'textDisclaimerSecond'", TextView.class);
    target.textHowLostOrFind = Utils.findRequiredViewAsType(source, R.id.textHowLostOrFind, "field 'textHowLostOrFind'", TextView.class);
    target.editPhisicalFeatures = Utils.findRequiredViewAsType(source, R.id.editPhisicalFeatures, "field 'editPhisicalFeatures'", EditText.class);
    target.editHowLost = Utils.findRequiredViewAsType(source, R.id.editHowLost, "field 'editHowLost'", EditText.class);
    target.containerForm3 = Utils.findRequiredViewAsType(source, R.id.containerForm3, "field 'containerForm3'", LinearLayout.class);
    target.textDisclaimerThird = Utils.findRequiredViewAsType(source, R.id.textDisclaimerThird, "field 'textDisclaimerThird'", TextView.class);
    // The layout must declare imageAnimal as an ImageButton or a subclass of it; any other view
    // type at this id fails the type check.
    target.imageAnimal = Utils.findRequiredViewAsType(source, R.id.imageAnimal, "field 'imageAnimal'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportLostFoundDialogActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the activity twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is reset here, so activity code that reads any of
    // them after unbind gets null rather than a view from the old tree.
    target.titleActivityPopup = null;
    target.imageButtonBack = null;
    target.textLabelBack = null;
    target.imageButtonNext = null;
    target.textLabelNext = null;
    target.containerForm1 = null;
    target.textDisclaimerFirst = null;
    target.linearNameAnimal = null;
    target.linearMicrochip = null;
    target.linearAge = null;
    target.editName = null;
    target.editMicrochip = null;
    target.toggleButtonCat = null;
    target.toggleButtonDog = null;
    target.editAge = null;
    target.toggleButtonFemale = null;
    target.toggleButtonMale = null;
    target.spinnerLocality = null;
    target.containerForm2 = null;
    target.textDisclaimerSecond = null;
    target.textHowLostOrFind = null;
    target.editPhisicalFeatures = null;
    target.editHowLost = null;
    target.containerForm3 = null;
    target.textDisclaimerThird = null;
    target.imageAnimal = null;
  }
}
