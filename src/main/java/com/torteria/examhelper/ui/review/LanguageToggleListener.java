/*
 * Click handler on the review screen that flips the pager adapter's language and then makes it
 * rebind its pages, reaching the adapter through ReviewActivity's static accessor.
 */
package com.torteria.examhelper.ui.review;

import android.view.View;

final class LanguageToggleListener implements View.OnClickListener {
    final ReviewActivity activity;

    LanguageToggleListener(ReviewActivity reviewActivity) {
        this.activity = reviewActivity;
    }

    @Override
    public final void onClick(View view) {
        // The language is switched before the refresh, so the pages show the new language.
        ReviewActivity.getPagerAdapter(activity).toggleLanguage();
        ReviewActivity.getPagerAdapter(activity).notifyDataSetChanged();
    }
}
