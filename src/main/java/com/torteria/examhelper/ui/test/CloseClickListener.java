/*
 * Asks the user to confirm closing the test. A click builds a prompt dialog with a confirm title,
 * the close text and yes and no buttons. Yes goes to DismissConfirmListener, which dismisses the
 * dialog and finishes the activity. No goes to DismissListener, which only dismisses the dialog.
 */
package com.torteria.examhelper.ui.test;

import android.view.View;

import com.torteria.examhelper.R;
import com.torteria.examhelper.dialog.CommonPromptDialog;

import kotlin.jvm.internal.Intrinsics;

final  class CloseClickListener implements View.OnClickListener {
    final TestActivity activity;

    @Override
    public final void onClick(View view) {
        CommonPromptDialog alertDialog = new CommonPromptDialog(activity);
        String title = activity.getString(R.string.confirm);
        // Each string is checked for null before use, so a null resource string throws
        // IllegalStateException before any dialog appears.
        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.confirm)");
        alertDialog.setTitle(title);
        String message = activity.getString(R.string.close_confirm_text);
        Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.close_confirm_text)");
        alertDialog.setMessage(message);
        String yesText = activity.getString(R.string.yes);
        Intrinsics.checkExpressionValueIsNotNull(yesText, "getString(R.string.yes)");
        // Passes this listener rather than the activity, and the confirm handler reaches the
        // activity through the activity field.
        alertDialog.setPositiveButton(yesText, new DismissConfirmListener(this, alertDialog));
        String noText = activity.getString(R.string.no);
        Intrinsics.checkExpressionValueIsNotNull(noText, "getString(R.string.no)");
        alertDialog.setNegativeButton(noText, new DismissListener(alertDialog));
        alertDialog.show();
    }

    CloseClickListener(TestActivity activity) {
        this.activity = activity;
    }

}
