package com.torteria.examhelper.application;

import com.torteria.examhelper.ui.testlevels.TestLevelsView;
import javax.inject.Provider;

class TestLevelsViewBuilderProvider implements Provider<TestLevelsView.TestLevelsViewBase> {
    final ApplicationComponentImpl.TestLevelsSubcomponentImpl component;
    TestLevelsViewBuilderProvider(ApplicationComponentImpl.TestLevelsSubcomponentImpl component) {
        this.component = component;
    }

    public TestLevelsView.TestLevelsViewBase get() {
        // Each call makes a new builder bound to this test-levels subcomponent; no builder is
        // reused.
        return component. new TestLevelsViewBuilder();
    }
}
