package com.torteria.examhelper.ui.test;

import com.torteria.examhelper.ui.test.question.QuestionFragment;

/**
 * Typed to QuestionFragment. The nested abstract factory uses the same fragment type.
 */
public interface SummaryPresenter extends dagger.android.AndroidInjector<QuestionFragment> {
  abstract class SummaryPresenterFactory extends dagger.android.AndroidInjector.Builder<QuestionFragment> {
  }
}
