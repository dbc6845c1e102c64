/*
 * Binds each view field of a RegisterActivity to the view with the matching id under a source
 * view, the window's decor view by default, throwing if a required view is missing or has another
 * type. unbind clears every bound field and the target reference, so a second call throws. A new
 * bound view needs both an assignment in the constructor and a null assignment in unbind.
 */
package com.nordeto.distrito_appnimal.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nordeto.distrito_appnimal.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searching the decor view needs the layout already set, which is why onCreate calls
    // setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // The description string names the field in the exception thrown when the id is absent or the
    // view has the wrong type.
    target.imageRegister = Utils.findRequiredViewAsType(source, R.id.imageRegister, "field 'imageRegister'", SimpleDraweeView.class);
    target.editTextName = Utils.findRequiredViewAsType(source, R.id.editTextName, "field 'editTextName'", EditText.class);
    target.editTextCC = Utils.findRequiredViewAsType(source, R.id.editTextCC, "field 'editTextCC'", EditText.class);
    target.spinnerOcupation = Utils.findRequiredViewAsType(source, R.id.spinnerOcupation, "field 'spinnerOcupation'", Spinner.class);
    target.editTextPhoneFixed = Utils.findRequiredViewAsType(source, R.id.editTextPhoneFixed, "field 'editTextPhoneFixed'", EditText.class);
    target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.editTextPhone, "field 'editTextPhone'", EditText.class);
    target.editTextAddress = Utils.findRequiredViewAsType(source, R.id.editTextAddress, "field 'editTextAddress'", EditText.class);
    target.spinnerLocality = Utils.findRequiredViewAsType(source, R.id.spinnerLocality, "field 'spinnerLocality'", Spinner.class);
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'editTextEmail'", EditText.class);
    target.textLayoutPassword = Utils.findRequiredViewAsType(source, R.id.textLayoutPassword, "field 'textLayoutPassword'", TextInputLayout.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.editPassword, "field 'editPassword'", EditText.class);
    target.buttonRegisterme = Utils.findRequiredViewAsType(source, R.id.buttonRegisterme, "field 'buttonRegisterme'", Button.class);
    target.buttonUpdateProfile = Utils.findRequiredViewAsType(source, R.id.buttonUpdateProfile, "field 'buttonUpdateProfile'", Button.class);
    target.buttonChangePassword = Utils.findRequiredViewAsType(source, R.id.buttonChangePassword, "field 'buttonChangePassword'", Button.class);
    target.textLabelTerms = Utils.findRequiredViewAsType(source, R.id.textLabelTerms, "field 'textLabelTerms'", TextView.class);
    target.textLabelPrivacy = Utils.findRequiredViewAsType(source, R.id.textLabelPrivacy, "field 'textLabelPrivacy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is nulled before the fields are cleared, so the check above makes any later
    // unbind throw IllegalStateException.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the activity's references to its views once bindings are
    // released.
    target.imageRegister = null;
    target.editTextName = null;
    target.editTextCC = null;
    target.spinnerOcupation = null;
    target.editTextPhoneFixed = null;
    target.editTextPhone = null;
    target.editTextAddress = null;
    target.spinnerLocality = null;
    target.editTextEmail = null;
    target.textLayoutPassword = null;
    target.editPassword = null;
    target.buttonRegisterme = null;
    target.buttonUpdateProfile = null;
    target.buttonChangePassword = null;
    target.textLabelTerms = null;
    target.textLabelPrivacy = null;
  }
}
