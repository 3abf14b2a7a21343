package com.torteria.examhelper.ui.landing.otp;

final class LogFailureListener implements com.google.android.gms.tasks.OnFailureListener {

    public static final LogFailureListener INSTANCE = new LogFailureListener();

    /**
     * Every failure is dropped without rethrowing; one shared INSTANCE serves all callers.
     */
    @Override
    public final void onFailure(final Exception e) {
        // Failures are ignored
    }
}
