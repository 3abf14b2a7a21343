/*
 * Moves the PDF viewer to a chosen page when an item in a prompt dialog is clicked, then closes
 * that dialog. The page index becomes a fraction of the page count, and that fraction is passed to
 * the viewer as a position offset.
 */
package com.torteria.examhelper.ui.study;

import android.view.View;

import com.crashlytics.android.Crashlytics;
import com.github.barteksc.pdfviewer.PDFView;
import com.torteria.examhelper.R;
import com.torteria.examhelper.dialog.CommonPromptDialog;

final class PageJumpListener implements View.OnClickListener {
    final StudyActivity activity;
    final int pageIndex;
    final CommonPromptDialog dialog;

    @Override public final void onClick(View view) {
        // Example: index 4 in a 20-page document gives 5 / 20 = 0.25.
        float pageNumber = pageIndex + 1.0F;
        PDFView pdfView = (PDFView)activity.findViewCached(R.id.pdfView);
        // Relative position of the page within the whole document
        float positionOffset = pageNumber / pdfView.getPageCount();
        // If repositioning fails, the error is printed and logged to Crashlytics, and the dialog
        // is still dismissed.
        try {
            ((PDFView)activity.findViewCached(R.id.pdfView)).setPositionOffset(positionOffset, true);
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.log(e.getMessage());
        }
        dialog.dismiss();
    }

    PageJumpListener(StudyActivity activity, int pageIndex, CommonPromptDialog dialog) {
        this.activity = activity;
        this.pageIndex = pageIndex;
        this.dialog = dialog;
    }
}
