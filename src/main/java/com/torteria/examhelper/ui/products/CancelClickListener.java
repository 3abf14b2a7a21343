/*
 * Closes the redeem prompt without doing anything when its negative button is clicked, using the
 * dialog passed in at construction.
 */
package com.torteria.examhelper.ui.products;

import android.view.View;

import com.torteria.examhelper.dialog.CommonPromptDialog;

final class CancelClickListener implements View.OnClickListener {

    final CommonPromptDialog dialog;

    CancelClickListener(CommonPromptDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
