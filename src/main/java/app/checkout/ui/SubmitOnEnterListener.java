package app.checkout.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import app.R;

class SubmitOnEnterListener implements TextView.OnEditorActionListener {

	final QuickPayFragment fragment;

	SubmitOnEnterListener(QuickPayFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean handled = false;
		// A hardware Enter key (on its key-down only, the key-up comes here too) or the IME Done
		// action submits. The event is null for IME actions, hence the null check.
		if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) || actionId == EditorInfo.IME_ACTION_DONE) {
			// Without connectivity only a toast is shown and false is returned, so nothing is
			// submitted.
			if (!com.payumoney.core.g.ia.c(fragment.getActivity())) {
				Toast.makeText(fragment.getActivity(), R.string.disconnected_from_internet, Toast.LENGTH_SHORT).show();
			} else {
				fragment.verifyOtp(fragment.paymentReference, fragment.otpInput.getText().toString().trim());
				fragment.showProgress();
				handled = true;
			}
		}
		return handled;
	}
}
