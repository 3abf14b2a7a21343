/*
 * Sends a click on its view to the review activity's onBackPressed, acting like the system back
 * key.
 */
package com.torteria.examhelper.ui.review;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

    final ReviewActivity activity;

    BackClickListener(ReviewActivity reviewActivity) {
        this.activity = reviewActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
