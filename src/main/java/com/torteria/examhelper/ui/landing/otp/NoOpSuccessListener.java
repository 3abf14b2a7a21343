/*
 * Provides one shared success callback for result-less tasks that ignores the completion.
 */
package com.torteria.examhelper.ui.landing.otp;

final class NoOpSuccessListener<TResult> implements com.google.android.gms.tasks.OnSuccessListener<Void> {

    public static final NoOpSuccessListener INSTANCE = new NoOpSuccessListener();

    @Override
    public final void onSuccess(final Void ignored) {
        // Do nothing
    }
}
