/*
 * Handles an upload failure on the owner's activity: it closes any progress dialog, then shows the
 * upload_error toast.
 */
package com.torteria.examhelper.ui;

import android.app.Dialog;

import com.torteria.examhelper.R;

final class UploadErrorRunnable implements Runnable {
    final UploadReceiver owner;

    @Override
    public final void run() {
        Dialog dialog = this.owner.activity.getProgressDialog();
        // getProgressDialog can return null when no progress dialog was shown, and then only the
        // toast appears.
        if (dialog != null) {
            dialog.dismiss();
        }
        this.owner.activity.showToastRes(R.string.upload_error);
    }

    UploadErrorRunnable(UploadReceiver uploadReceiver) {
        this.owner = uploadReceiver;
    }
}
