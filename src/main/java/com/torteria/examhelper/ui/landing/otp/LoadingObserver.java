/*
 * Shows or hides the fragment's loading dialog as an observed boolean loading state changes. The
 * dialog is created on the first true value and stored back on the fragment, so later updates
 * reuse the same instance.
 */
package com.torteria.examhelper.ui.landing.otp;

import androidx.lifecycle.Observer;

import com.torteria.examhelper.dialog.LoadingDialog;

final class LoadingObserver<T> implements Observer<Boolean> {

    /**
     * The fragment that holds this {@link Observer}.
     */
    final RegisterFragment fragment;

    LoadingObserver(final RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Boolean isLoading) {
        // A null value is ignored and leaves the dialog as it is.
        if (isLoading != null) {
            if (isLoading) {
                if (fragment.getProgressDialog() == null) {
                    fragment.setProgressDialog(new LoadingDialog(fragment.getActivity()));
                }
                if (fragment.getProgressDialog() != null) {
                    // The message is the fragment's current string resource, which the submit
                    // listener sets to the registering or resetting text before its request.
                    fragment.getProgressDialog().setMessage(fragment.getStringRes());
                }
                if (fragment.getProgressDialog() != null) {
                    fragment.getProgressDialog().show();
                }
            } else {
                if (fragment.getProgressDialog() != null) {
                    fragment.getProgressDialog().dismiss();
                }
            }
        }
    }
}
