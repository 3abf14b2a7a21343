package com.torteria.examhelper.ui.landing.otp;

final class LogFailureListener implements c.d.a.a.g.f_2 {

    public static final LogFailureListener INSTANCE = new LogFailureListener();

    /**
     * Every failure is dropped without rethrowing; one shared INSTANCE serves all callers.
     */
    @Override
    public final void a(final Exception e) {
        // Failures are ignored
    }
}
