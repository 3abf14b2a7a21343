package com.torteria.examhelper.ui.landing;

import com.torteria.examhelper.application.ViewModelFactory;
import com.torteria.examhelper.ui.landing.login.LoginFragment;
import com.torteria.examhelper.ui.landing.otp.RegisterFragment;
import com.torteria.examhelper.ui.landing.phone.PhoneFragment;

public final class LandingActivityInjector implements d.b_2<LandingActivity> {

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
}
