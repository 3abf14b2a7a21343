/*
 * Dagger subcomponent that injects QuestionFragment for the test package. Dagger generates the
 * Builder, seeded with the fragment.
 */
package com.torteria.examhelper.ui.test;

import com.torteria.examhelper.ui.test.question.QuestionFragment;

/**
 * Typed to QuestionFragment. The nested abstract factory uses the same fragment type.
 */
public interface QuestionFragmentSubcomponent extends dagger.android.AndroidInjector<QuestionFragment> {
  abstract class Builder extends dagger.android.AndroidInjector.Builder<QuestionFragment> {
  }
}
