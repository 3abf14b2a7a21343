/*
 * When attached to a Play services task, it leaves failures unlogged and unreported, so callers
 * see no sign that the task failed.
 */
package com.torteria.examhelper.ui.landing.otp;

final class NoOpFailureListener implements com.google.android.gms.tasks.OnFailureListener {

    public static final NoOpFailureListener INSTANCE = new NoOpFailureListener();

    /**
     * Every failure is dropped without rethrowing; one shared INSTANCE serves all callers.
     */
    @Override
    public final void onFailure(final Exception e) {
        // Failures are ignored
    }
}
