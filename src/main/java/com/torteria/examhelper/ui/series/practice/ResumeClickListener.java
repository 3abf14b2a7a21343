/*
 * Resume button on the practice screen. The constructor stores the map reference itself, so
 * entries the owner adds before the click are still seen. The click passes that map and
 * finishAfter to processAnswersFor.
 */
package com.torteria.examhelper.ui.series.practice;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

/**
 * Resume button handler. The answer map and flag are captured when it is created.
 */
final class ResumeClickListener implements View.OnClickListener {
    final Map answers;
    final boolean finishAfter;
    final PracticeFragment fragment;

    @Override
    public final void onClick(View view) {
        // Controls are disabled first, so a null map still leaves them disabled when the exception
        // is thrown.
        PracticeFragment.disableControlsFor(this.fragment);
        Map map = this.answers;
        if (map != null) {
            PracticeFragment.processAnswersFor(this.fragment, map, this.finishAfter);
        } else {
            // throwNpe always throws, so processAnswersFor is never reached with a null map, and
            // throw null never executes.
            Intrinsics.throwNpe();
            throw null;
        }
    }

    ResumeClickListener(PracticeFragment practiceFragment, Map answers, boolean finishAfter) {
        this.fragment = practiceFragment;
        this.answers = answers;
        this.finishAfter = finishAfter;
    }
}
