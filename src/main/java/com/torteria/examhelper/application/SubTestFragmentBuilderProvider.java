/*
 * Supplies sub-test fragment subcomponent builders for the levels screen. Each is made against the
 * held TestLevelsSubcomponentImpl, which must be non-null or get() throws NullPointerException.
 */
package com.torteria.examhelper.application;

import com.torteria.examhelper.ui.testlevels.SubTestFragmentSubcomponent;
import javax.inject.Provider;

class SubTestFragmentBuilderProvider implements Provider<SubTestFragmentSubcomponent.Builder> {
    final ApplicationComponentImpl.TestLevelsSubcomponentImpl component;
    SubTestFragmentBuilderProvider(ApplicationComponentImpl.TestLevelsSubcomponentImpl component) {
        this.component = component;
    }

    public SubTestFragmentSubcomponent.Builder get() {
        // Each call makes a new builder bound to this test-levels subcomponent; no builder is
        // reused.
        return component. new SubTestFragmentSubcomponentBuilder();
    }
}
