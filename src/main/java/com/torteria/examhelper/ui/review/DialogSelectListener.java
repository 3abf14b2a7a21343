/*
 * Closes a question-map dialog when one of its items is picked and jumps the review pager to that
 * item's position, so dialog positions must match pager page indices.
 */
package com.torteria.examhelper.ui.review;

import android.app.Dialog;

import androidx.viewpager.widget.ViewPager;

import com.torteria.examhelper.adapter.CircleMapAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class DialogSelectListener implements CircleMapAdapter.OnCircleMapItemListener {

    final ReviewActivity activity;
    final Dialog dialog;

    DialogSelectListener(ReviewActivity act, Dialog dialog) {
        activity = act;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(int position) {
        dialog.dismiss();
        ViewPager pager = activity.getBinding().viewPager;
        // Throws at once if the binding's pager is null.
        Intrinsics.checkExpressionValueIsNotNull(pager, "binding.viewPager");
        pager.setCurrentItem(position);
    }

}
