/*
 * Logs a failed activate write through the owning store's logger. invoke lets it act as a
 * one-argument function: it casts the argument to Exception, logs it and returns Unit.
 */
package com.torteria.examhelper.util;

final class ActivateFailureHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final ActivateFailureListener listener;

    @Override
    public Object invoke(Object value) {
        this.logError((Exception) value);
        return kotlin.Unit.INSTANCE;
    }

    public final void logError(Exception e) {
        this.listener.repository.getLogger().info("Error adding document" + e);
    }

    ActivateFailureHandler(ActivateFailureListener listener) {
        super(1);
        this.listener = listener;
    }
}
