/*
 * Dagger factory that builds a LoginViewModel, taking a repository from the provider on every get
 * call.
 */
package com.torteria.examhelper.ui.landing.login;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginViewModelFactory implements Factory<LoginViewModel> {
    private final Provider<LoginRepositoryImpl> provider;

    public LoginViewModelFactory(Provider<LoginRepositoryImpl> provider) {
        this.provider = provider;

    }
    public static LoginViewModelFactory create(Provider<LoginRepositoryImpl> provider) {
        return new LoginViewModelFactory(provider);
    }
    public static LoginViewModel newInstance(Provider<LoginRepositoryImpl> provider) {
        return new LoginViewModel(provider.get());
    }

    @Override public LoginViewModel get() {
        return newInstance(provider);
    }
}
