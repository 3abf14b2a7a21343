/*
 * Empty interface implemented by LoginViewModel; it gives callers no methods.
 */
package com.torteria.examhelper.ui.landing.phone;

public interface LoginContract {

}
