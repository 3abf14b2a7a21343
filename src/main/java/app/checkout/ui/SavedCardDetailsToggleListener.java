/*
 * Handles clicks on the checkout details toggle, choosing the direction from the toggle's label. A
 * label equal to "Details" in any letter case shows the payment details, and any other label hides
 * them.
 */
package app.checkout.ui;

import android.view.View;

import com.payumoney.core.a.h_2;

import java.util.HashMap;

class SavedCardDetailsToggleListener implements View.OnClickListener {
    final PaymentFragment fragment;

    SavedCardDetailsToggleListener(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Both branches hand h_2.a a fresh payload tagged page "Checkout" and EventSource "Sdk"
        // before changing the view. Only the event name differs between them.
        if (this.fragment.detailsToggle.getText().toString().equalsIgnoreCase("Details")) {
            HashMap<String, Object> payload = new HashMap<>();
            payload.put("page", "Checkout");
            payload.put("EventSource", "Sdk");
            h_2.a(fragment.getContext(), "ShowPaymentDetailsClicked", payload, "clevertap");
            fragment.showPaymentDetails();
        } else {
            HashMap<String, Object> payload = new HashMap<>();
            payload.put("page", "Checkout");
            payload.put("EventSource", "Sdk");
            h_2.a(fragment.getContext(), "HidePaymentDetailsClicked", payload, "clevertap");
            fragment.hidePaymentDetails();
        }
    }
}
