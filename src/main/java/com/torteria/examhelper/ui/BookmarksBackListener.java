/*
 * Forwards any click to the bookmarks activity's onBackPressed, so the button acts like the system
 * back key.
 */
package com.torteria.examhelper.ui;

import android.view.View;

final class BookmarksBackListener implements View.OnClickListener {
    final BookmarksActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }

    BookmarksBackListener(BookmarksActivity bookmarksActivity) {
        this.activity = bookmarksActivity;
    }
}
