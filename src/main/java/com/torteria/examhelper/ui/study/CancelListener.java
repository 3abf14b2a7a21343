/*
 * Handles the negative button of the download error dialog: a click dismisses the dialog and then
 * finishes the activity that owns the task, which closes the study screen without starting another
 * download.
 */
package com.torteria.examhelper.ui.study;

import android.view.View;

import com.torteria.examhelper.dialog.CommonPromptDialog;

final class CancelListener implements View.OnClickListener {

    final StudyActivity.DownloadTask task;
    final CommonPromptDialog dialog;

    CancelListener(StudyActivity.DownloadTask task, CommonPromptDialog dialog) {
        this.task = task;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        this.task.activity.finish();
    }
}
