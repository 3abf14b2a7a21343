/*
 * Sends a tap on a question circle to the CircleMapAdapter's listener with the holder's current
 * adapter position, and ignores the tap when no listener is set.
 */
package com.torteria.examhelper.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

final class CircleMapItemClickListener implements View.OnClickListener {
    final CircleMapAdapter.CircleMapViewHolder holder;

    @Override
    public final void onClick(View it) {
        if (holder.adapter.getListener() != null) {
            CircleMapAdapter.OnCircleMapItemListener listener = holder.adapter.getListener();
            if (listener != null) {
                // The index is zero-based, so the circle labelled "1" reports 0.
                listener.onItemClick(holder.getAdapterPosition());
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }

    CircleMapItemClickListener(CircleMapAdapter.CircleMapViewHolder circleMapViewHolder) {
        holder = circleMapViewHolder;
    }
}
