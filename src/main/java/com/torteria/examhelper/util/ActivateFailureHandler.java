package com.torteria.examhelper.util;

/**
 * Logs activate write failures through the store's logger at info level.
 */
final class ActivateFailureHandler extends g.c.b.d_2 implements g.c.a.a_2 {
    final ActivateFailureListener listener;

    @Override
    public Object a(Object value) {
        // The value must be an Exception; anything else throws ClassCastException.
        this.logError((Exception) value);
        return g.g_2.a;
    }

    public final void logError(Exception e) {
        this.listener.repository.getLogger().info("Error adding document" + e);
    }

    ActivateFailureHandler(ActivateFailureListener listener) {
        super(1);
        this.listener = listener;
    }
}
