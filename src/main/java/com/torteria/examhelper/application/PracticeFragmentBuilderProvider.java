package com.torteria.examhelper.application;

import com.torteria.examhelper.ui.series.SeriesPresenter;
import javax.inject.Provider;

class PracticeFragmentBuilderProvider implements Provider<SeriesPresenter.SeriesPresenterBase> {
    final ApplicationComponentImpl.PracticeSubcomponentImpl component;
    PracticeFragmentBuilderProvider(ApplicationComponentImpl.PracticeSubcomponentImpl component) {
        this.component = component;
    }

    public SeriesPresenter.SeriesPresenterBase get() {
        // Each call makes a new builder bound to this practice subcomponent; no builder is reused.
        return component. new PracticeFragmentSubcomponentBuilder();
    }
}
