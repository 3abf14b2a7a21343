/*
 * Declares a Dagger Android injector for SettingsActivity, plus an abstract Builder seeded with
 * the activity instance.
 */
package com.torteria.examhelper.application;

import com.torteria.examhelper.ui.SettingsActivity;
import dagger.android.AndroidInjector;

public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {

    abstract class Builder extends AndroidInjector.Builder<SettingsActivity> {}
}
