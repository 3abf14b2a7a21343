/*
 * Declares a Dagger Android injector for ContactsActivity, plus an abstract Builder seeded with
 * the activity instance.
 */
package com.torteria.examhelper.application;

import com.torteria.examhelper.ui.ContactsActivity;
import dagger.android.AndroidInjector;

public interface ContactsActivitySubcomponent extends AndroidInjector<ContactsActivity> {

    abstract class Builder extends AndroidInjector.Builder<ContactsActivity> {}
}
