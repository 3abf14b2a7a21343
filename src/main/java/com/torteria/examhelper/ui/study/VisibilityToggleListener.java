/*
 * Switches the study screen between fullscreen and normal display on each click, using
 * StudyActivity's fullscreen flag to pick which of its two helpers to call.
 */
package com.torteria.examhelper.ui.study;

import android.view.View;

final class VisibilityToggleListener implements View.OnClickListener {
    final StudyActivity activity;

    @Override public final void onClick(View view) {
        if (!StudyActivity.isFullscreen(activity)) {
            StudyActivity.enterFullscreenFor(activity);
            return;
        }
        StudyActivity.exitFullscreenFor(activity);
    }

    VisibilityToggleListener(StudyActivity activity) {
        this.activity = activity;
    }
}
