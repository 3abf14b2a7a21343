/*
 * Declares an empty public interface with no methods or constants.
 */
package com.torteria.examhelper.ui.landing.otp;

public interface RegisterRepository {
}
