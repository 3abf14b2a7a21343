/*
 * Supplies question fragment subcomponent builders for the test screen. Each builder is made
 * against the held TestSubcomponentImpl, so it is bound to that one test subcomponent's state.
 */
package com.torteria.examhelper.application;

import com.torteria.examhelper.ui.test.QuestionFragmentSubcomponent;
import javax.inject.Provider;

class QuestionFragmentBuilderProvider implements Provider<QuestionFragmentSubcomponent.Builder> {
    final ApplicationComponentImpl.TestSubcomponentImpl component;
    QuestionFragmentBuilderProvider(ApplicationComponentImpl.TestSubcomponentImpl component) {
        this.component = component;
    }

    public QuestionFragmentSubcomponent.Builder get() {
        // Each call makes a new builder bound to this test subcomponent; no builder is reused.
        return component. new QuestionFragmentSubcomponentBuilder();
    }
}
