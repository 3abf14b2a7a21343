package com.torteria.examhelper.ui;

import androidx.viewpager.widget.ViewPager;

/**
 * Passes the index it receives in b to BookmarksActivity.onPageChanged, after the superclass call.
 */
public final class BookmarksPageListener extends ViewPager.SimpleOnPageChangeListener {
    final BookmarksActivity activity;

    @Override
    public void b(int i) {
        super.b(i);
        BookmarksActivity.onPageChanged(this.activity, i);
    }

    BookmarksPageListener(BookmarksActivity bookmarksActivity) {
        this.activity = bookmarksActivity;
    }
}
