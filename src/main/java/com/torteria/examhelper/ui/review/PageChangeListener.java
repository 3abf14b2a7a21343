/*
 * Keeps the review screen in step with the pager: each newly selected page index goes to the
 * activity's refreshNavigation, becomes the circle adapter's selected position and is scrolled
 * into view in the recycler list.
 */
package com.torteria.examhelper.ui.review;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torteria.examhelper.R;
import com.torteria.examhelper.adapter.CircleAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    final ReviewActivity activity;

    PageChangeListener(ReviewActivity reviewActivity) {
        this.activity = reviewActivity;
    }

    @Override
    public void onPageSelected(int i) {
        super.onPageSelected(i);
        ReviewActivity.refreshNavigation(activity, i);
        CircleAdapter adapter = ReviewActivity.getAdapter(activity);
        // A null adapter throws a NullPointerException, after refreshNavigation has already run.
        if (adapter == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        adapter.setSelectedPosition(i);
        RecyclerView recyclerView = (RecyclerView) activity.findCachedView(R.id.recyclerView);
        recyclerView.scrollToPosition(i);
    }
}
