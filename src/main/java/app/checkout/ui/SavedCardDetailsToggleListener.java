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
        // The toggle's text decides the direction: "Details" in any case shows the details, and
        // any other text hides them. Each click logs an analytics event tagged with page Checkout.
        if (this.fragment.detailsToggle.getText().toString().equalsIgnoreCase("Details")) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("page", "Checkout");
            hashMap.put("EventSource", "Sdk");
            h_2.a(fragment.getContext(), "ShowPaymentDetailsClicked", hashMap, "clevertap");
            fragment.showPaymentDetails();
        } else {
            HashMap<String, Object> hashMap2 = new HashMap<>();
            hashMap2.put("page", "Checkout");
            hashMap2.put("EventSource", "Sdk");
            h_2.a(fragment.getContext(), "HidePaymentDetailsClicked", hashMap2, "clevertap");
            fragment.hidePaymentDetails();
        }
    }
}
