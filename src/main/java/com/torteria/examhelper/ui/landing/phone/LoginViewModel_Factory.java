/*
 * Dagger factory that builds a new LoginViewModel on each get, pulling the repository from its
 * provider at that moment. get delegates to the static provideInstance, so both paths construct
 * the same way, and create only wraps a provider.
 */
package com.torteria.examhelper.ui.landing.phone;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {

    private final Provider<PhoneRepositoryImpl> repositoryProvider;

    public LoginViewModel_Factory(Provider<PhoneRepositoryImpl> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static LoginViewModel_Factory create(Provider<PhoneRepositoryImpl> repositoryProvider) {
        return new LoginViewModel_Factory(repositoryProvider);
    }

    public static LoginViewModel provideInstance(Provider<PhoneRepositoryImpl> repositoryProvider) {
        // Nothing is cached here; the fragment gets reuse through ViewModelProviders.
        return new LoginViewModel(repositoryProvider.get());
    }

    @Override
    public LoginViewModel get() {
        return provideInstance(repositoryProvider);
    }

}
