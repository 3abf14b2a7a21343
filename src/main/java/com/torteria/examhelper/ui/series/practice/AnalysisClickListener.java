/*
 * Analysis button on the practice screen. It disables the fragment's controls through a static
 * PracticeFragment helper, then hands the answer map and finishAfter flag fixed at construction to
 * processAnswersFor.
 */
package com.torteria.examhelper.ui.series.practice;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

/**
 * Analysis handler that does exactly what ResumeClickListener does, with the same captured map
 * and flag.
 */
final class AnalysisClickListener implements View.OnClickListener {
    final Map answers;
    final boolean finishAfter;
    final PracticeFragment fragment;

    @Override
    public final void onClick(View view) {
        // Controls stay disabled even when a null map makes this throw afterward.
        PracticeFragment.disableControlsFor(this.fragment);
        Map map = this.answers;
        if (map != null) {
            PracticeFragment.processAnswersFor(this.fragment, map, this.finishAfter);
        } else {
            // throwNpe always throws a NullPointerException, so the throw null after it never runs
            // and only ends the branch for the compiler.
            Intrinsics.throwNpe();
            throw null;
        }
    }

    AnalysisClickListener(PracticeFragment practiceFragment, Map answers, boolean finishAfter) {
        this.fragment = practiceFragment;
        this.answers = answers;
        this.finishAfter = finishAfter;
    }
}
