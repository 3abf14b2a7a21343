/*
 * Handles the OK button of the redeem-success dialog: it closes the dialog, then sends the user to
 * the main screen through the activity that it reaches via the purchase observer.
 */
package com.torteria.examhelper.ui.products;

import android.view.View;

import com.torteria.examhelper.dialog.CommonPromptDialog;

final class OkClickListener implements View.OnClickListener {

    final PurchaseResultObserver observer;
    final CommonPromptDialog dialog;

    OkClickListener(PurchaseResultObserver observer, CommonPromptDialog dialog) {
        this.observer = observer;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {

        dialog.dismiss();
        ProductsActivity.returnToMain(observer.activity);
    }
}
