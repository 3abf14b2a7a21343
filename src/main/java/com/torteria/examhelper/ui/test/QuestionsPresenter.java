package com.torteria.examhelper.ui.test;

import com.torteria.examhelper.ui.test.intro.TestIntroFragment;

/**
 * Typed to TestIntroFragment. The nested abstract factory uses the same fragment type.
 */
public interface QuestionsPresenter extends dagger.android.AndroidInjector<TestIntroFragment> {
  abstract class QuestionsPresenterFactory extends dagger.android.AndroidInjector.Builder<TestIntroFragment> {
  }
}
