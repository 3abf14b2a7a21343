/*
 * Supplies register fragment subcomponent builders. The held landing subcomponent is the outer
 * instance of each, and a null one makes get() throw NullPointerException.
 */
package com.torteria.examhelper.application;

import com.torteria.examhelper.ui.landing.RegisterFragmentSubcomponent;
import javax.inject.Provider;

class RegisterFragmentBuilderProvider implements Provider<RegisterFragmentSubcomponent.Builder> {
    final ApplicationComponentImpl.LandingSubcomponentImpl component;
    RegisterFragmentBuilderProvider(ApplicationComponentImpl.LandingSubcomponentImpl component) {
        this.component = component;
    }

    public RegisterFragmentSubcomponent.Builder get() {
        // Returns a new builder on every call, each bound to this landing subcomponent instance.
        return component. new RegisterFragmentSubcomponentBuilder();
    }
}
