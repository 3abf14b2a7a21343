/*
 * Dagger subcomponent that injects a PracticeFragment. Dagger generates its nested Builder, which
 * receives the fragment instance before the build.
 */
package com.torteria.examhelper.ui.series;

import com.torteria.examhelper.ui.series.practice.PracticeFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for PracticeFragment, built through the nested abstract builder.
 */
public interface PracticeFragmentSubcomponent extends AndroidInjector<PracticeFragment> {

    abstract class Builder extends AndroidInjector.Builder<PracticeFragment> {
    }
}
