/*
 * Starts a series once the user confirms the erase warning shown by SeriesStartClickListener. It
 * closes the dialog, disables the fragment's controls and calls the fragment's StartedListener
 * with the results, zero and the series time in milliseconds, the same call the unconfirmed path
 * makes.
 */
package com.torteria.examhelper.ui.series.practice;

import android.view.View;

import com.torteria.examhelper.StartedListener;
import com.torteria.examhelper.dialog.CommonPromptDialog;
import com.torteria.examhelper.model.ExamSet;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

final class StartSeriesListener implements View.OnClickListener {
    final SeriesStartClickListener owner;
    final CommonPromptDialog dialog;

    @Override
    public final void onClick(View view) {
        // The dialog is closed before anything else, so it disappears even when no listener is set
        // or a null series raises an exception.
        this.dialog.dismiss();
        PracticeFragment.disableControlsFor(this.owner.fragment);
        if (PracticeFragment.getPracticeListener(this.owner.fragment) != null) {
            StartedListener practiceListener = PracticeFragment.getPracticeListener(this.owner.fragment);
            if (practiceListener != null) {
                ArrayList results = PracticeFragment.getResults(this.owner.fragment);
                ExamSet series = PracticeFragment.getSeries(this.owner.fragment);
                if (series != null) {
                    // series time is in minutes, the listener expects milliseconds
                    practiceListener.onStarted(results, 0, ((long) (series.getTime() * 60)) * 1000);
                    return;
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
            Intrinsics.throwNpe();
            throw null;
        }
    }

    StartSeriesListener(SeriesStartClickListener seriesStartClickListener, CommonPromptDialog commonPromptDialog) {
        this.owner = seriesStartClickListener;
        this.dialog = commonPromptDialog;
    }
}
