/*
 * Binds the view fields of RequestAdoptionDialogActivity to views found by id under a root view
 * and clears them on unbind. The one-argument constructor takes the activity window's decor view
 * as the root and hands off to the two-argument constructor, where each field is looked up,
 * type-checked and assigned in turn. The binding keeps the activity in its target field until
 * unbind, which clears target first and then nulls the same forty-five fields. Binding must happen
 * before unbind, and unbind works only once per binding object.
 */
package com.nordeto.distrito_appnimal.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nordeto.distrito_appnimal.R;

public class RequestAdoptionDialogActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on it to reject a
   * second call.
   */
  private RequestAdoptionDialogActivity target;

  @UiThread
  public RequestAdoptionDialogActivity_ViewBinding(RequestAdoptionDialogActivity target) {
    // The decor view covers the whole window, so setContentView must already have run; called
    // earlier, the ids are not in the tree and the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RequestAdoptionDialogActivity_ViewBinding(RequestAdoptionDialogActivity target, View source) {
    this.target = target;

    // Each lookup finds the id under source, checks its type and writes it directly into the
    // activity's field, so those fields must be visible from this class. A missing id or wrong
    // type throws with the quoted field description in the message, and the remaining lookups are
    // skipped: if R.id.editCC were absent, imageButtonBack through editName would be set while
    // editCC and every later field stay unassigned.
    target.imageButtonBack = Utils.findRequiredViewAsType(source, R.id.imageButtonBack, "field 'imageButtonBack'", ImageButton.class);
    target.textLabelBack = Utils.findRequiredViewAsType(source, R.id.textLabelBack, "field 'textLabelBack'", TextView.class);
    target.imageButtonNext = Utils.findRequiredViewAsType(source, R.id.imageButtonNext, "field 'imageButtonNext'", ImageButton.class);
    target.textLabelNext = Utils.findRequiredViewAsType(source, R.id.textLabelNext, "field 'textLabelNext'", TextView.class);
    target.buttonRegister = Utils.findRequiredViewAsType(source, R.id.buttonRegister, "field 'buttonRegister'", Button.class);
    target.containerForm1 = Utils.findRequiredViewAsType(source, R.id.containerForm1, "field 'containerForm1'", LinearLayout.class);
    target.linearAdoptant1 = Utils.findRequiredViewAsType(source, R.id.linearAdoptant1, "field 'linearAdoptant1'", LinearLayout.class);
    // imgAdoptant here and imageAnimal below must be Fresco SimpleDraweeView instances in the
    // layout, while imgTypeAnimal and imgGenreAnimal only need to be ImageView; a plain ImageView
    // at a drawee id fails the type check.
    target.imgAdoptant = Utils.findRequiredViewAsType(source, R.id.imgAdoptant, "field 'imgAdoptant'", SimpleDraweeView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
    target.editCC = Utils.findRequiredViewAsType(source, R.id.editCC, "field 'editCC'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.editPhone, "field 'editPhone'", EditText.class);
    target.editFixedPhone = Utils.findRequiredViewAsType(source, R.id.editFixedPhone, "field 'editFixedPhone'", EditText.class);
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.editEmail, "field 'editEmail'", EditText.class);
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.editAddress, "field 'editAddress'", EditText.class);
    // Ids such as spinnerLocality, editName and the containerForm ids are also used by
    // ReportLostFoundDialogActivity_ViewBinding, but each lookup only searches under source, so
    // the two layouts do not interfere.
    target.spinnerLocality = Utils.findRequiredViewAsType(source, R.id.spinnerLocality, "field 'spinnerLocality'", Spinner.class);
    target.editNeightBoardhood = Utils.findRequiredViewAsType(source, R.id.editNeightBoardhood, "field 'editNeightBoardhood'", EditText.class);
    target.spinnerProfession = Utils.findRequiredViewAsType(source, R.id.spinnerProfession, "field 'spinnerProfession'", Spinner.class);
    target.spinnerCivilStatus = Utils.findRequiredViewAsType(source, R.id.spinnerCivilStatus, "field 'spinnerCivilStatus'", Spinner.class);
    target.editLevelSocioEconomic = Utils.findRequiredViewAsType(source, R.id.editLevelSocioEconomic, "field 'editLevelSocioEconomic'", EditText.class);
    target.spinnerLevelSchool = Utils.findRequiredViewAsType(source, R.id.spinnerLevelSchool, "field 'spinnerLevelSchool'", Spinner.class);
    target.linearAdoptant2 = Utils.findRequiredViewAsType(source, R.id.linearAdoptant2, "field 'linearAdoptant2'", LinearLayout.class);
    target.containerForm2 = Utils.findRequiredViewAsType(source, R.id.containerForm2, "field 'containerForm2'", LinearLayout.class);
    target.editRasonAdopt = Utils.findRequiredViewAsType(source, R.id.editRasonAdopt, "field 'editRasonAdopt'", EditText.class);
    target.editWhatForAdopt = Utils.findRequiredViewAsType(source, R.id.editWhatForAdopt, "field 'editWhatForAdopt'", EditText.class);
    target.editWhatImportance = Utils.findRequiredViewAsType(source, R.id.editWhatImportance, "field 'editWhatImportance'", EditText.class);
    target.containerForm3 = Utils.findRequiredViewAsType(source, R.id.containerForm3, "field 'containerForm3'", LinearLayout.class);
    // These fields require Switch or a subclass; a ToggleButton or CheckBox at the same id fails
    // the type check even though all three are compound buttons.
    target.switchHaveResources = Utils.findRequiredViewAsType(source, R.id.switchHaveResources, "field 'switchHaveResources'", Switch.class);
    target.switchFamilyNoticed = Utils.findRequiredViewAsType(source, R.id.switchFamilyNoticed, "field 'switchFamilyNoticed'", Switch.class);
    target.switchAllAgree = Utils.findRequiredViewAsType(source, R.id.switchAllAgree, "field 'switchAllAgree'", Switch.class);
    target.editHowConcert = Utils.findRequiredViewAsType(source, R.id.editHowConcert, "field 'editHowConcert'", EditText.class);
    target.containerForm4 = Utils.findRequiredViewAsType(source, R.id.containerForm4, "field 'containerForm4'", LinearLayout.class);
    target.switchAreYouAware = Utils.findRequiredViewAsType(source, R.id.switchAreYouAware, "field 'switchAreYouAware'", Switch.class);
    target.imageAnimal = Utils.findRequiredViewAsType(source, R.id.imageAnimal, "field 'imageAnimal'", SimpleDraweeView.class);
    target.imgTypeAnimal = Utils.findRequiredViewAsType(source, R.id.imgTypeAnimal, "field 'imgTypeAnimal'", ImageView.class);
    target.imgGenreAnimal = Utils.findRequiredViewAsType(source, R.id.imgGenreAnimal, "field 'imgGenreAnimal'", ImageView.class);
    target.teNameAnimal = Utils.findRequiredViewAsType(source, R.id.teNameAnimal, "field 'teNameAnimal'", TextView.class);
    target.teSizeAnimal = Utils.findRequiredViewAsType(source, R.id.teSizeAnimal, "field 'teSizeAnimal'", TextView.class);
    target.teNeighboardhoodAnimal = Utils.findRequiredViewAsType(source, R.id.teNeighboardhoodAnimal, "field 'teNeighboardhoodAnimal'", TextView.class);
    target.editWhatCritery = Utils.findRequiredViewAsType(source, R.id.editWhatCritery, "field 'editWhatCritery'", EditText.class);
    target.containerForm5 = Utils.findRequiredViewAsType(source, R.id.containerForm5, "field 'containerForm5'", LinearLayout.class);
    target.switchAgreeToWait = Utils.findRequiredViewAsType(source, R.id.switchAgreeToWait, "field 'switchAgreeToWait'", Switch.class);
    target.switchInterestedInVinculate = Utils.findRequiredViewAsType(source, R.id.switchInterestedInVinculate, "field 'switchInterestedInVinculate'", Switch.class);
    target.editNameInterested = Utils.findRequiredViewAsType(source, R.id.editNameInterested, "field 'editNameInterested'", EditText.class);
    target.editPhoneInterested = Utils.findRequiredViewAsType(source, R.id.editPhoneInterested, "field 'editPhoneInterested'", EditText.class);
    // Only when this final lookup succeeds has every one of the forty-five fields been assigned.
    target.editHowYouNoticed = Utils.findRequiredViewAsType(source, R.id.editHowYouNoticed, "field 'editHowYouNoticed'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestAdoptionDialogActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the activity twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding itself stops referring to the activity.
    this.target = null;

    // This list mirrors the constructor's assignments one for one; a field added to only one of
    // the two places either stays unbound or keeps pointing at an old view after unbind.
    target.imageButtonBack = null;
    target.textLabelBack = null;
    target.imageButtonNext = null;
    target.textLabelNext = null;
    target.buttonRegister = null;
    target.containerForm1 = null;
    target.linearAdoptant1 = null;
    target.imgAdoptant = null;
    target.editName = null;
    target.editCC = null;
    target.editPhone = null;
    target.editFixedPhone = null;
    target.editEmail = null;
    target.editAddress = null;
    target.spinnerLocality = null;
    target.editNeightBoardhood = null;
    target.spinnerProfession = null;
    target.spinnerCivilStatus = null;
    target.editLevelSocioEconomic = null;
    target.spinnerLevelSchool = null;
    target.linearAdoptant2 = null;
    target.containerForm2 = null;
    target.editRasonAdopt = null;
    target.editWhatForAdopt = null;
    target.editWhatImportance = null;
    target.containerForm3 = null;
    target.switchHaveResources = null;
    target.switchFamilyNoticed = null;
    target.switchAllAgree = null;
    target.editHowConcert = null;
    target.containerForm4 = null;
    target.switchAreYouAware = null;
    target.imageAnimal = null;
    target.imgTypeAnimal = null;
    target.imgGenreAnimal = null;
    target.teNameAnimal = null;
    target.teSizeAnimal = null;
    target.teNeighboardhoodAnimal = null;
    target.editWhatCritery = null;
    target.containerForm5 = null;
    target.switchAgreeToWait = null;
    target.switchInterestedInVinculate = null;
    target.editNameInterested = null;
    target.editPhoneInterested = null;
    target.editHowYouNoticed = null;
  }
}
