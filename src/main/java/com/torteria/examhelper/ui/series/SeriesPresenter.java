package com.torteria.examhelper.ui.series;

import com.torteria.examhelper.ui.series.practice.PracticeFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for PracticeFragment, built through the nested abstract builder.
 */
public interface SeriesPresenter extends AndroidInjector<PracticeFragment> {

    abstract class SeriesPresenterBase extends AndroidInjector.Builder<PracticeFragment> {
    }
}
