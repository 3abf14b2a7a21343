package com.torteria.examhelper.ui.main;

import android.view.View;

import com.torteria.examhelper.dialog.CommonPromptDialog;

/**
 * Handler for the positive update button. It closes the dialog, finishes the activity, then calls
 * MainActivity.openPlayStore, in that order.
 */
final class ExitConfirmListener
        implements View.OnClickListener {
    final CommonPromptDialog dialog;
    final UpdateCheckCallback callback;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        callback.activity.finish();
        MainActivity.openPlayStore(callback.activity);
    }

    ExitConfirmListener(UpdateCheckCallback callback, CommonPromptDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }
}
