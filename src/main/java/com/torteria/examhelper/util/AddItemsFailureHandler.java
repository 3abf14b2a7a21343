package com.torteria.examhelper.util;

/**
 * Logs saveTestItems write failures through the store's logger at info level.
 */
final class AddItemsFailureHandler extends g.c.b.d_2 implements g.c.a.a_2 {
    final AddItemsFailureListener listener;

    @Override
    public Object a(Object value) {
        // The value must be an Exception; anything else throws ClassCastException.
        this.logError((Exception) value);
        return g.g_2.a;
    }

    public final void logError(Exception e) {
        this.listener.repository.getLogger().info("Error adding document" + e);
    }

    AddItemsFailureHandler(AddItemsFailureListener listener) {
        super(1);
        this.listener = listener;
    }
}
