/*
 * Handles taps on the retry button by making the fragment hide the error layout and request the
 * materials again.
 */
package com.torteria.examhelper.ui.main.study;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
    final StudyFragment fragment;

    @Override
    public final void onClick(View v) {
        StudyFragment.reloadFragment(this.fragment);
    }

    RetryClickListener( StudyFragment fragment) {
        this.fragment = fragment;
    }
}
