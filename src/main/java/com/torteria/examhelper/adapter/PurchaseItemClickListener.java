/*
 * Forwards a tap on a purchase row to the PurchaseAdapter's OnIndexSelectedListener as the
 * holder's current adapter position, a zero-based index into the adapter's transaction list. With
 * no listener set, the tap is ignored.
 */
package com.torteria.examhelper.adapter;

import android.view.View;

import com.torteria.examhelper.OnIndexSelectedListener;

import kotlin.jvm.internal.Intrinsics;

final class PurchaseItemClickListener implements View.OnClickListener {
    final PurchaseAdapter.PurchaseViewHolder holder;

    @Override
    public final void onClick(View it) {
        if (holder.adapter.getListener() != null) {
            OnIndexSelectedListener listener = holder.adapter.getListener();
            if (listener != null) {
                listener.onIndexSelected(holder.getAdapterPosition());
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }

    PurchaseItemClickListener(PurchaseAdapter.PurchaseViewHolder purchaseViewHolder) {
        holder = purchaseViewHolder;
    }
}
