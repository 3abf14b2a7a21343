/*
 * Handles the update dialog's cancel button: for a forced update it finishes the callback's
 * MainActivity, otherwise it only dismisses the dialog and the app carries on.
 */
package com.torteria.examhelper.ui.main;

import android.view.View;

import com.torteria.examhelper.dialog.CommonPromptDialog;

final class ConditionalCloseListener
        implements View.OnClickListener {
    final CommonPromptDialog dialog;
    final boolean isForce;
    final UpdateCheckCallback callback;

    @Override
    public final void onClick(View view) {
        if (isForce)
            callback.activity.finish();
        else
            dialog.dismiss();
    }

    ConditionalCloseListener(UpdateCheckCallback callback, boolean force, CommonPromptDialog dialog) {
        this.callback = callback;
        isForce = force;
        this.dialog = dialog;
    }
}
