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
        if (this.fragment.detailsToggle.getText().toString().equalsIgnoreCase("Details")) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("page", "AddCard");
            hashMap.put("EventSource", "Sdk");
            h_2.a(fragment.getContext(), "ShowPaymentDetailsClicked", hashMap, "clevertap");
            fragment.showPaymentDetails();
        } else {
            HashMap<String, Object> hashMap2 = new HashMap<>();
            hashMap2.put("page", "AddCard");
            hashMap2.put("EventSource", "Sdk");
            h_2.a(fragment.getContext(), "HidePaymentDetailsClicked", hashMap2, "clevertap");
            fragment.hidePaymentDetails();
        }
    }
}
