/*
 * Dismisses the dialog passed in at construction each time the view it is attached to is clicked,
 * with no further action.
 */
package app.checkout.ui;

import android.app.Dialog;
import android.view.View;

class AddCardDialogCancelListener implements View.OnClickListener {
    final AddCardFragment fragment;
    final Dialog dialog;

    AddCardDialogCancelListener(AddCardFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
