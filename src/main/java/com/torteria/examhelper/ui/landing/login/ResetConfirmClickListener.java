/*
 * Yes button of the reset prompt: it closes the dialog, switches the progress message to the OTP
 * text and asks the view model to send an OTP to the fragment's phone.
 */
package com.torteria.examhelper.ui.landing.login;

import android.view.View;

import com.torteria.examhelper.R;
import com.torteria.examhelper.dialog.CommonPromptDialog;

import kotlin.jvm.internal.Intrinsics;

final class ResetConfirmClickListener implements View.OnClickListener {
	final ForgotPasswordClickListener forgotPasswordListener;

	final CommonPromptDialog dialog;

	@Override
	public final void onClick(View view) {
		this.dialog.dismiss();
		LoginFragment.setProgressMessageId(this.forgotPasswordListener.loginFragment, R.string.progress_msg_sending_otp);
		LoginViewModel loginViewModel = this.forgotPasswordListener.loginFragment.getLoginViewModel();
		String phone = LoginFragment.getPhone(this.forgotPasswordListener.loginFragment);
		// If the phone was never set, this throws a NullPointerException after the dialog has
		// already closed.
		if (phone == null) {
			Intrinsics.throwNpe();
			throw null;
		}
		loginViewModel.sendOtp(phone);
	}

	ResetConfirmClickListener(ForgotPasswordClickListener forgotPasswordListener, CommonPromptDialog commonPromptDialog) {
		this.forgotPasswordListener = forgotPasswordListener;
		this.dialog = commonPromptDialog;
	}
}
