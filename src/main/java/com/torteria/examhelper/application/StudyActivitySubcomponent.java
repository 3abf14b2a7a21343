/*
 * Declares a Dagger Android injector for StudyActivity, plus an abstract Builder seeded with the
 * activity instance.
 */
package com.torteria.examhelper.application;

import com.torteria.examhelper.ui.study.StudyActivity;
import dagger.android.AndroidInjector;

public interface StudyActivitySubcomponent extends AndroidInjector<StudyActivity> {

    abstract class Builder extends AndroidInjector.Builder<StudyActivity> {}
}
