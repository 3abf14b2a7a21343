package app.checkout.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class DoneActionListener implements TextView.OnEditorActionListener {
	final AddCardFragment f;
	DoneActionListener(AddCardFragment fragment) {
	    this.f = fragment;
    }
    
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean handled = false;
		// Only the Done action is handled. The keyboard is hidden first, even if the input then
		// fails.
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			com.payumoney.sdkui.ui.utils.k.a(f.getActivity(), f.inputField.getWindowToken());
			if (f.getActivity() != null && !f.getActivity().isFinishing()) {
				
				boolean inputInvalid = f.hasInvalidInput();
				if (inputInvalid) {
					f.onInputInvalid();
					// Returning false leaves the action unconsumed, and nothing is submitted.
					return handled;
				}
				
				f.onInputValid();
				f.submit();
				handled = true;
			}
		}
		return handled;
	}
}
