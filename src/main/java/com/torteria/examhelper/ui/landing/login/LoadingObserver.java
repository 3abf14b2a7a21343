/*
 * Mirrors the view model's loading flag onto one LoadingDialog stored in the fragment. True
 * creates the dialog if needed, refreshes its message from the fragment's current progress message
 * id and shows it. False dismisses it, and a null value does nothing.
 */
package com.torteria.examhelper.ui.landing.login;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.torteria.examhelper.dialog.LoadingDialog;

import kotlin.jvm.internal.Intrinsics;

final class LoadingObserver<T> implements Observer<Boolean> {
	final LoginFragment loginFragment;

	@Override
	public final void onChanged(Boolean isLoading) {
		if (isLoading != null) {
			if (isLoading) {
				// The dialog is created once per fragment and reused on later cycles. The activity
				// is needed as its context, and a fragment without one throws a
				// NullPointerException here.
				if (LoginFragment.getProgressDialog(this.loginFragment) == null) {
					LoginFragment loginFragment = this.loginFragment;
					FragmentActivity activity = loginFragment.getActivity();
					if (activity == null) {
						Intrinsics.throwNpe();
						throw null;
					}
					Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
					LoginFragment.setProgressDialog(loginFragment, new LoadingDialog(activity));
				}
				LoadingDialog progressDialog = LoginFragment.getProgressDialog(this.loginFragment);
				if (progressDialog != null) {
					// The message is set on every show because the listeners change
					// progressMessageId before each request, for example logging in versus sending
					// an OTP.
					progressDialog.setMessage(LoginFragment.getProgressMessageId(this.loginFragment));
				}
				Dialog progressDialog2 = LoginFragment.getProgressDialog(this.loginFragment);
				if (progressDialog2 != null) {
					progressDialog2.show();
					return;
				}
				return;
			}
			Dialog progressDialog3 = LoginFragment.getProgressDialog(this.loginFragment);
			if (progressDialog3 != null) {
				progressDialog3.dismiss();
			}
		}
	}

	LoadingObserver(LoginFragment loginFragment) {
		this.loginFragment = loginFragment;
	}
}
