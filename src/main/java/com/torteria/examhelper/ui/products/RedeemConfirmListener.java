/*
 * Handles the Yes button of the redeem prompt for the product this listener was built with.
 */
package com.torteria.examhelper.ui.products;

import android.view.View;

import com.torteria.examhelper.R;
import com.torteria.examhelper.dialog.CommonPromptDialog;
import com.torteria.examhelper.model.Product;

final class RedeemConfirmListener implements View.OnClickListener {

    final ProductsActivity activity;
    final CommonPromptDialog dialog;
    final Product product;

    RedeemConfirmListener(ProductsActivity activity, CommonPromptDialog dialog, Product product) {
        this.activity = activity;
        this.dialog = dialog;
        this.product = product;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        // The status message is switched before purchaseProduct posts loading as true, so the
        // dialog that ProgressObserver opens shows the redeeming text.
        ProductsActivity.setStatusMessageRes(activity, R.string.redeeming);
        ProductsActivity.getViewModel(activity).purchaseProduct(product);
    }
}
