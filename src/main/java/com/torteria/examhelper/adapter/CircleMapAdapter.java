/*
 * Draws one numbered circle per question and colours it from the question's answer and flag state
 * plus a selected position. Binding first picks a base background from whether the position is at
 * or before selectedPosition. The question's selectedOption and isFlagged then override that base.
 * Taps on the number go through CircleMapItemClickListener to the OnCircleMapItemListener with the
 * row index.
 */
package com.torteria.examhelper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torteria.examhelper.R;
import com.torteria.examhelper.model.Question;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CircleMapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * The caller's list is held directly, so answers and flags changed on its Question objects
     * appear on the next bind.
     */
    private final ArrayList<Question> items;
    private OnCircleMapItemListener listener;
    private int selectedPosition;

    public final void setListener(OnCircleMapItemListener onCircleMapItemListener) {
        listener = onCircleMapItemListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View v = LayoutInflater.from(context)
                .inflate(R.layout.item_circle_map, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(v, "LayoutInflater.from(cont…ircle_map, parent, false)");

        return new CircleMapViewHolder(v);
    }

    /**
     * No redraw is requested here, so the new position only affects circles bound afterwards.
     * Callers notify the adapter themselves when the colours must change at once.
     */
    public final void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public final OnCircleMapItemListener getListener() {
        return listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        CircleMapViewHolder hold = (CircleMapViewHolder) holder;
        TextView textView = hold.getTextView();
        Intrinsics.checkExpressionValueIsNotNull(textView, "viewHolder.text");
        textView.setText(String.valueOf(pos + 1));
        // This sets the base background for unanswered, unflagged questions. With selectedPosition
        // 4, positions 0 to 4 get the unsolved look and position 5 onward gets the fill look.
        if (pos <= selectedPosition) {
            hold.getTextView().setBackgroundResource(R.drawable.question_item_unsolved);
        } else {
            hold.getTextView().setBackgroundResource(R.drawable.question_item_fill);
        }

        Question item = items.get(pos);
        Intrinsics.checkExpressionValueIsNotNull(item, "list[position]");
        Integer num = item.getSelectedOption();
        // -1 marks a question without a selected option
        if (num != null) {
            // An option of -1 stops here and keeps the base background unless the question is
            // flagged. A null option falls through and is drawn as solved, like any other value.
            int intValue = num.intValue();
            if (intValue == -1) {
                if (item.isFlagged()) {
                    hold.getTextView().setBackgroundResource(R.drawable.question_item_review_unsolved);
                }
                return;
            }
        }
        // The flag overrides solved: a flagged question with option 2 ends with the review_solved
        // background.
        hold.getTextView().setBackgroundResource(R.drawable.question_item_solved);
        if (item.isFlagged()) {
            hold.getTextView().setBackgroundResource(R.drawable.question_item_review_solved);
        }
    }

    public final class CircleMapViewHolder extends RecyclerView.ViewHolder {
        private final TextView textView;
        final CircleMapAdapter adapter = CircleMapAdapter.this;

        public CircleMapViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            textView = (TextView) view.findViewById(R.id.text);
            textView.setOnClickListener(new CircleMapItemClickListener(this));
        }

        public final TextView getTextView() {
            return textView;
        }
    }

    public interface OnCircleMapItemListener {
        void onItemClick(int i);
    }

    public CircleMapAdapter(Context context, ArrayList<Question> list) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(list, "list");
        this.context = context;
        items = list;
    }
}
