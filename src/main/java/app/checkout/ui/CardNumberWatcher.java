/*
 * Hides the fragment's card number error as soon as the field holds any text again. The before and
 * after callbacks do nothing.
 */
package app.checkout.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class CardNumberWatcher implements TextWatcher {
    final AddCardFragment fragment;

    CardNumberWatcher(AddCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An empty field leaves the error as it is. INVISIBLE rather than GONE keeps the error's
        // space in the layout, so the form does not shift while the user types.
        if (!TextUtils.isEmpty(s) && this.fragment.cardNumberError.getVisibility() == View.VISIBLE) {
            this.fragment.cardNumberError.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
