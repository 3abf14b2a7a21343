/*
 * Holds the state of one sign-in flow. The request code is fixed at construction, and callers set
 * and read the mode, token and user profile as the flow moves on.
 */
package com.torteria.examhelper.auth;

import com.torteria.examhelper.model.UserProfile;

/**
 * Represents an authentication session.
 */
public final class AuthSession {

    private final int requestCode;
    private AuthMode mode;
    private String token;
    private UserProfile profile;

    public enum AuthMode {
        MODE_FORGET_PASSWORD, MODE_REGISTER, MODE_NOTHING
    }

    public AuthSession(int id) {
        this.requestCode = id;
        // A new session starts in MODE_NOTHING, so getMode returns null only if setMode is given
        // null.
        mode = AuthMode.MODE_NOTHING;
    }

    public final void setMode(AuthMode mode) {
        this.mode = mode;
    }

    public final int getRequestCode() {
        return requestCode;
    }

    public final AuthMode getMode() {
        return mode;
    }

    public final String getToken() {
        return token;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public final UserProfile getProfile() {
        return profile;
    }

    public final void setProfile(UserProfile userProfile) {
        this.profile = userProfile;
    }
}
