/*
 * Returns a new builder for the practice fragment subcomponent on every get call. Because the
 * builder is an inner class, each one is bound to the PracticeSubcomponentImpl instance held here.
 */
package com.torteria.examhelper.application;

import com.torteria.examhelper.ui.series.PracticeFragmentSubcomponent;
import javax.inject.Provider;

class PracticeFragmentBuilderProvider implements Provider<PracticeFragmentSubcomponent.Builder> {
    final ApplicationComponentImpl.PracticeSubcomponentImpl component;
    PracticeFragmentBuilderProvider(ApplicationComponentImpl.PracticeSubcomponentImpl component) {
        this.component = component;
    }

    public PracticeFragmentSubcomponent.Builder get() {
        return component. new PracticeFragmentSubcomponentBuilder();
    }
}
