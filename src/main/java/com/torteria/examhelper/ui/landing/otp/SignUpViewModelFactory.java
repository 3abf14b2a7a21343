/*
 * Dagger factory for SignUpViewModel. Nothing is cached: get() calls newInstance, which takes a
 * repository from the provider and builds a new ViewModel each time.
 */
package com.torteria.examhelper.ui.landing.otp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpViewModelFactory
        implements Factory<SignUpViewModel> {
    private final Provider<RegisterRepositoryImpl> repositoryProvider;

    public static SignUpViewModelFactory create(Provider<RegisterRepositoryImpl> repositoryProvider) {
        return new SignUpViewModelFactory(repositoryProvider);
    }

    /**
     * The provider is asked for a repository here, once for each ViewModel built.
     */
    public static SignUpViewModel newInstance(Provider<RegisterRepositoryImpl> repositoryProvider) {
        return new SignUpViewModel(repositoryProvider.get());
    }

    @Override
    public SignUpViewModel get() {
        return newInstance(repositoryProvider);
    }

    public SignUpViewModelFactory(Provider<RegisterRepositoryImpl> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }
}
