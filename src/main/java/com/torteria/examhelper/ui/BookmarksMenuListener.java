package com.torteria.examhelper.ui;

import android.view.View;

final class BookmarksMenuListener implements View.OnClickListener {
    final BookmarksActivity activity;

    @Override
    public final void onClick(View view) {
        // refresh() must come before show() so the picker is updated before it becomes visible.
        BookmarksActivity.getPagePicker(this.activity).refresh();
        BookmarksActivity.getPagePicker(this.activity).show();
    }

    BookmarksMenuListener(BookmarksActivity bookmarksActivity) {
        this.activity = bookmarksActivity;
    }
}
