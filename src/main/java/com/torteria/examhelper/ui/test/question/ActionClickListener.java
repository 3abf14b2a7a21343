package com.torteria.examhelper.ui.test.question;

import android.view.View;

/**
 * Each click switches the question's language through the fragment.
 */
final class ActionClickListener implements View.OnClickListener {
    final QuestionFragment fragment;

    @Override
    public final void onClick(View view) {
        QuestionFragment.toggleLanguage(fragment);
    }

    ActionClickListener(QuestionFragment fragment) {
        this.fragment = fragment;
    }
}
