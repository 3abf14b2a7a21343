/*
 * Switches the EMI add-card payment details between shown and hidden. The toggle's current label
 * picks the direction, and each click logs a matching event with a fresh payload.
 */
package app.checkout.ui;

import android.view.View;

import java.util.HashMap;

class EmiTogglePaymentDetailsListener implements View.OnClickListener {

    final CardPaymentFragment fragment;

    EmiTogglePaymentDetailsListener(CardPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The match ignores case, so "details" and "DETAILS" also take the show branch. Any other
        // label, including an empty one, takes the hide branch.
        if (fragment.detailsToggle.getText().toString().equalsIgnoreCase("Details")) {
            HashMap<String, Object> payload = new HashMap<>();
            // Both branches send the same page and source values; only the event name differs.
            payload.put("page", "EMIAddCard");
            payload.put("EventSource", "Sdk");
            com.payumoney.core.a.h_2.a(fragment.getContext(), "ShowPaymentDetailsClicked", payload, "clevertap");
            fragment.showPaymentDetails();
        } else {
            HashMap<String, Object> payload = new HashMap<>();
            payload.put("page", "EMIAddCard");
            payload.put("EventSource", "Sdk");
            com.payumoney.core.a.h_2.a(fragment.getContext(), "HidePaymentDetailsClicked", payload, "clevertap");
            fragment.hidePaymentDetails();
        }
    }
}
