/*
 * Supplies RegisterFragment with its view model factory. injectMembers takes a value from the
 * provider on each call and writes it into the fragment's public field, which onCreateView needs
 * before it requests the view model.
 */
package com.torteria.examhelper.ui.landing.otp;

import com.torteria.examhelper.application.ViewModelFactory;

public final class RegisterFragmentMembersInjector implements dagger.MembersInjector<RegisterFragment> {

  public static void injectViewModelFactory(RegisterFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  private final javax.inject.Provider<ViewModelFactory> viewModelFactoryProvider;

  public RegisterFragmentMembersInjector(javax.inject.Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(RegisterFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
