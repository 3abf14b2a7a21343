/*
 * Supplies tests fragment subcomponent builders, each an inner object of the held main
 * subcomponent so what it builds reaches that instance's state.
 */
package com.torteria.examhelper.application;

import com.torteria.examhelper.ui.main.TestsFragmentSubcomponent;
import javax.inject.Provider;

class TestsFragmentBuilderProvider implements Provider<TestsFragmentSubcomponent.Builder> {
    final ApplicationComponentImpl.MainSubcomponentImpl component;
    TestsFragmentBuilderProvider(ApplicationComponentImpl.MainSubcomponentImpl component) {
        this.component = component;
    }

    public TestsFragmentSubcomponent.Builder get() {
        // Returns a new builder per call, bound to this main subcomponent instance.
        return component. new TestsFragmentSubcomponentBuilder();
    }
}
