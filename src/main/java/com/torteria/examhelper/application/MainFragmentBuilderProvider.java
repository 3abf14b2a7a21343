package com.torteria.examhelper.application;

import com.torteria.examhelper.ui.main.OTabSubcomponent;
import javax.inject.Provider;

class MainFragmentBuilderProvider implements Provider<OTabSubcomponent.OTabSubcomponentBuilder> {
    final ApplicationComponentImpl.MainSubcomponentImpl component;
    MainFragmentBuilderProvider(ApplicationComponentImpl.MainSubcomponentImpl component) {
        this.component = component;
    }

    public OTabSubcomponent.OTabSubcomponentBuilder get() {
        // Each call makes a new builder bound to this main subcomponent; builders are never
        // cached.
        return component. new OTabBuilder();
    }
}
