/*
 * Reacts to each posted redemption response. A false error flag opens a success dialog whose OK
 * button returns to the main screen, and a true flag shows the server message as a toast.
 */
package com.torteria.examhelper.ui.products;

import androidx.lifecycle.Observer;

import com.torteria.examhelper.R;
import com.torteria.examhelper.dialog.CommonPromptDialog;
import com.torteria.examhelper.model.ApiResponse;

final class PurchaseResultObserver implements Observer<ApiResponse> {

    final ProductsActivity activity;

    PurchaseResultObserver(ProductsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(ApiResponse response) {

        // A response without an error flag throws instead of taking either path.
        Boolean errorFlag = response.getErrorFlag();
        if (errorFlag == null) {
            throw new NullPointerException();
        }

        if (!errorFlag) {
            CommonPromptDialog dialog = activity.createDialog("Congratulation!!", "Redeem Successful");
            dialog.setPositiveButton(activity.getString(R.string.btn_ok), new OkClickListener(this, dialog));
            dialog.show();

        } else {
            activity.showToast(response.getMessage());
        }

    }
}
