/*
 * Declares the Dagger Android injector that supplies LoginFragment's dependencies, built through
 * its abstract Builder.
 */
package com.torteria.examhelper.ui.landing;

import com.torteria.examhelper.ui.landing.login.LoginFragment;

import dagger.android.AndroidInjector;

public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {

    abstract class Builder extends AndroidInjector.Builder<LoginFragment> {}
}
