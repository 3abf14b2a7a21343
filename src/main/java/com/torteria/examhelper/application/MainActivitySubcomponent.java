/*
 * Declares a Dagger Android injector for MainActivity, plus an abstract Builder seeded with the
 * activity instance.
 */
package com.torteria.examhelper.application;

import com.torteria.examhelper.ui.main.MainActivity;
import dagger.android.AndroidInjector;

public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {

    abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
}
