/*
 * Dagger factory that builds a LoginFragment with no constructor arguments; each get call returns
 * a new instance.
 */
package com.torteria.examhelper.ui.landing.login;

import dagger.internal.Factory;

public final class LoginFragmentFactory implements Factory<LoginFragment> {

    public static LoginFragment create() {
        return new LoginFragment();
    }

    @Override public LoginFragment get() {
        return create();
    }
}
