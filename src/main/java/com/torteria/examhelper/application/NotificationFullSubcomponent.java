/*
 * Declares a Dagger Android injector for NotificationFull, plus an abstract Builder seeded with
 * the target instance.
 */
package com.torteria.examhelper.application;

import com.torteria.examhelper.ui.NotificationFull;
import dagger.android.AndroidInjector;

public interface NotificationFullSubcomponent extends AndroidInjector<NotificationFull> {

    abstract class Builder extends AndroidInjector.Builder<NotificationFull> {}
}
