/*
 * On a dialog button click, closes that dialog, then shows a non-cancelable "Logging out..."
 * progress dialog over the fragment's activity.
 */
package app.checkout.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Handler;

class LogoutClickListener implements DialogInterface.OnClickListener {
    final PaymentFragment fragment;

    LogoutClickListener(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ProgressDialog logoutDialog = new ProgressDialog(fragment.getActivity());
        logoutDialog.setMessage("Logging out...");
        logoutDialog.setCancelable(false);
        logoutDialog.show();

        // The LogoutDelayedTask receives the progress dialog and runs 2000 ms later. new Handler()
        // binds to the calling thread's looper, which is the thread delivering this click.
        new Handler().postDelayed(new LogoutDelayedTask(this, logoutDialog), 2000L);
    }
}
