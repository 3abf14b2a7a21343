/*
 * Passes each message posted to the view model's message LiveData to the activity as a toast; this
 * covers both fetch failures and purchase failures.
 */
package com.torteria.examhelper.ui.products;

import androidx.lifecycle.Observer;

final class ErrorMessageObserver implements Observer<String> {

    final ProductsActivity activity;

    ErrorMessageObserver(ProductsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(String s) {
        activity.showToast(s);
    }
}
