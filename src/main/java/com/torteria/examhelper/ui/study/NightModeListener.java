package com.torteria.examhelper.ui.study;

import android.view.View;

import com.github.barteksc.pdfviewer.PDFView;
import com.torteria.examhelper.R;

final class NightModeListener implements View.OnClickListener {
    final StudyActivity activity;

    @Override public final void onClick(View view) {
        // Each click flips isNightMode and passes the new value to setNightMode; invalidate then
        // forces a redraw.
        StudyActivity.setNightMode(activity, !StudyActivity.isNightMode(activity));
        ((PDFView)activity.findViewCached(R.id.pdfView)).setNightMode(StudyActivity.isNightMode(activity));
        ((PDFView)activity.findViewCached(R.id.pdfView)).invalidate();
    }

    NightModeListener(StudyActivity activity) {
        this.activity = activity;
    }
}
