/*
 * Switches the OTP-verification payment details between shown and hidden. A case-insensitive match
 * of the toggle label against "Details" chooses to show them; any other label hides them. Each
 * click logs the matching show or hide event with page VerifyOTP and source Sdk.
 */
package app.checkout.ui;

import android.view.View;

import java.util.HashMap;

class TogglePaymentDetailsListener implements View.OnClickListener {

    final QuickPayFragment fragment;

    TogglePaymentDetailsListener(QuickPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The label is read before any change, so the toggle's current text alone sets the
        // direction of this click.
        if (fragment.detailsToggle.getText().toString().equalsIgnoreCase("Details")) {
            HashMap<String, Object> payload = new HashMap<>();
            payload.put("EventSource", "Sdk");
            payload.put("page", "VerifyOTP");
            com.payumoney.core.a.h_2.a(fragment.getContext(), "ShowPaymentDetailsClicked", payload, "clevertap");
            fragment.showPaymentDetails();
        } else {
            HashMap<String, Object> payload = new HashMap<>();
            payload.put("EventSource", "Sdk");
            payload.put("page", "VerifyOTP");
            com.payumoney.core.a.h_2.a(fragment.getContext(), "HidePaymentDetailsClicked", payload, "clevertap");
            fragment.hidePaymentDetails();
        }
    }
}
