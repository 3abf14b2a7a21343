/*
 * Declares a Dagger Android injector for OfflineActivity, plus an abstract Builder seeded with the
 * activity instance.
 */
package com.torteria.examhelper.application;

import com.torteria.examhelper.ui.OfflineActivity;
import dagger.android.AndroidInjector;

public interface OfflineActivitySubcomponent extends AndroidInjector<OfflineActivity> {

    abstract class Builder extends AndroidInjector.Builder<OfflineActivity> {}
}
