package com.torteria.examhelper;

/**
 * Callback that asks its implementer to refresh, with no arguments.
 */
public interface RefreshCallback {
    void refresh();
}
