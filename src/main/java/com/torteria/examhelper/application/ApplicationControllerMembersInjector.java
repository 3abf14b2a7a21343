/*
 * Fills the activityInjector and fragmentInjector fields of an ApplicationController from two
 * providers. injectMembers pulls one injector from each provider and writes it through the static
 * setters. The setters are public, so a caller that already holds both injectors can set the
 * fields without any provider.
 */
package com.torteria.examhelper.application;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class ApplicationControllerMembersInjector implements MembersInjector<ApplicationController> {

    public static void setActivityInjector(ApplicationController instance, DispatchingAndroidInjector<Activity> activityInjector) {
        instance.activityInjector = activityInjector;
    }

    public static void setFragmentInjector(ApplicationController instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }

    private final javax.inject.Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;
    private final javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    public ApplicationControllerMembersInjector(javax.inject.Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider, javax.inject.Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
        this.activityInjectorProvider = activityInjectorProvider;
        this.fragmentInjectorProvider = fragmentInjectorProvider;
    }

    @Override
    public void injectMembers(ApplicationController instance) {
        // The providers are asked again on every injectMembers call, so whether the same injector
        // instance comes back depends on how each provider is scoped.
        setActivityInjector(instance, activityInjectorProvider.get());
        setFragmentInjector(instance, fragmentInjectorProvider.get());
    }
}
