package com.torteria.examhelper.util;

/**
 * The session store under the name the summary screen reaches it by: the same SessionManager
 * instance.
 */
public final class AuthProvider {
    public static final SessionManager.Companion Companion = SessionManager.instance;

    private AuthProvider() { }
}
