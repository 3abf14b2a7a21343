/*
 * Sets the dispatching injector field on an InjectableBaseActivity. The static methods take the
 * injector as an argument, and the static injectMembers simply forwards to
 * injectDispatchingAndroidInjector. The instance injectMembers fetches the injector from the
 * provider held since construction.
 */
package com.torteria.examhelper.ui;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class BaseActivityMembersInjector implements MembersInjector<InjectableBaseActivity> {
    public static void injectDispatchingAndroidInjector(InjectableBaseActivity injectableBaseActivity, DispatchingAndroidInjector<Activity> dispatchingAndroidInjector) {
        injectableBaseActivity.dispatchingAndroidInjector = dispatchingAndroidInjector;
    }

    /** Name the component's activity subcomponents call this setter by. */
    public static void injectMembers(InjectableBaseActivity instance, DispatchingAndroidInjector<Activity> dispatchingAndroidInjector) {
        injectDispatchingAndroidInjector(instance, dispatchingAndroidInjector);
    }

    /**
     * Queried once per injectMembers call rather than once at construction.
     */
    private final javax.inject.Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;

    public BaseActivityMembersInjector(javax.inject.Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider) {
        this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    }

    @Override
    public void injectMembers(InjectableBaseActivity instance) {
        // Each injection gets whatever the provider returns at that moment, so two activities may
        // or may not share one injector, depending on the provider's scope.
        injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    }
}
