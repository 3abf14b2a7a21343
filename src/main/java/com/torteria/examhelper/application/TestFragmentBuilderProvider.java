package com.torteria.examhelper.application;

import com.torteria.examhelper.ui.test.TestIntroFragmentSubcomponent;
import javax.inject.Provider;

class TestFragmentBuilderProvider implements Provider<TestIntroFragmentSubcomponent.Builder> {
    final ApplicationComponentImpl.TestSubcomponentImpl component;
    TestFragmentBuilderProvider(ApplicationComponentImpl.TestSubcomponentImpl component) {
        this.component = component;
    }

    public TestIntroFragmentSubcomponent.Builder get() {
        // Each call makes a new builder bound to this test subcomponent; no builder is reused.
        return component. new QuestionsPresenterBuilder();
    }
}
