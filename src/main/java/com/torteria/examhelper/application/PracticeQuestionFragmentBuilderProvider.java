/*
 * Supplies the series question fragment's subcomponent builder, made as PracticeSubcomponentImpl's
 * inner QuestionFragmentSubcomponentBuilder. The builder therefore belongs to the held practice
 * subcomponent instance and reaches its state.
 */
package com.torteria.examhelper.application;

import com.torteria.examhelper.ui.series.SeriesQuestionFragmentSubcomponent;
import javax.inject.Provider;

class PracticeQuestionFragmentBuilderProvider implements Provider<SeriesQuestionFragmentSubcomponent.Builder> {
    final ApplicationComponentImpl.PracticeSubcomponentImpl component;
    PracticeQuestionFragmentBuilderProvider(ApplicationComponentImpl.PracticeSubcomponentImpl component) {
        this.component = component;
    }

    public SeriesQuestionFragmentSubcomponent.Builder get() {
        // Each call makes a new builder bound to this practice subcomponent; no builder is reused.
        return component. new QuestionFragmentSubcomponentBuilder();
    }
}
