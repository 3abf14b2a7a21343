package com.torteria.examhelper.application;

import com.torteria.examhelper.ui.test.SummaryPresenter;
import javax.inject.Provider;

class SummaryPresenterBuilderProvider implements Provider<SummaryPresenter.SummaryPresenterFactory> {
    final ApplicationComponentImpl.TestSubcomponentImpl component;
    SummaryPresenterBuilderProvider(ApplicationComponentImpl.TestSubcomponentImpl component) {
        this.component = component;
    }

    public SummaryPresenter.SummaryPresenterFactory get() {
        // Each call makes a new builder bound to this test subcomponent; no builder is reused.
        return component. new SummaryPresenterBuilder();
    }
}
