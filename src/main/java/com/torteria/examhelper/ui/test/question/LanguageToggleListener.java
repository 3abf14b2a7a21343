/*
 * Question-screen click handler that delegates the language switch to QuestionFragment's static
 * toggleLanguage helper, once per click.
 */
package com.torteria.examhelper.ui.test.question;

import android.view.View;

/**
 * Each click switches the question's language through the fragment.
 */
final class LanguageToggleListener implements View.OnClickListener {
    final QuestionFragment fragment;

    @Override
    public final void onClick(View view) {
        QuestionFragment.toggleLanguage(fragment);
    }

    LanguageToggleListener(QuestionFragment fragment) {
        this.fragment = fragment;
    }
}
