package com.torteria.examhelper.application;

import com.torteria.examhelper.ui.main.PTabSubcomponent;
import javax.inject.Provider;

class MainScreenBuilderProvider implements Provider<PTabSubcomponent.PTabSubcomponentBuilder> {
    final ApplicationComponentImpl.MainSubcomponentImpl component;
    MainScreenBuilderProvider(ApplicationComponentImpl.MainSubcomponentImpl component) {
        this.component = component;
    }

    public PTabSubcomponent.PTabSubcomponentBuilder get() {
        // Returns a new builder per call, bound to this main subcomponent instance.
        return component. new PTabBuilder();
    }
}
