/*
 * Declares a Dagger Android injector for PurchasesActivity, plus an abstract Builder seeded with
 * the activity instance.
 */
package com.torteria.examhelper.application;

import com.torteria.examhelper.ui.PurchasesActivity;
import dagger.android.AndroidInjector;

public interface PurchasesActivitySubcomponent extends AndroidInjector<PurchasesActivity> {

    abstract class Builder extends AndroidInjector.Builder<PurchasesActivity> {}
}
