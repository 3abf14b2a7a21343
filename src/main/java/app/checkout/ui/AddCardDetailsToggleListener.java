/*
 * Handles clicks on the add-card details toggle, choosing the direction from the toggle's current
 * label. A label equal to "Details" in any letter case leads to showPaymentDetails, and any other
 * label leads to hidePaymentDetails.
 */
package app.checkout.ui;

import android.view.View;

import com.payumoney.core.a.h_2;

import java.util.HashMap;

class AddCardDetailsToggleListener implements View.OnClickListener {
    final AddCardFragment fragment;

    AddCardDetailsToggleListener(AddCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Each branch builds a fresh payload with page "AddCard" and EventSource "Sdk" and hands
        // it to h_2.a before changing the view. Only the event name differs between the branches.
        if (this.fragment.detailsToggle.getText().toString().equalsIgnoreCase("Details")) {
            HashMap<String, Object> payload = new HashMap<>();
            payload.put("page", "AddCard");
            payload.put("EventSource", "Sdk");
            h_2.a(fragment.getContext(), "ShowPaymentDetailsClicked", payload, "clevertap");
            fragment.showPaymentDetails();
        } else {
            HashMap<String, Object> payload = new HashMap<>();
            payload.put("page", "AddCard");
            payload.put("EventSource", "Sdk");
            h_2.a(fragment.getContext(), "HidePaymentDetailsClicked", payload, "clevertap");
            fragment.hidePaymentDetails();
        }
    }
}
