/*
 * Declares a Dagger Android injector for NotificationActivity, with an abstract Builder that
 * creates it for one activity instance.
 */
package com.torteria.examhelper.application;

import com.torteria.examhelper.ui.NotificationActivity;
import dagger.android.AndroidInjector;

public interface NotificationActivitySubcomponent extends AndroidInjector<NotificationActivity> {

    abstract class Builder extends AndroidInjector.Builder<NotificationActivity> {}
}
