/*
 * Keeps the quick-pay button in step with the amount field. Each edit first resets the field's
 * input state, then enables the button when the trimmed text is non-empty and disables it
 * otherwise.
 */
package app.checkout.ui;

import android.text.Editable;
import android.text.TextWatcher;

import app.R;

class AmountTextWatcher implements TextWatcher {

	final QuickPayFragment fragment;

	AmountTextWatcher(QuickPayFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		// This runs before every change, so any earlier error state on the field is cleared as
		// soon as the user edits.
		fragment.resetInputState(fragment.amountInput);
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Text made only of spaces trims to length 0, so it counts as empty and disables the
		// button.
		if (s.toString().trim().length() > 0) {
			// Passes 255 when enabling and 150 when disabling; the label resource is the same in
			// both branches.
			fragment.setButtonState(fragment.quickPayButton, true, R.string.quick_pay_amount_now, 255);
		} else {
			fragment.setButtonState(fragment.quickPayButton, false, R.string.quick_pay_amount_now, 150);
		}
	}

	@Override
	public void afterTextChanged(Editable s) { }
}
