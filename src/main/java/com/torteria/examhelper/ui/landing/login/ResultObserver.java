/*
 * Turns the view model's result code into an AuthSession posted on the default EventBus.
 */
package com.torteria.examhelper.ui.landing.login;

import androidx.lifecycle.Observer;

import com.torteria.examhelper.auth.AuthSession;

import org.greenrobot.eventbus.EventBus;

final class ResultObserver<T> implements Observer<Integer> {
	final LoginFragment loginFragment;

	@Override
	public final void onChanged(Integer resultCode) {
		if (resultCode != null) {
			// Code 3 (password login) carries the stored profile. Any other non-null code,
			// including 2 from the OTP callback, takes the forgot-password path with the phone as
			// the token.
			if (resultCode == 3) {
				AuthSession session = new AuthSession(3);
				session.setProfile(this.loginFragment.getLoginViewModel().getLoginResult());
				EventBus.getDefault().post(session);
			} else {
				AuthSession session = new AuthSession(2);
				session.setToken(LoginFragment.getPhone(this.loginFragment));
				session.setMode(AuthSession.AuthMode.MODE_FORGET_PASSWORD);
				EventBus.getDefault().post(session);
			}
		} else {
			// A null code shows a generic toast.
			loginFragment.showToast("Some error");
		}
	}

	ResultObserver(LoginFragment loginFragment) {
		this.loginFragment = loginFragment;
	}
}
