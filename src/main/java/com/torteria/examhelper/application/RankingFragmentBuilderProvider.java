/*
 * Supplies builders typed as GlobalFragmentComponent.Builder. Each is made as the held summary
 * subcomponent's inner RankingFragmentComponentBuilder, so it reaches that summary instance's
 * state.
 */
package com.torteria.examhelper.application;

import com.torteria.examhelper.ui.summary.GlobalFragmentComponent;
import javax.inject.Provider;

class RankingFragmentBuilderProvider implements Provider<GlobalFragmentComponent.Builder> {
    final ApplicationComponentImpl.SummarySubcomponentImpl component;
    RankingFragmentBuilderProvider(ApplicationComponentImpl.SummarySubcomponentImpl component) {
        this.component = component;
    }

    public GlobalFragmentComponent.Builder get() {
        // Each call makes a new builder bound to this summary subcomponent; no builder is reused.
        return component. new RankingFragmentComponentBuilder();
    }
}
