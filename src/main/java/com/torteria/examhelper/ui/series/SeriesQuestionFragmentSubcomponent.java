/*
 * Dagger subcomponent in the series package for QuestionFragment. The test package declares a
 * second subcomponent for the same fragment type.
 */
package com.torteria.examhelper.ui.series;

import com.torteria.examhelper.ui.test.question.QuestionFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for QuestionFragment, built through the nested abstract builder.
 */
public interface SeriesQuestionFragmentSubcomponent extends AndroidInjector<QuestionFragment> {

    abstract class Builder extends AndroidInjector.Builder<QuestionFragment> {
    }
}
