/*
 * Handles the submit button on the code screen. Once the fragment's form check passes, it joins
 * six code fields into one code and stores it on the fragment. Then, depending on the fragment's
 * auth mode, it asks the view model to sign up or to reset the password. Before each request it
 * sets the fragment's string resource, which LoadingObserver reads as its dialog message.
 */
package com.torteria.examhelper.ui.landing.otp;

import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import com.torteria.examhelper.R;
import com.torteria.examhelper.auth.AuthSession;
import com.torteria.examhelper.util.Analytics;

final class SubmitClickListener implements View.OnClickListener {

    /**
     * The fragment that holds this {@link View.OnClickListener}.
     */
    final RegisterFragment fragment;

    SubmitClickListener(final RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        // Stops when the form is invalid, so no code is stored and no request is made.
        if (!fragment.isFormValid()) {
            return;
        }
        final String otpText1 = fragment.getBinding().otp1.getText().toString();
        final String otpText2 = fragment.getBinding().otp2.getText().toString();
        final String otpText3 = fragment.getBinding().otp3.getText().toString();
        final String otpText4 = fragment.getBinding().otp4.getText().toString();
        final String otpText5 = fragment.getBinding().otp5.getText().toString();
        final String otpText6 = fragment.getBinding().otp6.getText().toString();
        // Fields are joined in order, so digits 1 to 6 give "123456"; empty fields just shorten
        // the result.
        fragment.setOtp(otpText1 +
                otpText2 +
                otpText3 +
                otpText4 +
                otpText5 +
                otpText6);
        // Only six empty fields give an empty code; a partly filled code still goes on to a
        // request.
        if (TextUtils.isEmpty(fragment.getOtp())) {
            fragment.showToastRes(R.string.cb_enter_otp);
        } else if (fragment.getMode() == AuthSession.AuthMode.MODE_REGISTER) {
            fragment.setStringRes(R.string.registering);
            // The device's Android ID is read from secure settings and sent with the sign-up; a
            // detached fragment passes a null resolver.
            final String androidId = Settings.Secure.getString(fragment.getActivity() == null ? null : fragment.getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
            fragment.getViewModel().signUp(fragment.getOtp(), fragment.getPhone(), String.valueOf(fragment.getBinding().etName.getText()),
                    String.valueOf(fragment.getBinding().etEmail.getText()),
                    String.valueOf(fragment.getBinding().etPassword.getText()),
                    String.valueOf(fragment.getBinding().etReferral.getText()),
                    androidId);
            // The referral is tracked only when its field is not empty, after the sign-up call is
            // made.
            if (!TextUtils.isEmpty(fragment.getBinding().etReferral.getText())) {
                Analytics.instance.trackReferralRegistration(androidId, String.valueOf(fragment.getBinding().etReferral.getText()));
            }
        } else if (fragment.getMode() == AuthSession.AuthMode.MODE_FORGET_PASSWORD) {
            // Any other mode does nothing beyond storing the code.
            fragment.setStringRes(R.string.resetting);
            // Reset sends only the code, phone and new password; the name, email and referral
            // fields are not read.
            fragment.getViewModel().resetPassword(fragment.getOtp(), fragment.getPhone(), String.valueOf(fragment.getBinding().etPassword.getText()));
        }
    }
}
