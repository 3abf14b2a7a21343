/*
 * Dagger members injector that sets the fragment's public viewModelFactory field. injectMembers
 * takes a factory from the provider on every call and passes it to the static setter, which
 * callers can also use directly.
 */
package com.torteria.examhelper.ui.landing.phone;

import com.torteria.examhelper.application.ViewModelFactory;

public final class PhoneFragmentInjector implements dagger.MembersInjector<PhoneFragment> {


    public static void injectViewModelFactory(PhoneFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    private final javax.inject.Provider<ViewModelFactory> viewModelFactoryProvider;

    public PhoneFragmentInjector(javax.inject.Provider<ViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(PhoneFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
}
