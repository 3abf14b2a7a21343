/*
 * Click handler that closes the prompt dialog it was given at construction; it serves as a
 * dialog's No button.
 */
package com.torteria.examhelper.ui.landing.login;

import android.view.View;

import com.torteria.examhelper.dialog.CommonPromptDialog;

final class DismissClickListener implements View.OnClickListener {
	final CommonPromptDialog dialog;

	@Override
	public final void onClick(View view) {
		this.dialog.dismiss();
	}

	DismissClickListener(CommonPromptDialog commonPromptDialog) {
		this.dialog = commonPromptDialog;
	}
}
