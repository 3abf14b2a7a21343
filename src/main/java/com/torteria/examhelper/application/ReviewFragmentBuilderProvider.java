package com.torteria.examhelper.application;

import com.torteria.examhelper.ui.review.ReviewMvp;
import javax.inject.Provider;

class ReviewFragmentBuilderProvider implements Provider<ReviewMvp.Base> {
    final ApplicationComponentImpl.ReviewSubcomponentImpl component;
    ReviewFragmentBuilderProvider(ApplicationComponentImpl.ReviewSubcomponentImpl component) {
        this.component = component;
    }

    public ReviewMvp.Base get() {
        // Returns a new builder per call, bound to this review subcomponent.
        return component. new ReviewMvpBuilder();
    }
}
