package com.torteria.examhelper.ui;

import androidx.viewpager.widget.ViewPager;

/**
 * Passes the index it receives in onPageSelected to BookmarksActivity.onPageSelected, after the superclass call.
 */
public final class BookmarksPageListener extends ViewPager.SimpleOnPageChangeListener {
    final BookmarksActivity activity;

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        BookmarksActivity.onPageSelected(this.activity, position);
    }

    BookmarksPageListener(BookmarksActivity bookmarksActivity) {
        this.activity = bookmarksActivity;
    }
}
