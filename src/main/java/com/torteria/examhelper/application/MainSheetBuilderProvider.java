package com.torteria.examhelper.application;

import com.torteria.examhelper.ui.main.QTabSubcomponent;
import javax.inject.Provider;

class MainSheetBuilderProvider implements Provider<QTabSubcomponent.QTabSubcomponentBuilder> {
    final ApplicationComponentImpl.MainSubcomponentImpl component;
    MainSheetBuilderProvider(ApplicationComponentImpl.MainSubcomponentImpl component) {
        this.component = component;
    }

    public QTabSubcomponent.QTabSubcomponentBuilder get() {
        // Returns a new builder per call, bound to this main subcomponent instance.
        return component. new QTabBuilder();
    }
}
