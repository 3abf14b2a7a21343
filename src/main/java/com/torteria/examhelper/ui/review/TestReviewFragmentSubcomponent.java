/*
 * Dagger subcomponent that member-injects a TestReviewFragment. Dagger generates the Builder,
 * which is seeded with the fragment instance being injected.
 */
package com.torteria.examhelper.ui.review;

import com.torteria.examhelper.ui.review.answer.TestReviewFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger injector for TestReviewFragment. Dagger implements its Builder.
 */
public interface TestReviewFragmentSubcomponent extends AndroidInjector<TestReviewFragment> {

    abstract class Builder extends AndroidInjector.Builder<TestReviewFragment> {
    }
}
