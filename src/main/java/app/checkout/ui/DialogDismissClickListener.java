/*
 * Dismisses the dialog that reports a button click, whatever button index arrives in which, and
 * does nothing else.
 */
package app.checkout.ui;

import android.content.DialogInterface;

class DialogDismissClickListener implements DialogInterface.OnClickListener {
    final PaymentFragment fragment;

    DialogDismissClickListener(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
