/*
 * Supplies test intro fragment subcomponent builders, each created against the held test
 * subcomponent and so able to reach that instance's state.
 */
package com.torteria.examhelper.application;

import com.torteria.examhelper.ui.test.TestIntroFragmentSubcomponent;
import javax.inject.Provider;

class TestIntroFragmentBuilderProvider implements Provider<TestIntroFragmentSubcomponent.Builder> {
    final ApplicationComponentImpl.TestSubcomponentImpl component;
    TestIntroFragmentBuilderProvider(ApplicationComponentImpl.TestSubcomponentImpl component) {
        this.component = component;
    }

    public TestIntroFragmentSubcomponent.Builder get() {
        // Each call makes a new builder bound to this test subcomponent; no builder is reused.
        return component. new TestIntroFragmentSubcomponentBuilder();
    }
}
