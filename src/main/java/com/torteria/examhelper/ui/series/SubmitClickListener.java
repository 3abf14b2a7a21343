/*
 * Opens a confirmation dialog when the submit view is clicked, with title, message and yes/no
 * labels read from string resources. Yes goes to SubmitConfirmListener, which gets this listener
 * and the dialog; No goes to DismissDialogListener with the same dialog. A new dialog is built on
 * every click, so nothing is shared between clicks.
 */
package com.torteria.examhelper.ui.series;

import android.view.View;

import com.torteria.examhelper.R;
import com.torteria.examhelper.dialog.CommonPromptDialog;

import kotlin.jvm.internal.Intrinsics;

final class SubmitClickListener implements View.OnClickListener {
    final PracticeActivity activity;

    @Override
    public final void onClick(View view) {
        CommonPromptDialog dialog = new CommonPromptDialog(this.activity);
        String title = this.activity.getString(R.string.submit);
        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.submit)");
        dialog.setTitle(title);

        String message = this.activity.getString(R.string.submit_confirm_text);
        Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.submit_confirm_text)");
        dialog.setMessage(message);

        String yesLabel = this.activity.getString(R.string.yes);
        Intrinsics.checkExpressionValueIsNotNull(yesLabel, "getString(R.string.yes)");
        // It receives this listener, through which the activity field is reachable.
        dialog.setPositiveButton(yesLabel, new SubmitConfirmListener(this, dialog));

        String noLabel = this.activity.getString(R.string.no);
        Intrinsics.checkExpressionValueIsNotNull(noLabel, "getString(R.string.no)");
        dialog.setNegativeButton(noLabel, new DismissDialogListener(dialog));

        dialog.show();
    }

    SubmitClickListener(PracticeActivity activity) {
        this.activity = activity;
    }
}
