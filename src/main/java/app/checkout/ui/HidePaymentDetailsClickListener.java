/*
 * Click listener that asks the quick-pay fragment to hide its payment details, whatever their
 * current state.
 */
package app.checkout.ui;

import android.view.View;

class HidePaymentDetailsClickListener implements View.OnClickListener {

    final QuickPayFragment fragment;

    HidePaymentDetailsClickListener(QuickPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.hidePaymentDetails();
    }
}
