/*
 * Declares a Dagger Android injector for ReviewActivity, plus an abstract Builder seeded with the
 * activity instance.
 */
package com.torteria.examhelper.application;

import com.torteria.examhelper.ui.review.ReviewActivity;
import dagger.android.AndroidInjector;

public interface ReviewActivitySubcomponent extends AndroidInjector<ReviewActivity> {

    abstract class Builder extends AndroidInjector.Builder<ReviewActivity> {}
}
