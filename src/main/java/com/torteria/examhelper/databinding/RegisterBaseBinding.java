/*
 * Holds final references to the register screen views, which a subclass passes in through the
 * protected constructor, and exposes a second set of names for them. Each alias is set from a
 * constructor parameter, so it is the same instance as its source field for the binding's life,
 * and text or listeners set through one name show through the other.
 */
package com.torteria.examhelper.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class RegisterBaseBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRegister;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etConfirmPassword;

  @NonNull
  public final EditText etOtp;

  @NonNull
  public final EditText etReferralCode;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etState;

  @NonNull
  public final EditText etZip;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilConfirmPassword;

  @NonNull
  public final TextView txtTitle;

  /** The six OTP boxes (etOtp .. etZip) and the other views, under the names the register screen uses. */
  @NonNull
  public final EditText otp1;

  @NonNull
  public final EditText otp2;

  @NonNull
  public final EditText otp3;

  @NonNull
  public final EditText otp4;

  @NonNull
  public final EditText otp5;

  @NonNull
  public final EditText otp6;

  @NonNull
  public final TextInputEditText etConfirm;

  @NonNull
  public final TextInputLayout tilConfirm;

  /** The referral code field (R.id.et_referral), also filled with the stored referral code. */
  @NonNull
  public final TextInputEditText etReferral;

  @NonNull
  public final TextInputEditText etSessionToken;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView btnPasswordHint;

  /**
   * Takes twenty views; many neighbours share a type (five TextInputEditTexts, six EditTexts, five
   * TextInputLayouts), so a swapped argument compiles and silently fills the wrong field and any
   * alias set from it.
   */
  protected RegisterBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRegister, TextInputEditText etName, TextInputEditText etPhone,
      TextInputEditText etEmail, TextInputEditText etPassword, TextInputEditText etConfirmPassword,
      EditText etOtp, EditText etReferralCode, EditText etAddress, EditText etCity, EditText etState,
      EditText etZip, LinearLayout formLayout, ImageView ivAvatar, TextInputLayout tilName,
      TextInputLayout tilPhone, TextInputLayout tilEmail, TextInputLayout tilPassword,
      TextInputLayout tilConfirmPassword, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegister = btnRegister;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.etConfirmPassword = etConfirmPassword;
    this.etOtp = etOtp;
    this.etReferralCode = etReferralCode;
    this.etAddress = etAddress;
    this.etCity = etCity;
    this.etState = etState;
    this.etZip = etZip;
    this.formLayout = formLayout;
    this.ivAvatar = ivAvatar;
    this.tilName = tilName;
    this.tilPhone = tilPhone;
    this.tilEmail = tilEmail;
    this.tilPassword = tilPassword;
    this.tilConfirmPassword = tilConfirmPassword;
    this.txtTitle = txtTitle;
    this.otp1 = etOtp;
    this.otp2 = etReferralCode;
    this.otp3 = etAddress;
    this.otp4 = etCity;
    this.otp5 = etState;
    this.otp6 = etZip;
    // etConfirm and tilConfirm are the confirm-password input and its layout, so an error set on
    // tilConfirm shows on tilConfirmPassword.
    this.etConfirm = etConfirmPassword;
    this.tilConfirm = tilConfirmPassword;
    this.etReferral = etPhone;
    this.etSessionToken = etPhone;
    // btnSubmit is btnRegister itself, so a click listener set through either name replaces the
    // one set through the other.
    this.btnSubmit = btnRegister;
    this.btnPasswordHint = ivAvatar;
  }
}
