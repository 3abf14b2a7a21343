/*
 * Shows each error message the view model posts as a toast on the login fragment.
 */
package com.torteria.examhelper.ui.landing.login;

import androidx.lifecycle.Observer;

final class ErrorMessageObserver<T> implements Observer<String> {
	final LoginFragment loginFragment;

	@Override
	public final void onChanged(String message) {
		// A null value produces no toast.
		if (message != null) {
			this.loginFragment.showToast(message);
		}
	}

	ErrorMessageObserver(LoginFragment loginFragment) {
		this.loginFragment = loginFragment;
	}
}
