package com.torteria.examhelper.ui.landing.login;

import androidx.lifecycle.Observer;

/**
 * Shows each non-null error message as a toast. Null values are skipped.
 */
final class ErrorMessageObserver<T> implements Observer<String> {
	final LoginFragment loginFragment;

	@Override
	public final void onChanged(String string) {
		if (string != null) {
			this.loginFragment.showToast(string);
		}
	}

	ErrorMessageObserver(LoginFragment loginFragment) {
		this.loginFragment = loginFragment;
	}
}
