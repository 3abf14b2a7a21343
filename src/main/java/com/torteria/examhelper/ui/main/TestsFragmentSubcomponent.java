/*
 * Dagger-Android subcomponent that injects a TestsFragment; the generated graph creates it through
 * its abstract Builder.
 */
package com.torteria.examhelper.ui.main;

import com.torteria.examhelper.ui.main.tests.TestsFragment;

import dagger.android.AndroidInjector;

public interface TestsFragmentSubcomponent extends AndroidInjector<TestsFragment> {
    public abstract class Builder extends AndroidInjector.Builder<TestsFragment> {
    }
}
