package com.torteria.examhelper.ui.test;

import com.torteria.examhelper.ui.test.question.QuestionFragment;

/**
 * Typed to QuestionFragment. The nested abstract factory uses the same fragment type.
 */
public interface SummaryPresenter extends d.a.b_2<QuestionFragment> {
  abstract class SummaryPresenterFactory extends d.a.b_2.a_2<QuestionFragment> {
  }
}
