package com.torteria.examhelper.application;

import com.torteria.examhelper.ui.landing.RegisterFragmentSubcomponent;
import javax.inject.Provider;

class LandingViewBuilderProvider implements Provider<RegisterFragmentSubcomponent.Builder> {
    final ApplicationComponentImpl.LandingSubcomponentImpl component;
    LandingViewBuilderProvider(ApplicationComponentImpl.LandingSubcomponentImpl component) {
        this.component = component;
    }

    public RegisterFragmentSubcomponent.Builder get() {
        // Returns a new builder on every call, each bound to this landing subcomponent instance.
        return component. new RegisterFragmentSubcomponentBuilder();
    }
}
