/*
 * Shows or hides the activity's loading dialog whenever the view model's loading flag changes.
 */
package com.torteria.examhelper.ui.products;

import androidx.lifecycle.Observer;

import com.torteria.examhelper.dialog.LoadingDialog;

final class ProgressObserver implements Observer<Boolean> {

    final ProductsActivity activity;

    ProgressObserver(ProductsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean show) {

        // Before showing, this sets the dialog text from the activity's status message: the
        // fetching string at start, or the redeeming string after a confirm. A null Boolean would
        // throw when it is unboxed here.
        if (show) {
            LoadingDialog progressDialog = ProductsActivity.getProgressDialog(activity);
            if (progressDialog != null) {
                progressDialog.setMessage(ProductsActivity.getStatusMessageRes(activity));
            }

            if (ProductsActivity.getProgressDialog(activity) != null) {
                ProductsActivity.getProgressDialog(activity).show();
            }

        } else {

            if (ProductsActivity.getProgressDialog(activity) != null) {
                ProductsActivity.getProgressDialog(activity).dismiss();
            }
        }
    }
}
