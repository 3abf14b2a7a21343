/*
 * Moves the bookmarks pager back one page on click.
 */
package com.torteria.examhelper.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;

final class BookmarksPreviousListener implements View.OnClickListener {
    final BookmarksActivity activity;

    @Override
    public final void onClick(View view) {
        ViewPager viewPager = this.activity.getBinding().viewPager;
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "binding.viewPager");
        // There is no lower bound here. At index 0 this asks for -1, which ViewPager clamps to 0,
        // so the pager stays on the first page.
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
    }

    BookmarksPreviousListener(BookmarksActivity bookmarksActivity) {
        this.activity = bookmarksActivity;
    }
}
