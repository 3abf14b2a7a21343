/*
 * Supplies subjects fragment subcomponent builders. Each is an inner object of the held main
 * subcomponent, so fragments injected through it draw on that instance's state.
 */
package com.torteria.examhelper.application;

import com.torteria.examhelper.ui.main.SubjectsFragmentSubcomponent;
import javax.inject.Provider;

class SubjectsFragmentBuilderProvider implements Provider<SubjectsFragmentSubcomponent.Builder> {
    final ApplicationComponentImpl.MainSubcomponentImpl component;
    SubjectsFragmentBuilderProvider(ApplicationComponentImpl.MainSubcomponentImpl component) {
        this.component = component;
    }

    public SubjectsFragmentSubcomponent.Builder get() {
        // Returns a new builder per call, bound to this main subcomponent instance.
        return component. new SubjectsFragmentSubcomponentBuilder();
    }
}
