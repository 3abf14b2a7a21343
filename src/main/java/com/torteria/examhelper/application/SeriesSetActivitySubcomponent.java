/*
 * Declares a Dagger Android injector for SeriesSetActivity, plus an abstract Builder seeded with
 * the activity instance.
 */
package com.torteria.examhelper.application;

import com.torteria.examhelper.ui.SeriesSetActivity;
import dagger.android.AndroidInjector;

public interface SeriesSetActivitySubcomponent extends AndroidInjector<SeriesSetActivity> {

    abstract class Builder extends AndroidInjector.Builder<SeriesSetActivity> {}
}
