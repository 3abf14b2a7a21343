/*
 * Asks the user to confirm submitting. A click builds a prompt with the submit title and text and
 * yes and no buttons. Yes goes to SubmitConfirmListener, which dismisses the dialog and runs the
 * activity's finishTest. No goes to DismissSubmitListener, which only dismisses the dialog.
 */
package com.torteria.examhelper.ui.test;

import android.view.View;

import com.torteria.examhelper.R;
import com.torteria.examhelper.dialog.CommonPromptDialog;

import kotlin.jvm.internal.Intrinsics;

final class SubmitClickListener implements View.OnClickListener {
    final TestActivity activity;

    @Override
    public final void onClick(View view) {
        CommonPromptDialog alertDialog = new CommonPromptDialog(activity);
        String title = activity.getString(R.string.submit);
        // Every string is checked for null before use, and a null one throws IllegalStateException
        // before the dialog is shown.
        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.submit)");
        alertDialog.setTitle(title);
        String message = activity.getString(R.string.submit_confirm_text);
        Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.submit_confirm_text)");
        alertDialog.setMessage(message);
        String yesText = activity.getString(R.string.yes);
        Intrinsics.checkExpressionValueIsNotNull(yesText, "getString(R.string.yes)");
        // Passes this listener, not the activity, and SubmitConfirmListener reads the activity
        // from its field.
        alertDialog.setPositiveButton(yesText, new SubmitConfirmListener(this, alertDialog));
        String noText = activity.getString(R.string.no);
        Intrinsics.checkExpressionValueIsNotNull(noText, "getString(R.string.no)");
        alertDialog.setNegativeButton(noText, new DismissSubmitListener(alertDialog));
        alertDialog.show();
    }

    SubmitClickListener(TestActivity activity) {
        this.activity = activity;
    }

}
