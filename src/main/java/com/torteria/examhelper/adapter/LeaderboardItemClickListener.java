/*
 * Turns a tap on a leaderboard row into an OnIndexSelectedListener call with the row's adapter
 * position, which matches the index into the adapter's entry list. Taps are ignored while the
 * adapter has no listener.
 */
package com.torteria.examhelper.adapter;

import android.view.View;

import com.torteria.examhelper.OnIndexSelectedListener;

import kotlin.jvm.internal.Intrinsics;

final class LeaderboardItemClickListener implements View.OnClickListener {
    final LeaderboardAdapter.LeaderboardViewHolder holder;

    @Override
    public final void onClick(View it) {
        if (holder.adapter.getListener() != null) {
            OnIndexSelectedListener listener = holder.adapter.getListener();
            if (listener != null) {
                // The position is zero-based, one less than the rank shown in the row.
                listener.onIndexSelected(holder.getAdapterPosition());
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }

    LeaderboardItemClickListener(LeaderboardAdapter.LeaderboardViewHolder leaderboardViewHolder) {
        holder = leaderboardViewHolder;
    }
}
