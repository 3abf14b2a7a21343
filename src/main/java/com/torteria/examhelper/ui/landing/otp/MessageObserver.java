/*
 * Shows each observed message as a toast on the fragment and skips null values.
 */
package com.torteria.examhelper.ui.landing.otp;

import androidx.lifecycle.Observer;

final class MessageObserver<T> implements Observer<String> {

    /**
     * The fragment that holds this {@link Observer}.
     */
    final RegisterFragment fragment;

    MessageObserver(final RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final String message) {
        if (message != null) {
            fragment.showToast(message);
        }
    }
}
