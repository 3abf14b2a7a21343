/*
 * Declares a Dagger Android injector for ProfileActivity, plus an abstract Builder seeded with the
 * activity instance.
 */
package com.torteria.examhelper.application;

import com.torteria.examhelper.ui.ProfileActivity;
import dagger.android.AndroidInjector;

public interface ProfileActivitySubcomponent extends AndroidInjector<ProfileActivity> {

    abstract class Builder extends AndroidInjector.Builder<ProfileActivity> {}
}
