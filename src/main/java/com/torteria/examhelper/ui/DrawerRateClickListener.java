/*
 * Click handler for the rate entry. The item listener is looked up from the held DrawerFragment at
 * click time rather than stored here, so replacing or clearing it takes effect on the next click.
 */
package com.torteria.examhelper.ui;

import android.view.View;

/**
 * Forwards the click to onRateClick, and does nothing when no item listener is set.
 */
final class DrawerRateClickListener implements View.OnClickListener {
    final DrawerFragment fragment;

    @Override
    public final void onClick(View view) {
        DrawerFragment.DrawerListener itemClickListener = DrawerFragment.getItemClickListener(this.fragment);
        if (itemClickListener != null) {
            itemClickListener.onRateClick();
        }
    }

    DrawerRateClickListener(DrawerFragment drawerFragment) {
        this.fragment = drawerFragment;
    }
}
