/*
 * Dagger members injector that fills LoginFragment's public viewModelFactory field, taking a
 * factory from the provider on each injectMembers call. LoginFragment triggers it through
 * AndroidSupportInjection.inject before it reads the field.
 */
package com.torteria.examhelper.ui.landing.login;

import com.torteria.examhelper.application.ViewModelFactory;

import dagger.MembersInjector;

public final class LoginFragmentMembersInjector implements MembersInjector<LoginFragment> {

    public static void injectViewModelFactory(LoginFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    private final javax.inject.Provider<ViewModelFactory> viewModelFactoryProvider;

    public LoginFragmentMembersInjector(javax.inject.Provider<ViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(LoginFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
}
