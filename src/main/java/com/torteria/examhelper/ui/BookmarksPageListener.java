package com.torteria.examhelper.ui;

import androidx.viewpager.widget.ViewPager;

/**
 * Passes the index it receives in onPageSelected to BookmarksActivity.onPageSelected, after the superclass call.
 */
public final class BookmarksPageListener extends ViewPager.SimpleOnPageChangeListener {
    final BookmarksActivity activity;

    @Override
    public void onPageSelected(int i) {
        super.onPageSelected(i);
        BookmarksActivity.onPageSelected(this.activity, i);
    }

    BookmarksPageListener(BookmarksActivity bookmarksActivity) {
        this.activity = bookmarksActivity;
    }
}
