/*
 * Holds final references to the password login views, passed in by a subclass; btnLogin and
 * txtForgotPassword are second names for loginBtn and btnReset, so each pair is one Button reached
 * by two names.
 */
package com.torteria.examhelper.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LoginPasswordBaseBinding extends ViewDataBinding {
  @NonNull
  public final Button btnReset;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextView txtPhone;

  /** loginBtn and btnReset (forgot password) under the names the login screen uses. */
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button txtForgotPassword;

  /**
   * The two Buttons arrive first and third; swapping them would still compile and would move their
   * aliases too, since btnLogin always follows loginBtn and txtForgotPassword follows btnReset.
   */
  protected LoginPasswordBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnReset, TextInputEditText etPassword, Button loginBtn, LinearLayout loginLayout,
      LinearLayout rootLayout, TextInputLayout tilPassword, TextView txtPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReset = btnReset;
    this.etPassword = etPassword;
    this.loginBtn = loginBtn;
    this.loginLayout = loginLayout;
    this.rootLayout = rootLayout;
    this.tilPassword = tilPassword;
    this.txtPhone = txtPhone;
    this.btnLogin = loginBtn;
    this.txtForgotPassword = btnReset;
  }
}
