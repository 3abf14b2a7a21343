/*
 * Shows a fixed number of numbered circles, one per item, and highlights the one at the selected
 * position. The count is fixed when the adapter is built, so there is no backing list and each
 * label comes from the position alone. Taps on a circle's text go through CircleItemClickListener
 * to the OnCircleItemListener. setSelectedPosition redraws every circle so the highlight moves.
 */
package com.torteria.examhelper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torteria.examhelper.R;

import kotlin.jvm.internal.Intrinsics;

public final class CircleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final int itemCount;
    private OnCircleItemListener listener;
    /**
     * As an int field this starts at 0, so the first circle is highlighted until
     * setSelectedPosition is called.
     */
    private int selectedPosition;

    public final void setListener(OnCircleItemListener onCircleItemListener) {
        listener = onCircleItemListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View view = LayoutInflater
                .from(context)
                .inflate(R.layout.item_circle, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(cont…em_circle, parent, false)");

        return new CircleViewHolder(view);
    }

    public final void setSelectedPosition(int position) {
        selectedPosition = position;
        // Both the old and the new selected circle need a new background, so the whole list is
        // rebound rather than a single item.
        notifyDataSetChanged();
    }

    public final OnCircleItemListener getListener() {
        return listener;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        CircleViewHolder hold = (CircleViewHolder) holder;
        TextView textView = hold.getTextView();
        Intrinsics.checkExpressionValueIsNotNull(textView, "viewHolder.text");
        // Labels are one-based: position 0 shows "1" and position 9 shows "10".
        textView.setText(String.valueOf(pos + 1));
        // A selected position outside 0 to itemCount - 1, such as -1, leaves every circle with the
        // stroke background.
        if (selectedPosition == pos) {
            hold.getTextView().setBackgroundResource(R.drawable.question_item_fill);
        } else {
            hold.getTextView().setBackgroundResource(R.drawable.question_item_stroke);
        }
    }

    public final class CircleViewHolder extends RecyclerView.ViewHolder {
        private final TextView textView;
        final CircleAdapter adapter = CircleAdapter.this;

        public CircleViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            textView = view.findViewById(R.id.text);
            // The listener sits on the TextView, not the whole item view, so only taps on the text
            // register.
            textView.setOnClickListener(new CircleItemClickListener(this));
        }

        public final TextView getTextView() {
            return textView;
        }
    }

    public interface OnCircleItemListener {
        void onItemClick(int i);
    }

    public CircleAdapter(Context context, int itemCount) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        this.itemCount = itemCount;
    }
}
