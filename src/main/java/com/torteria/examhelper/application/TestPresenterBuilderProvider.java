package com.torteria.examhelper.application;

import com.torteria.examhelper.ui.series.TestPresenter;
import javax.inject.Provider;

class TestPresenterBuilderProvider implements Provider<TestPresenter.TestPresenterBase> {
    final ApplicationComponentImpl.PracticeSubcomponentImpl component;
    TestPresenterBuilderProvider(ApplicationComponentImpl.PracticeSubcomponentImpl component) {
        this.component = component;
    }

    public TestPresenter.TestPresenterBase get() {
        // Each call makes a new builder bound to this practice subcomponent; no builder is reused.
        return component. new TestPresenterBuilder();
    }
}
