/*
 * On every change, copies the checked state of a compound button into the current test item's
 * flagged mark.
 */
package com.torteria.examhelper.ui.test.question;

import android.widget.CompoundButton;

final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final QuestionFragment fragment;

    @Override
    public final void onCheckedChanged(CompoundButton view, boolean check) {
        QuestionFragment.getTestItem(fragment).setFlagged(check);
    }

    CheckedChangeListener(QuestionFragment fragment) {
        this.fragment = fragment;
    }
}
