/*
 * Injector type for TestActivity, declaring nothing beyond the inherited inject method and the
 * abstract builder that makes it.
 */
package com.torteria.examhelper.application;

import com.torteria.examhelper.ui.test.TestActivity;
import dagger.android.AndroidInjector;

public interface TestActivitySubcomponent extends AndroidInjector<TestActivity> {

    /**
     * Builder.create(activity) seeds the instance, then build() yields its injector.
     */
    abstract class TestActivitySubcomponentBuilder extends AndroidInjector.Builder<TestActivity> {}
}
