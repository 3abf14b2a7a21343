package com.torteria.examhelper.ui.main.tests;

import android.view.View;

/**
 * Click listener used by the retry button.
 * Handles retries if there currently is a network error.
 */
final class TestsRetryListener implements View.OnClickListener {
    final TestsFragment fragment;

    TestsRetryListener(TestsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Hides the error layout, shows the loader and sends a fresh request through the fragment.
        TestsFragment.retry(fragment);
    }
}
