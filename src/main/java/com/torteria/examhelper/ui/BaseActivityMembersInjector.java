package com.torteria.examhelper.ui;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class BaseActivityMembersInjector implements MembersInjector<InjectableBaseActivity> {
    /**
     * Sets the field that activityInjector reads; until this runs, activityInjector throws.
     */
    public static void injectDispatchingAndroidInjector(InjectableBaseActivity injectableBaseActivity, DispatchingAndroidInjector<Activity> dispatchingAndroidInjector) {
        injectableBaseActivity.dispatchingAndroidInjector = dispatchingAndroidInjector;
    }
}
