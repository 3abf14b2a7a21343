/*
 * Builds and shows a yes/no prompt before leaving the practice screen. "Yes" goes to
 * ConfirmExitListener, which dismisses the prompt and finishes the activity; "no" goes to
 * CancelDialogListener, which only dismisses it.
 */
package com.torteria.examhelper.ui.series;

import android.view.View;

import com.torteria.examhelper.R;
import com.torteria.examhelper.dialog.CommonPromptDialog;

final class CloseClickListener implements View.OnClickListener {
    final PracticeActivity activity;

    CloseClickListener(PracticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CommonPromptDialog dialog = new CommonPromptDialog(activity);

        String string = activity.getString(R.string.confirm);
        dialog.setTitle(string);

        string = activity.getString(R.string.close_confirm_text);
        dialog.setMessage(string);

        string = activity.getString(R.string.yes);
        // Passing this listener lets ConfirmExitListener reach the activity through the activity
        // field.
        dialog.setPositiveButton(string, new ConfirmExitListener(this, dialog));

        string = activity.getString(R.string.no);
        dialog.setNegativeButton(string, new CancelDialogListener(dialog));

        dialog.show();
    }
}
