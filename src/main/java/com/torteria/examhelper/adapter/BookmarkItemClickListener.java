/*
 * Forwards a tap on a bookmark row to the adapter's listener as the row's current adapter
 * position, and does nothing when no listener is set.
 */
package com.torteria.examhelper.adapter;

import android.view.View;

import com.torteria.examhelper.OnIndexSelectedListener;

import kotlin.jvm.internal.Intrinsics;

final class BookmarkItemClickListener implements View.OnClickListener {
    final BookmarkAdapter.BookmarkViewHolder holder;

    @Override
    public final void onClick(View it) {
        if (holder.adapter.getListener() != null) {
            OnIndexSelectedListener listener = holder.adapter.getListener();
            if (listener == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // getAdapterPosition is read at tap time, so the index follows inserts or moves made
            // since the row was bound.
            listener.onIndexSelected(holder.getAdapterPosition());
        }
    }

    BookmarkItemClickListener(BookmarkAdapter.BookmarkViewHolder bookmarkViewHolder) {
        holder = bookmarkViewHolder;
    }
}
