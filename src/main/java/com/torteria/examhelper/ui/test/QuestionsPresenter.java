package com.torteria.examhelper.ui.test;

import com.torteria.examhelper.ui.test.intro.TestIntroFragment;

/**
 * Typed to TestIntroFragment. The nested abstract factory uses the same fragment type.
 */
public interface QuestionsPresenter extends d.a.b_2<TestIntroFragment> {
  abstract class QuestionsPresenterFactory extends d.a.b_2.a_2<TestIntroFragment> {
  }
}
