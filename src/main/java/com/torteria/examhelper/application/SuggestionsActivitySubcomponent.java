/*
 * Inherits one inject(SuggestionsActivity) from AndroidInjector, which fills that activity's
 * injected members; the nested abstract builder is its only other declaration.
 */
package com.torteria.examhelper.application;

import com.torteria.examhelper.ui.SuggestionsActivity;
import dagger.android.AndroidInjector;

public interface SuggestionsActivitySubcomponent extends AndroidInjector<SuggestionsActivity> {

    /**
     * Builder.create(activity) seeds the instance, then build() yields its injector.
     */
    abstract class SuggestionsActivitySubcomponentBuilder extends AndroidInjector.Builder<SuggestionsActivity> {}
}
