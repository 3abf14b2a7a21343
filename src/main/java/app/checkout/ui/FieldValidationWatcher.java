/*
 * Re-validates the add-card input after each edit and marks it valid or invalid. While typing, it
 * hides the error text once the field has content.
 */
package app.checkout.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class FieldValidationWatcher implements TextWatcher {

	final AddCardFragment fragment;

	FieldValidationWatcher(AddCardFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The result comes from ia.a applied to the new text and the fragment's current card type.
		boolean isValidCvv = com.payumoney.core.g.ia.a(s.toString(), fragment.cardType);

		if (!isValidCvv) {
			fragment.onInputInvalid();
		} else {
			fragment.onInputValid();
		}
		// When the activity is alive, hasInvalidInput is checked as well, and its result replaces
		// the one above. When the activity is gone or finishing, only the first check decides the
		// state.
		if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
			if (fragment.hasInvalidInput()) {
				fragment.onInputInvalid();
			} else {
				fragment.onInputValid();
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (!TextUtils.isEmpty(s) && fragment.errorText.getVisibility() == View.VISIBLE) {
			fragment.errorText.setVisibility(View.INVISIBLE);
		}
	}
}
