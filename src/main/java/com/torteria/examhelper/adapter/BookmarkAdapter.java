/*
 * Shows a PDF document's bookmark list as rows in a RecyclerView and reports taps back by row
 * index. Each row is inflated from item_bookmark and wrapped in a BookmarkViewHolder. The holder's
 * click handler reads the listener through getListener at tap time, so a listener set after the
 * rows exist still receives clicks. Binding only writes the bookmark title and tracks no
 * selection.
 */
package com.torteria.examhelper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torteria.examhelper.OnIndexSelectedListener;
import com.torteria.examhelper.R;
import com.shockwave.pdfium.PdfDocument;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BookmarkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<PdfDocument.Bookmark> bookmarks;
    private OnIndexSelectedListener listener;

    public BookmarkAdapter(Context context, List<? extends PdfDocument.Bookmark> list) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(list, "list");
        this.context = context;
        // The wildcard list is cast to List<Bookmark> so it can be stored. The adapter only reads
        // from it and holds the caller's list itself, so later changes to it show once the adapter
        // is notified.
        bookmarks = (List<PdfDocument.Bookmark>) list;
    }

    /**
     * A null listener is allowed; taps are then ignored.
     */
    public final void setListener(OnIndexSelectedListener onIndexSelectedListener) {
        listener = onIndexSelectedListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View view = LayoutInflater
                .from(context)
                .inflate(R.layout.item_bookmark, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(cont…_bookmark, parent, false)");

        return new BookmarkViewHolder(view);
    }

    public final OnIndexSelectedListener getListener() {
        return listener;
    }

    @Override
    public int getItemCount() {
        return bookmarks.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        BookmarkViewHolder hold = (BookmarkViewHolder) holder;
        // Two leading spaces indent the title inside the row, so a bookmark titled "Intro" shows
        // as "  Intro".
        String title = "  " + bookmarks.get(pos).getTitle();
        TextView textView = hold.getTextView();
        Intrinsics.checkExpressionValueIsNotNull(textView, "viewHolder.text");
        textView.setText(title);
    }

    public final class BookmarkViewHolder extends RecyclerView.ViewHolder {
        private final TextView textView;
        final BookmarkAdapter adapter = BookmarkAdapter.this;

        public BookmarkViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            textView = (TextView) view.findViewById(R.id.text);
            // The click handler keeps this holder rather than a fixed position, so the position is
            // looked up only when the row is tapped.
            view.setOnClickListener(new BookmarkItemClickListener(this));

        }

        public final TextView getTextView() {
            return textView;
        }
    }
}
