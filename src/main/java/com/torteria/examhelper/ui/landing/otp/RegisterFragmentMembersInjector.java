package com.torteria.examhelper.ui.landing.otp;

import com.torteria.examhelper.application.ViewModelFactory;

public final class RegisterFragmentMembersInjector implements d.b_2<RegisterFragment> {

  /**
   * Sets the public field that onCreateView reads before it builds the view model.
   */
  public static void injectViewModelFactory(RegisterFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
