/*
 * Supplies study fragment subcomponent builders, each tied as an inner object to the held main
 * subcomponent so what they build can reach its state.
 */
package com.torteria.examhelper.application;

import com.torteria.examhelper.ui.main.StudyFragmentSubcomponent;
import javax.inject.Provider;

class StudyFragmentBuilderProvider implements Provider<StudyFragmentSubcomponent.Builder> {
    final ApplicationComponentImpl.MainSubcomponentImpl component;
    StudyFragmentBuilderProvider(ApplicationComponentImpl.MainSubcomponentImpl component) {
        this.component = component;
    }

    public StudyFragmentSubcomponent.Builder get() {
        // Each call makes a new builder bound to this main subcomponent; builders are never
        // cached.
        return component. new StudyFragmentSubcomponentBuilder();
    }
}
