/*
 * Dagger Android injector for ScoreFragment; Dagger implements the nested abstract Builder that
 * creates it.
 */
package com.torteria.examhelper.ui.summary;

import com.torteria.examhelper.ui.summary.score.ScoreFragment;

import dagger.android.AndroidInjector;

public interface ScoreFragmentComponent extends AndroidInjector<ScoreFragment> {
    abstract class Builder extends AndroidInjector.Builder<ScoreFragment> {
    }
}
