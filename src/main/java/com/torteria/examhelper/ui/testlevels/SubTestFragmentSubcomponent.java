/*
 * Dagger subcomponent that injects SubTestFragment. Dagger implements the Builder, which is seeded
 * with the fragment.
 */
package com.torteria.examhelper.ui.testlevels;

import com.torteria.examhelper.ui.testlevels.sublevels.SubTestFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger injector for SubTestFragment, with its builder base.
 */
public interface SubTestFragmentSubcomponent extends AndroidInjector<SubTestFragment> {
    abstract class Builder extends AndroidInjector.Builder<SubTestFragment> {
    }
}
