/*
 * Lists exam sets with name, price, set count, minutes per set and questions per set. Each row is
 * bound from the ExamSet at its position. The price line shows a green "Free" label when the price
 * is exactly zero and a red amount otherwise. Taps are handled by PracticeItemClickListener, which
 * uses getContext and getItems from this adapter to open the tapped set, so both must stay in step
 * with what is shown.
 */
package com.torteria.examhelper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torteria.examhelper.R;
import com.torteria.examhelper.model.ExamSet;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PracticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<ExamSet> items;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View view = LayoutInflater
                .from(context)
                .inflate(R.layout.item_practice, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(cont…_practice, parent, false)");

        return new PracticeViewHolder(view);
    }

    /**
     * The click handler uses this as the context for starting the next screen.
     */
    public final Context getContext() {
        return context;
    }

    /**
     * Returns the list itself, so the click handler's index lines up with the row that was bound.
     */
    public final List<ExamSet> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        ExamSet item = items.get(pos);
        PracticeViewHolder hold = (PracticeViewHolder) holder;
        TextView textView = hold.getNameView();
        Intrinsics.checkExpressionValueIsNotNull(textView, "holder.name");
        textView.setText(item.getName());
        // This is an exact float comparison: only a price of exactly 0.0 shows as free, so 0.01f
        // takes the paid branch.
        if (item.getPrice() == 0.0f) {
            textView = hold.getPriceView();
            Intrinsics.checkExpressionValueIsNotNull(textView, "holder.price");
            textView.setText("Price : Free");
            // Holders are recycled, so the colour is set in both branches; otherwise a reused row
            // would keep the previous item's colour.
            hold.getPriceView().setTextColor(ContextCompat.getColor(context, R.color.green));
        } else {
            textView = hold.getPriceView();
            Intrinsics.checkExpressionValueIsNotNull(textView, "holder.price");
            // The float uses Java's default formatting, so a price of 99f reads "Price : 99.0/-".
            textView.setText("Price : " + item.getPrice() + "/-");
            hold.getPriceView().setTextColor(ContextCompat.getColor(context, R.color.red));
        }

        textView = hold.getSetsView();
        Intrinsics.checkExpressionValueIsNotNull(textView, "holder.sets");
        // The counts are concatenated with no formatting, so each value appears in its own string
        // form before the label.
        textView.setText(item.getSetCount() + " Sets");
        textView = hold.getTimeView();
        Intrinsics.checkExpressionValueIsNotNull(textView, "holder.time");
        textView.setText(item.getTime() + " Mins per set");
        textView = hold.getQuestionsView();
        Intrinsics.checkExpressionValueIsNotNull(textView, "holder.questions");
        textView.setText(item.getQuestionsPerSet() + " Questions per set");
    }

    public PracticeAdapter(Context context, List<ExamSet> list) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(list, "list");
        this.context = context;
        items = list;
    }

    public final class PracticeViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameView;
        private final TextView priceView;
        private final TextView setsView;
        private final TextView timeView;
        private final TextView questionsView;
        final PracticeAdapter adapter = PracticeAdapter.this;

        public PracticeViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            nameView = (TextView) view.findViewById(R.id.name);
            priceView = (TextView) view.findViewById(R.id.price);
            setsView = (TextView) view.findViewById(R.id.set);
            timeView = (TextView) view.findViewById(R.id.time);
            questionsView = (TextView) view.findViewById(R.id.questions);
            // The whole row is clickable, not just one text field.
            view.setOnClickListener(new PracticeItemClickListener(this));
        }

        public final TextView getNameView() {
            return nameView;
        }

        public final TextView getPriceView() {
            return priceView;
        }

        public final TextView getQuestionsView() {
            return questionsView;
        }

        public final TextView getSetsView() {
            return setsView;
        }

        public final TextView getTimeView() {
            return timeView;
        }
    }
}
