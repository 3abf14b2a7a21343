/*
 * Hands out builders for the analysis fragment's component. Each builder is made as an inner
 * object of the held summary subcomponent, so what it builds can reach that instance's state.
 */
package com.torteria.examhelper.application;

import com.torteria.examhelper.ui.summary.AnalysisFragmentComponent;
import javax.inject.Provider;

class AnalysisFragmentBuilderProvider implements Provider<AnalysisFragmentComponent.Builder> {
    final ApplicationComponentImpl.SummarySubcomponentImpl component;
    AnalysisFragmentBuilderProvider(ApplicationComponentImpl.SummarySubcomponentImpl component) {
        this.component = component;
    }

    public AnalysisFragmentComponent.Builder get() {
        // Each call makes a new builder bound to this summary subcomponent; no builder is reused.
        return component. new AnalysisFragmentComponentBuilder();
    }
}
