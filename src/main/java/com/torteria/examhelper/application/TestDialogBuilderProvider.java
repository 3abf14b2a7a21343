package com.torteria.examhelper.application;

import com.torteria.examhelper.ui.test.QuestionFragmentSubcomponent;
import javax.inject.Provider;

class TestDialogBuilderProvider implements Provider<QuestionFragmentSubcomponent.Builder> {
    final ApplicationComponentImpl.TestSubcomponentImpl component;
    TestDialogBuilderProvider(ApplicationComponentImpl.TestSubcomponentImpl component) {
        this.component = component;
    }

    public QuestionFragmentSubcomponent.Builder get() {
        // Each call makes a new builder bound to this test subcomponent; no builder is reused.
        return component. new SummaryPresenterBuilder();
    }
}
