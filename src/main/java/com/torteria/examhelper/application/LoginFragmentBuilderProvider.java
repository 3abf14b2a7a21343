/*
 * Supplies login fragment subcomponent builders from one landing subcomponent. The builder is an
 * inner class of it, so get() needs the held instance, and a null instance makes get() throw
 * NullPointerException.
 */
package com.torteria.examhelper.application;

import com.torteria.examhelper.ui.landing.LoginFragmentSubcomponent;
import javax.inject.Provider;

class LoginFragmentBuilderProvider implements Provider<LoginFragmentSubcomponent.Builder> {
    final ApplicationComponentImpl.LandingSubcomponentImpl component;
    LoginFragmentBuilderProvider(ApplicationComponentImpl.LandingSubcomponentImpl component) {
        this.component = component;
    }

    public LoginFragmentSubcomponent.Builder get() {
        // Each call makes a new builder tied to this landing subcomponent instance; builders are
        // never cached or shared.
        return component. new LoginFragmentSubcomponentBuilder();
    }
}
