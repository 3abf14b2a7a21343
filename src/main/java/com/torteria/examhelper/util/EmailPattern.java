/*
 * Compiles no pattern of its own. The single Companion returns Android's built-in EMAIL_ADDRESS
 * pattern on every call.
 */
package com.torteria.examhelper.util;

import java.util.regex.Pattern;

/**
 * The pattern the sign-up form checks an e-mail address against.
 */
public final class EmailPattern {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() { }

        public final Pattern getPattern() {
            return android.util.Patterns.EMAIL_ADDRESS;
        }
    }
}
