package com.torteria.examhelper.application;

import com.torteria.examhelper.ui.landing.SecondaryFragmentSubcomponent;
import javax.inject.Provider;

class PhoneFragmentBuilderProvider implements Provider<SecondaryFragmentSubcomponent.Builder> {
    final ApplicationComponentImpl.LandingSubcomponentImpl component;
    PhoneFragmentBuilderProvider(ApplicationComponentImpl.LandingSubcomponentImpl component) {
        this.component = component;
    }

    public SecondaryFragmentSubcomponent.Builder get() {
        // Each call makes a new builder bound to this landing subcomponent; no builder is reused
        // across calls.
        return component. new PhoneFragmentSubcomponentBuilder();
    }
}
