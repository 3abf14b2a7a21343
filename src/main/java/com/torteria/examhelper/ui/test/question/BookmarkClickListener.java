/*
 * Toggles the bookmark for the question shown by the fragment. The BooleanRef is shared with
 * whoever created the listener, so the on/off state survives between clicks. Each click swaps the
 * icon and either adds the fragment's test item to the bookmark database or removes it.
 */
package com.torteria.examhelper.ui.test.question;

import android.view.View;
import android.widget.ImageView;

import com.torteria.examhelper.R;

import kotlin.jvm.internal.Ref;

final class BookmarkClickListener implements View.OnClickListener {

    final Ref.BooleanRef bookmarkState;
    final QuestionFragment fragment;

    @Override
    public final void onClick(View view) {
        // XOR with true flips the flag: false becomes true and true becomes false.
        bookmarkState.element ^= true;
        if (bookmarkState.element) {
            ((ImageView) QuestionFragment.getRootView(fragment).findViewById(R.id.bookmark)).setImageResource(R.drawable.ic_bookmark_green);
            // The resource path is set on the item before it is stored, so the saved bookmark
            // carries it. The remove branch does not set it.
            QuestionFragment.getTestItem(fragment).setResPath(QuestionFragment.getResPath(fragment));
            QuestionFragment.getBookmarkDatabase(fragment).addBookmark(QuestionFragment.getTestItem(fragment));
        } else {
            ((ImageView) QuestionFragment.getRootView(fragment).findViewById(R.id.bookmark)).setImageResource(R.drawable.ic_bookmark);
            QuestionFragment.getBookmarkDatabase(fragment).removeBookmark(QuestionFragment.getTestItem(fragment));
        }
    }

    BookmarkClickListener(QuestionFragment fragment, Ref.BooleanRef bookmarkState) {
        this.fragment = fragment;
        this.bookmarkState = bookmarkState;
    }
}
