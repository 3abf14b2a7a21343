/*
 * Moves the bookmarks pager forward one page on click, stopping at the last bookmark.
 */
package com.torteria.examhelper.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;

final class BookmarksNextListener implements View.OnClickListener {
    final BookmarksActivity activity;

    @Override
    public final void onClick(View view) {
        ViewPager viewPager = this.activity.getBinding().viewPager;
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "binding.viewPager");
        // Advances only while the current index is below size - 1. With 5 bookmarks, index 3 moves
        // to 4, but index 4 stays put. An empty list gives -1, so nothing moves.
        if (viewPager.getCurrentItem() < BookmarksActivity.getBookmarks(this.activity).size() - 1) {
            ViewPager viewPager2 = this.activity.getBinding().viewPager;
            Intrinsics.checkExpressionValueIsNotNull(viewPager2, "binding.viewPager");
            viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1);
        }
    }

    BookmarksNextListener(BookmarksActivity bookmarksActivity) {
        this.activity = bookmarksActivity;
    }
}
