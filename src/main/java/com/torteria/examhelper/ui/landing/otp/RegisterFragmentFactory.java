/*
 * Creates RegisterFragment instances for Dagger; every call returns a new fragment with no fields
 * injected.
 */
package com.torteria.examhelper.ui.landing.otp;

public final class RegisterFragmentFactory implements dagger.internal.Factory<RegisterFragment> {

  public final RegisterFragment get() {
    return newInstance();
  }

  public static RegisterFragment newInstance() {
    return new RegisterFragment();
  }
}
