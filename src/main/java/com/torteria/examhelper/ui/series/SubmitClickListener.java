package com.torteria.examhelper.ui.series;

import android.view.View;

import com.torteria.examhelper.R;
import com.torteria.examhelper.dialog.CommonPromptDialog;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for the submit icon. Nothing is submitted on the tap itself; it only asks the user
 * to confirm first.
 */
final class SubmitClickListener implements View.OnClickListener {
    final PracticeActivity activity;

    @Override
    public final void onClick(View view) {
        // Only the positive button goes on to submit, through SubmitConfirmListener. The negative
        // button just closes the dialog.
        CommonPromptDialog dialog = new CommonPromptDialog(this.activity);
        String string = this.activity.getString(R.string.submit);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.submit)");
        dialog.setTitle(string);

        String string2 = this.activity.getString(R.string.submit_confirm_text);
        Intrinsics.checkExpressionValueIsNotNull(string2, "getString(R.string.submit_confirm_text)");
        dialog.setMessage(string2);

        String string3 = this.activity.getString(R.string.yes);
        Intrinsics.checkExpressionValueIsNotNull(string3, "getString(R.string.yes)");
        dialog.setPositiveButton(string3, new SubmitConfirmListener(this, dialog));

        String string4 = this.activity.getString(R.string.no);
        Intrinsics.checkExpressionValueIsNotNull(string4, "getString(R.string.no)");
        dialog.setNegativeButton(string4, new DismissDialogListener(dialog));

        dialog.show();
    }

    SubmitClickListener(PracticeActivity activity) {
        this.activity = activity;
    }
}
