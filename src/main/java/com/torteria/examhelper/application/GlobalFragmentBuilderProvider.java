package com.torteria.examhelper.application;

import com.torteria.examhelper.ui.summary.GlobalFragmentComponent;
import javax.inject.Provider;

class GlobalFragmentBuilderProvider implements Provider<GlobalFragmentComponent.Builder> {
    final ApplicationComponentImpl.SummarySubcomponentImpl component;
    GlobalFragmentBuilderProvider(ApplicationComponentImpl.SummarySubcomponentImpl component) {
        this.component = component;
    }

    public GlobalFragmentComponent.Builder get() {
        // Each call makes a new builder bound to this summary subcomponent; no builder is reused.
        return component. new GlobalFragmentComponentBuilder();
    }
}
