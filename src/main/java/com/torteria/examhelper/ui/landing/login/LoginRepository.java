/*
 * Empty interface implemented by LoginRepositoryImpl; the view model depends on the implementation
 * directly.
 */
package com.torteria.examhelper.ui.landing.login;

public interface LoginRepository {
}
