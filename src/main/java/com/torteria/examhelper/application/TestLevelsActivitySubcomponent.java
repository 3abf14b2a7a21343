/*
 * Fills a TestLevelsActivity's injected members through the inject method inherited from
 * AndroidInjector; the nested abstract builder creates instances of it.
 */
package com.torteria.examhelper.application;

import com.torteria.examhelper.ui.testlevels.TestLevelsActivity;
import dagger.android.AndroidInjector;

public interface TestLevelsActivitySubcomponent extends AndroidInjector<TestLevelsActivity> {

    /**
     * Builder.create(activity) seeds the instance, then build() yields its injector.
     */
    abstract class TestLevelsActivitySubcomponentBuilder extends AndroidInjector.Builder<TestLevelsActivity> {}
}
