package com.torteria.examhelper.ui.main.subjects;

import android.view.View;

/**
 * Click listener used by the retry button.
 * Handles retries if there currently is a network error.
 */
final class SubjectsRetryListener implements View.OnClickListener {
    final SubjectsFragment fragment;

    SubjectsRetryListener(SubjectsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Hides the error layout, shows the loader and sends a fresh request through the fragment.
        SubjectsFragment.retry(fragment);
    }
}
