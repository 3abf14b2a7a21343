/*
 * Passes each non-null error message from the view model to the fragment's showToast and ignores
 * null values.
 */
package com.torteria.examhelper.ui.landing.phone;

import androidx.lifecycle.Observer;

final class MessageObserver<T> implements Observer<String> {

    final PhoneFragment fragment;

    @Override
    public final void onChanged(String message) {
        if (message != null) {
            this.fragment.showToast(message);
        }
    }

    MessageObserver(PhoneFragment phoneFragment) {
        this.fragment = phoneFragment;
    }
}
