/*
 * Handles the IME Done action on the add-card input. It passes the activity and the field's window
 * token to k.a, then validates the input while the activity is alive. Invalid input is flagged and
 * left unconsumed; valid input is marked valid and submitted.
 */
package app.checkout.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class DoneActionListener implements TextView.OnEditorActionListener {
	final AddCardFragment fragment;
	DoneActionListener(AddCardFragment fragment) {
	    this.fragment = fragment;
    }
    
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean handled = false;
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			// This call happens before the activity check, so it runs even when the activity is
			// finishing.
			com.payumoney.sdkui.ui.utils.k.a(fragment.getActivity(), fragment.inputField.getWindowToken());
			if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
				
				boolean inputInvalid = fragment.hasInvalidInput();
				if (inputInvalid) {
					fragment.onInputInvalid();
					// Returning false here reports the action as unhandled, so nothing is
					// submitted.
					return handled;
				}
				
				fragment.onInputValid();
				fragment.submit();
				handled = true;
			}
		}
		return handled;
	}
}
