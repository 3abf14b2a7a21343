/*
 * Watches a card-payment field. Every completed edit notifies the fragment, and typing any
 * character hides the shared error text if it is showing.
 */
package app.checkout.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class FieldChangeWatcher implements TextWatcher {

    final CardPaymentFragment fragment;

    FieldChangeWatcher(CardPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This fires after every edit, including deletions that leave the field empty, so the
        // fragment always sees the latest value.
        fragment.onFieldChanged();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only non-empty text hides the error. INVISIBLE keeps the error's layout space, so the
        // surrounding views do not shift.
        if (!TextUtils.isEmpty(s) && fragment.errorText.getVisibility() == View.VISIBLE) {
            fragment.errorText.setVisibility(View.INVISIBLE);
        }
    }
}
