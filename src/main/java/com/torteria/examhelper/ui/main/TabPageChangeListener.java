/*
 * Keeps MainActivity's tab colors in step with the ViewPager's selected page, while the scroll and
 * state callbacks keep SimpleOnPageChangeListener's empty bodies.
 */
package com.torteria.examhelper.ui.main;

import androidx.viewpager.widget.ViewPager;

/**
 * Passes each position given to onPageSelected on to MainActivity.updateTabColors.
 */
public final class TabPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    @Override
    public void onPageSelected(int position) {
        MainActivity.updateTabColors(activity, position);
    }

    final MainActivity activity;

    TabPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }
}
