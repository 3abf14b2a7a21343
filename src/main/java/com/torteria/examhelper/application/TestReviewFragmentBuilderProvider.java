package com.torteria.examhelper.application;

import com.torteria.examhelper.ui.review.ReviewMvp;
import javax.inject.Provider;

class TestReviewFragmentBuilderProvider implements Provider<ReviewMvp.Base> {
    final ApplicationComponentImpl.ReviewSubcomponentImpl component;
    TestReviewFragmentBuilderProvider(ApplicationComponentImpl.ReviewSubcomponentImpl component) {
        this.component = component;
    }

    public ReviewMvp.Base get() {
        // Returns a new builder per call, bound to this review subcomponent.
        return component. new TestReviewFragmentSubcomponentBuilder();
    }
}
