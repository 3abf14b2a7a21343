/*
 * Login button handler: it checks that a password was typed, sets the progress message and asks
 * the view model to log in with the displayed phone number and the password.
 */
package com.torteria.examhelper.ui.landing.login;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputLayout;
import com.torteria.examhelper.R;

import kotlin.jvm.internal.Intrinsics;

final class PasswordLoginClickListener implements View.OnClickListener {
	final LoginFragment loginFragment;

	@Override
	public final void onClick(View view) {
		AppCompatEditText editText = LoginFragment.getBinding(loginFragment).etPassword;
		Intrinsics.checkExpressionValueIsNotNull(editText, "binding.etPassword");
		CharSequence text = editText.getText();
		// Null or empty text shows the enter-password error on the layout and sends no request.
		if (text == null || text.length() == 0) {
			TextInputLayout textInputLayout = LoginFragment.getBinding(loginFragment).tilPassword;
			Intrinsics.checkExpressionValueIsNotNull(textInputLayout, "binding.tilPassword");
			textInputLayout.setError(this.loginFragment.getString(R.string.enter_password));
			return;
		}
		// Set before every login so LoadingObserver shows the logging-in text, since the reset
		// flow may have left the OTP message in place.
		LoginFragment.setProgressMessageId(loginFragment, R.string.logging_in);
		LoginViewModel loginViewModel = loginFragment.getLoginViewModel();
		TextView textView = LoginFragment.getBinding(loginFragment).txtPhone;
		Intrinsics.checkExpressionValueIsNotNull(textView, "binding.txtPhone");
		// The phone is read from the on-screen text view, which bindListeners filled from the
		// fragment's phone field.
		String phone = textView.getText().toString();
		AppCompatEditText editText2 = LoginFragment.getBinding(loginFragment).etPassword;
		Intrinsics.checkExpressionValueIsNotNull(editText2, "binding.etPassword");
		// String.valueOf would turn null into the text null, but the check above already rules out
		// null.
		loginViewModel.login(phone, String.valueOf(editText2.getText()));
	}

	PasswordLoginClickListener(LoginFragment loginFragment) {
		this.loginFragment = loginFragment;
	}
}
