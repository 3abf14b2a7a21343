/*
 * Marker interface implemented by LoginViewModel; it declares no members.
 */
package com.torteria.examhelper.ui.landing.login;

public interface LoginContract {
}
