/*
 * Supplies score fragment component builders, each made as an inner object of the held summary
 * subcomponent so it can reach that instance's state.
 */
package com.torteria.examhelper.application;

import com.torteria.examhelper.ui.summary.ScoreFragmentComponent;
import javax.inject.Provider;

class ScoreFragmentBuilderProvider implements Provider<ScoreFragmentComponent.Builder> {
    final ApplicationComponentImpl.SummarySubcomponentImpl component;
    ScoreFragmentBuilderProvider(ApplicationComponentImpl.SummarySubcomponentImpl component) {
        this.component = component;
    }

    public ScoreFragmentComponent.Builder get() {
        // Each call makes a new builder bound to this summary subcomponent; no builder is reused.
        return component. new ScoreFragmentComponentBuilder();
    }
}
