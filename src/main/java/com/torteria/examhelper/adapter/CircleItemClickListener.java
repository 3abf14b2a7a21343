/*
 * Passes a tap on a circle to the CircleAdapter's OnCircleItemListener with the holder's adapter
 * position at the moment of the tap. With no listener set, the tap is dropped.
 */
package com.torteria.examhelper.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

final class CircleItemClickListener implements View.OnClickListener {
    final CircleAdapter.CircleViewHolder holder;

    @Override
    public final void onClick(View it) {
        if (holder.adapter.getListener() != null) {
            CircleAdapter.OnCircleItemListener listener = holder.adapter.getListener();
            if (listener != null) {
                // The index is zero-based, one less than the number shown on the circle.
                listener.onItemClick(holder.getAdapterPosition());
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }

    CircleItemClickListener(CircleAdapter.CircleViewHolder circleViewHolder) {
        holder = circleViewHolder;
    }
}
