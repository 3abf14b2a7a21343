/*
 * Supplies phone fragment subcomponent builders. Each is an inner object of the held landing
 * subcomponent, so the injectors they build share that instance's state and not another's.
 */
package com.torteria.examhelper.application;

import com.torteria.examhelper.ui.landing.PhoneFragmentSubcomponent;
import javax.inject.Provider;

class PhoneFragmentBuilderProvider implements Provider<PhoneFragmentSubcomponent.Builder> {
    final ApplicationComponentImpl.LandingSubcomponentImpl component;
    PhoneFragmentBuilderProvider(ApplicationComponentImpl.LandingSubcomponentImpl component) {
        this.component = component;
    }

    public PhoneFragmentSubcomponent.Builder get() {
        // Each call makes a new builder bound to this landing subcomponent; no builder is reused
        // across calls.
        return component. new PhoneFragmentSubcomponentBuilder();
    }
}
