/*
 * Fills LandingActivity's injected fields from four providers, which is why those fields are
 * public. injectMembers takes one instance from each provider per call and assigns them in a fixed
 * order. The static inject methods let a single field be set on its own. LandingActivity reads
 * viewModelFactory and the fragments only after AndroidInjection runs this in its onCreate.
 */
package com.torteria.examhelper.ui.landing;

import com.torteria.examhelper.application.ViewModelFactory;
import com.torteria.examhelper.ui.landing.login.LoginFragment;
import com.torteria.examhelper.ui.landing.otp.RegisterFragment;
import com.torteria.examhelper.ui.landing.phone.PhoneFragment;

public final class LandingActivityInjector implements dagger.MembersInjector<LandingActivity> {

  public static void injectViewModelFactory(LandingActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLoginFragment(LandingActivity instance, LoginFragment loginFragment) {
    instance.loginFragment = loginFragment;
  }

  public static void injectPhoneFragment(LandingActivity instance, PhoneFragment phoneFragment) {
    instance.phoneFragment = phoneFragment;
  }

  public static void injectRegisterFragment(LandingActivity instance,
      RegisterFragment registerFragment) {
    instance.registerFragment = registerFragment;
  }

  private final javax.inject.Provider<ViewModelFactory> viewModelFactoryProvider;
  private final javax.inject.Provider<LoginFragment> loginFragmentProvider;
  private final javax.inject.Provider<PhoneFragment> phoneFragmentProvider;
  private final javax.inject.Provider<RegisterFragment> registerFragmentProvider;

  public LandingActivityInjector(javax.inject.Provider<ViewModelFactory> viewModelFactoryProvider,
      javax.inject.Provider<LoginFragment> loginFragmentProvider,
      javax.inject.Provider<PhoneFragment> phoneFragmentProvider,
      javax.inject.Provider<RegisterFragment> registerFragmentProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.loginFragmentProvider = loginFragmentProvider;
    this.phoneFragmentProvider = phoneFragmentProvider;
    this.registerFragmentProvider = registerFragmentProvider;
  }

  @Override
  public void injectMembers(LandingActivity instance) {
    // Each provider's get() is called once per activity instance; whether it returns a shared or a
    // new object depends on how the provider is bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLoginFragment(instance, loginFragmentProvider.get());
    injectPhoneFragment(instance, phoneFragmentProvider.get());
    injectRegisterFragment(instance, registerFragmentProvider.get());
  }
}
