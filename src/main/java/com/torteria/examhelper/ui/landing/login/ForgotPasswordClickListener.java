/*
 * Handles the forgot-password link by asking the user to confirm a reset in a prompt dialog. Yes
 * hands off to ResetConfirmClickListener, which requests an OTP, and No only closes the dialog.
 */
package com.torteria.examhelper.ui.landing.login;

import android.view.View;

import com.torteria.examhelper.R;
import com.torteria.examhelper.dialog.CommonPromptDialog;

final class ForgotPasswordClickListener implements View.OnClickListener {
	final LoginFragment loginFragment;

	ForgotPasswordClickListener(LoginFragment loginFragment) {
		this.loginFragment = loginFragment;
	}

	@Override
	public void onClick(View v) {
		CommonPromptDialog commonPromptDialog = this.loginFragment.createMessageDialog(R.string.que_reset_password);
		// The confirm listener gets this listener so it can reach the fragment through its
		// loginFragment field.
		commonPromptDialog.setPositiveButton("Yes", new ResetConfirmClickListener(this, commonPromptDialog));
		commonPromptDialog.setNegativeButton("No", new DismissClickListener(commonPromptDialog));
		commonPromptDialog.show();
	}
}
