/*
 * Declares a Dagger Android injector for PracticeActivity, plus an abstract Builder seeded with
 * the activity instance.
 */
package com.torteria.examhelper.application;

import com.torteria.examhelper.ui.series.PracticeActivity;
import dagger.android.AndroidInjector;

public interface PracticeActivitySubcomponent extends AndroidInjector<PracticeActivity> {

    abstract class Builder extends AndroidInjector.Builder<PracticeActivity> {}
}
