package com.torteria.examhelper.ui.review;

import android.view.View;

final class ResetClickListener implements View.OnClickListener {
    final ReviewActivity activity;

    ResetClickListener(ReviewActivity reviewActivity) {
        this.activity = reviewActivity;
    }

    @Override
    public final void onClick(View view) {
        // reset runs before refresh, so the refreshed pages show the reset state.
        ReviewActivity.getPagerAdapter(activity).toggleLanguage();
        ReviewActivity.getPagerAdapter(activity).notifyDataSetChanged();
    }
}
