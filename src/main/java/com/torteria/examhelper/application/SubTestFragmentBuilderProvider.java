package com.torteria.examhelper.application;

import com.torteria.examhelper.ui.testlevels.TestLevelsView;
import javax.inject.Provider;

class SubTestFragmentBuilderProvider implements Provider<TestLevelsView.TestLevelsViewBase> {
    final ApplicationComponentImpl.TestLevelsSubcomponentImpl component;
    SubTestFragmentBuilderProvider(ApplicationComponentImpl.TestLevelsSubcomponentImpl component) {
        this.component = component;
    }

    public TestLevelsView.TestLevelsViewBase get() {
        // Each call makes a new builder bound to this test-levels subcomponent; no builder is
        // reused.
        return component. new SubTestFragmentSubcomponentBuilder();
    }
}
