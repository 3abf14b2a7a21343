/*
 * Declares a Dagger Android injector for BookmarksActivity, plus an abstract Builder seeded with
 * the activity instance.
 */
package com.torteria.examhelper.application;

import com.torteria.examhelper.ui.BookmarksActivity;
import dagger.android.AndroidInjector;

public interface BookmarksActivitySubcomponent extends AndroidInjector<BookmarksActivity> {

    abstract class Builder extends AndroidInjector.Builder<BookmarksActivity> {}
}
