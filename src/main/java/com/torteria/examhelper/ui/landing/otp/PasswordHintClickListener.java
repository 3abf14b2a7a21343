/*
 * Opens a titled dialog with the password hint text on each click, building a new dialog from the
 * fragment every time.
 */
package com.torteria.examhelper.ui.landing.otp;

import android.view.View;

import com.torteria.examhelper.R;

final class PasswordHintClickListener implements View.OnClickListener {

    /**
     * The fragment that holds this {@link View.OnClickListener}.
     */
    final RegisterFragment fragment;

    PasswordHintClickListener(final RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        fragment.createTitledDialog(R.string.password_hint, R.string.password_hint_text).show();
    }
}
