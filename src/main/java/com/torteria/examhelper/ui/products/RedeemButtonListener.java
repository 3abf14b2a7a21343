/*
 * Turns a click on a row's redeem button into an onIndexSelected call with that holder's position,
 * using the listener held by the adapter.
 */
package com.torteria.examhelper.ui.products;

import android.view.View;

import com.torteria.examhelper.OnIndexSelectedListener;

final class RedeemButtonListener implements View.OnClickListener {

    final ProductAdapter.ProductViewHolder holder;
    RedeemButtonListener(ProductAdapter.ProductViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {

        OnIndexSelectedListener listener = holder.adapter.getItemClickListener();
        listener.onIndexSelected(holder.getPosition());
    }
}
