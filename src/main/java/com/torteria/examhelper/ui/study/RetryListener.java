/*
 * Handles the positive button of the download error dialog: a click dismisses the dialog and then
 * starts a new DownloadTask for the owning activity through StudyActivity.startDownloadFor, which
 * shows the loading view again.
 */
package com.torteria.examhelper.ui.study;

import android.view.View;

import com.torteria.examhelper.dialog.CommonPromptDialog;

final class RetryListener implements View.OnClickListener {

    final StudyActivity.DownloadTask task;
    final CommonPromptDialog dialog;

    RetryListener(StudyActivity.DownloadTask task, CommonPromptDialog dialog) {
        this.task = task;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        StudyActivity.startDownloadFor(this.task.activity);
    }
}
