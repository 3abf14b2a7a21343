/*
 * Dagger subcomponent that injects TestIntroFragment. Its generated Builder is seeded with the
 * fragment instance to inject.
 */
package com.torteria.examhelper.ui.test;

import com.torteria.examhelper.ui.test.intro.TestIntroFragment;

/**
 * Typed to TestIntroFragment. The nested abstract factory uses the same fragment type.
 */
public interface TestIntroFragmentSubcomponent extends dagger.android.AndroidInjector<TestIntroFragment> {
  abstract class Builder extends dagger.android.AndroidInjector.Builder<TestIntroFragment> {
  }
}
