package com.torteria.examhelper.ui.review;

import com.torteria.examhelper.ui.review.answer.TestReviewFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger injector for TestReviewFragment. Base is the builder that Dagger implements.
 */
public interface ReviewMvp extends AndroidInjector<TestReviewFragment> {

    abstract class Base extends AndroidInjector.Builder<TestReviewFragment> {
    }
}
