package com.torteria.examhelper.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.torteria.examhelper.ui.SeriesSetActivity;

/**
 * Opens SeriesSetActivity with an ExamSet from the adapter's list under the "series" extra. The
 * cast fails at runtime unless ExamSet is Parcelable.
 */
final class PracticeItemClickListener implements View.OnClickListener {
    final PracticeAdapter.PracticeViewHolder holder;

    @Override
    public final void onClick(View it) {
        Intent _intent = new Intent(holder.adapter.getContext(), SeriesSetActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("series", (Parcelable) holder.adapter.getItems().get(holder.getAdapterPosition()));
        _intent.putExtras(bundle);
        holder.adapter.getContext().startActivity(_intent);
    }

    PracticeItemClickListener(PracticeAdapter.PracticeViewHolder practiceViewHolder) {
        holder = practiceViewHolder;
    }
}
