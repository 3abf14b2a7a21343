/*
 * Runs when a practice row is tapped and looks up the tapped item through the holder's adapter at
 * that moment, rather than keeping it from bind time.
 */
package com.torteria.examhelper.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.torteria.examhelper.ui.SeriesSetActivity;

/**
 * Opens SeriesSetActivity with an ExamSet from the adapter's list under the "series" extra.
 */
final class PracticeItemClickListener implements View.OnClickListener {
    final PracticeAdapter.PracticeViewHolder holder;

    @Override
    public final void onClick(View it) {
        Intent intent = new Intent(holder.adapter.getContext(), SeriesSetActivity.class);
        Bundle bundle = new Bundle();
        // The key must match what the opened screen reads, and ExamSet must be Parcelable for
        // putParcelable to accept it.
        bundle.putParcelable("series", holder.adapter.getItems().get(holder.getAdapterPosition()));
        intent.putExtras(bundle);
        holder.adapter.getContext().startActivity(intent);
    }

    PracticeItemClickListener(PracticeAdapter.PracticeViewHolder practiceViewHolder) {
        holder = practiceViewHolder;
    }
}
