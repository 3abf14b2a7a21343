/*
 * Holds final references to the phone login views, passed in by a subclass; btnSendOtp and
 * btnRegister are second names for loginBtn and btnSkip, so each pair is one Button.
 */
package com.torteria.examhelper.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LoginPhoneBaseBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSkip;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextInputLayout tilPhone;

  /** loginBtn and btnSkip under the names the phone screen uses. */
  @NonNull
  public final Button btnSendOtp;

  @NonNull
  public final Button btnRegister;

  /**
   * btnSkip comes first and loginBtn third; both are Buttons, so a swap would compile and also
   * swap what their aliases reach.
   */
  protected LoginPhoneBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSkip, TextInputEditText etPhone, Button loginBtn, LinearLayout loginLayout,
      LinearLayout rootLayout, TextInputLayout tilPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSkip = btnSkip;
    this.etPhone = etPhone;
    this.loginBtn = loginBtn;
    this.loginLayout = loginLayout;
    this.rootLayout = rootLayout;
    this.tilPhone = tilPhone;
    this.btnSendOtp = loginBtn;
    this.btnRegister = btnSkip;
  }
}
