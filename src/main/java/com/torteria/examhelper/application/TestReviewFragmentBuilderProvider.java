/*
 * Supplies test review fragment subcomponent builders. Each is made on the held review
 * subcomponent instance, so each builder reaches that instance's state.
 */
package com.torteria.examhelper.application;

import com.torteria.examhelper.ui.review.TestReviewFragmentSubcomponent;
import javax.inject.Provider;

class TestReviewFragmentBuilderProvider implements Provider<TestReviewFragmentSubcomponent.Builder> {
    final ApplicationComponentImpl.ReviewSubcomponentImpl component;
    TestReviewFragmentBuilderProvider(ApplicationComponentImpl.ReviewSubcomponentImpl component) {
        this.component = component;
    }

    public TestReviewFragmentSubcomponent.Builder get() {
        // Returns a new builder per call, bound to this review subcomponent.
        return component. new TestReviewFragmentSubcomponentBuilder();
    }
}
