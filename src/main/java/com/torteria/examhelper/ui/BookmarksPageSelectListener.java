/*
 * Reacts to a tap in the circle map dialog: it closes the dialog and jumps the bookmarks pager to
 * the tapped position.
 */
package com.torteria.examhelper.ui;

import android.app.Dialog;

import androidx.viewpager.widget.ViewPager;

import com.torteria.examhelper.adapter.CircleMapAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class BookmarksPageSelectListener implements CircleMapAdapter.OnCircleMapItemListener {
    final BookmarksActivity activity;
    final Dialog dialog;

    @Override
    public void onItemClick(int position) {
        this.dialog.dismiss();
        ViewPager viewPager = this.activity.getBinding().viewPager;
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "binding.viewPager");
        // The index is passed unchecked, and ViewPager clamps values outside 0..count-1 to the
        // nearest page.
        viewPager.setCurrentItem(position);
    }

    BookmarksPageSelectListener(BookmarksActivity bookmarksActivity, Dialog dialog) {
        this.activity = bookmarksActivity;
        this.dialog = dialog;
    }
}
