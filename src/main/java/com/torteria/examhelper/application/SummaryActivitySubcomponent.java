/*
 * Injector type for SummaryActivity; its only method, inherited from AndroidInjector, fills one
 * activity's injected members.
 */
package com.torteria.examhelper.application;

import com.torteria.examhelper.ui.summary.SummaryActivity;
import dagger.android.AndroidInjector;

public interface SummaryActivitySubcomponent extends AndroidInjector<SummaryActivity> {

    /**
     * Builder.create(activity) seeds the instance, then build() yields its injector.
     */
    abstract class SummaryActivitySubcomponentBuilder extends AndroidInjector.Builder<SummaryActivity> {}
}
