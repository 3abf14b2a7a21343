package com.torteria.examhelper.application;

import com.torteria.examhelper.ui.test.QuestionsPresenter;
import javax.inject.Provider;

class TestIntroFragmentBuilderProvider implements Provider<QuestionsPresenter.QuestionsPresenterFactory> {
    final ApplicationComponentImpl.TestSubcomponentImpl component;
    TestIntroFragmentBuilderProvider(ApplicationComponentImpl.TestSubcomponentImpl component) {
        this.component = component;
    }

    public QuestionsPresenter.QuestionsPresenterFactory get() {
        // Each call makes a new builder bound to this test subcomponent; no builder is reused.
        return component. new TestIntroFragmentSubcomponentBuilder();
    }
}
