/*
 * Declares a Dagger Android injector for BookDetailsActivity, with an abstract Builder that
 * creates it for one activity instance.
 */
package com.torteria.examhelper.application;

import com.torteria.examhelper.ui.bookdetails.BookDetailsActivity;
import dagger.android.AndroidInjector;

public interface BookDetailsActivitySubcomponent extends AndroidInjector<BookDetailsActivity> {

    abstract class Builder extends AndroidInjector.Builder<BookDetailsActivity> {}
}
