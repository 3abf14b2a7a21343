/*
 * Dismisses the stored dialog on each click of its view, doing exactly what the add-card cancel
 * listener does.
 */
package app.checkout.ui;

import android.app.Dialog;
import android.view.View;

class AddCardDialogDismissListener implements View.OnClickListener {
    final AddCardFragment fragment;
    final Dialog dialog;

    AddCardDialogDismissListener(AddCardFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
