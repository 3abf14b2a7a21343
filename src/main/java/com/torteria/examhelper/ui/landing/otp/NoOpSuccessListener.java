package com.torteria.examhelper.ui.landing.otp;

final class NoOpSuccessListener<TResult> implements c.d.a.a.g.g_2<Void> {

    public static final NoOpSuccessListener INSTANCE = new NoOpSuccessListener();

    /**
     * Success results are discarded; one shared INSTANCE serves all callers.
     */
    @Override
    public final void a(final Void ignored) {
        // Do nothing
    }
}
