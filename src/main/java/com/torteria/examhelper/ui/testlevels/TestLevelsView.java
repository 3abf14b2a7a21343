package com.torteria.examhelper.ui.testlevels;

import com.torteria.examhelper.ui.testlevels.sublevels.SubTestFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger injector for SubTestFragment, with its builder base.
 */
public interface TestLevelsView extends AndroidInjector<SubTestFragment> {
    abstract class TestLevelsViewBase extends AndroidInjector.Builder<SubTestFragment> {
    }
}
