package com.torteria.examhelper.application;

import com.torteria.examhelper.ui.series.PracticeFragmentSubcomponent;
import javax.inject.Provider;

class SeriesDetailBuilderProvider implements Provider<PracticeFragmentSubcomponent.Builder> {
    final ApplicationComponentImpl.PracticeSubcomponentImpl component;
    SeriesDetailBuilderProvider(ApplicationComponentImpl.PracticeSubcomponentImpl component) {
        this.component = component;
    }

    public PracticeFragmentSubcomponent.Builder get() {
        // Each call makes a new builder bound to this practice subcomponent; no builder is reused.
        return component. new SeriesPresenterBuilder();
    }
}
