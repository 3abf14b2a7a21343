/*
 * Declares a Dagger Android injector for LandingActivity, plus an abstract Builder seeded with the
 * activity instance.
 */
package com.torteria.examhelper.application;

import com.torteria.examhelper.ui.landing.LandingActivity;
import dagger.android.AndroidInjector;

public interface LandingActivitySubcomponent extends AndroidInjector<LandingActivity> {

    abstract class Builder extends AndroidInjector.Builder<LandingActivity> {}
}
