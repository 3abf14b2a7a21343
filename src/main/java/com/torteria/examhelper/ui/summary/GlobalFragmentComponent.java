/*
 * Dagger Android injector for RankingFragment; Dagger implements the nested abstract Builder that
 * creates it.
 */
package com.torteria.examhelper.ui.summary;

import com.torteria.examhelper.ui.summary.ranking.RankingFragment;

import dagger.android.AndroidInjector;

public interface GlobalFragmentComponent extends AndroidInjector<RankingFragment> {
    abstract class Builder extends AndroidInjector.Builder<RankingFragment> {
    }
}
