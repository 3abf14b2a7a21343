/*
 * Declares a Dagger Android injector for FullImageActivity, plus an abstract Builder seeded with
 * the activity instance.
 */
package com.torteria.examhelper.application;

import com.torteria.examhelper.ui.FullImageActivity;
import dagger.android.AndroidInjector;

public interface FullImageActivitySubcomponent extends AndroidInjector<FullImageActivity> {

    abstract class Builder extends AndroidInjector.Builder<FullImageActivity> {}
}
