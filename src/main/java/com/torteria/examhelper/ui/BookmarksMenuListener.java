package com.torteria.examhelper.ui;

import android.view.View;

final class BookmarksMenuListener implements View.OnClickListener {
    final BookmarksActivity activity;

    @Override
    public final void onClick(View view) {
        // toggleLanguage() must come before notifyDataSetChanged() so the pages are rebuilt in the new language.
        BookmarksActivity.getPagerAdapter(this.activity).toggleLanguage();
        BookmarksActivity.getPagerAdapter(this.activity).notifyDataSetChanged();
    }

    BookmarksMenuListener(BookmarksActivity bookmarksActivity) {
        this.activity = bookmarksActivity;
    }
}
