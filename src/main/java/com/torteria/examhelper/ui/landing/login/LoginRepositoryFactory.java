/*
 * Dagger factory that creates a LoginRepositoryImpl from an ExamApi provider. Both get and
 * newInstance ask the provider for an API on every call and return a new repository, so this
 * factory caches nothing.
 */
package com.torteria.examhelper.ui.landing.login;

import com.torteria.examhelper.ExamApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginRepositoryFactory implements Factory<LoginRepositoryImpl> {
    private final Provider<ExamApi> provider;

    public LoginRepositoryFactory(Provider<ExamApi> provider) {
        this.provider = provider;

    }
    public static LoginRepositoryFactory create(Provider<ExamApi> provider) {
        return new LoginRepositoryFactory(provider);
    }
    public static LoginRepositoryImpl newInstance(Provider<ExamApi> provider) {
        return new LoginRepositoryImpl(provider.get());
    }

    @Override public LoginRepositoryImpl get() {
        return newInstance(provider);
    }
}
