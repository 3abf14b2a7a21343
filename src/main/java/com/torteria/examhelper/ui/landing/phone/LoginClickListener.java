/*
 * Handles the send button. It reads the phone field through the fragment's binding and sets an
 * enter-phone error on the layout when the field is empty. It sets an invalid-phone error when the
 * text fails the pattern, and otherwise passes the text to the view model's requestOtp.
 */
package com.torteria.examhelper.ui.landing.phone;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.torteria.examhelper.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

/**
 * Validates the entered phone number and requests the check when it is valid.
 */
final class LoginClickListener implements View.OnClickListener {

    final PhoneFragment fragment;

    @Override
    public final void onClick(View view) {
        CharSequence charSequence = PhoneFragment.getBinding(this.fragment).etPhone.getText();
        // Null and empty text share this branch, so an empty field gets the enter-phone error and
        // never reaches the pattern check.
        if (charSequence != null && charSequence.length() != 0) {
            String phone = String.valueOf(PhoneFragment.getBinding(this.fragment).etPhone.getText());
            // Exactly ten digits with the first digit from 6 to 9 pass: 9876543210 is accepted,
            // while 5876543210 or the eleven digits 98765432101 get the invalid error.
            if (new Regex("^[6-9]\\d{9}$").matches(phone)) {
                this.fragment.getLoginViewModel().requestOtp(String.valueOf(PhoneFragment.getBinding(this.fragment).etPhone.getText()));
                return;
            }
            TextInputLayout textInputLayout = PhoneFragment.getBinding(this.fragment).tilPhone;
            Intrinsics.checkExpressionValueIsNotNull(textInputLayout, "binding.tilPhone");
            textInputLayout.setError(this.fragment.getString(R.string.err_enter_valid_phone));
            return;
        }
        TextInputLayout textInputLayout2 = PhoneFragment.getBinding(this.fragment).tilPhone;
        Intrinsics.checkExpressionValueIsNotNull(textInputLayout2, "binding.tilPhone");
        textInputLayout2.setError(this.fragment.getString(R.string.enter_phone));
    }

    LoginClickListener(PhoneFragment phoneFragment) {
        this.fragment = phoneFragment;
    }
}
