package com.torteria.examhelper.ui.series.practice;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

/**
 * Retry handler that repeats the save exactly as SaveClickListener does, with the same captured
 * map and flag.
 */
final class RetrySaveClickListener implements View.OnClickListener {
    final Map $answers;
    final boolean $finishAfter;
    final PracticeFragment fragment;

    @Override
    public final void onClick(View view) {
        // Controls stay disabled even when a null map makes this throw afterward.
        PracticeFragment.disableControlsFor(this.fragment);
        PracticeFragment practiceFragment = this.fragment;
        Map map = this.$answers;
        if (map != null) {
            PracticeFragment.processAnswersFor(practiceFragment, map, this.$finishAfter);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    RetrySaveClickListener(PracticeFragment practiceFragment, Map map, boolean z) {
        this.fragment = practiceFragment;
        this.$answers = map;
        this.$finishAfter = z;
    }
}
