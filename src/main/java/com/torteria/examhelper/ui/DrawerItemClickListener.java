/*
 * Handles a tap on a drawer row: it first closes the fragment's drawers, then reports the row's
 * adapter position to the fragment's item listener, if one is set.
 */
package com.torteria.examhelper.ui;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import kotlin.jvm.internal.Intrinsics;

final class DrawerItemClickListener implements View.OnClickListener {
    final DrawerFragment.DrawerAdapter.DrawerItemHolder parent;

    @Override
    public final void onClick(View view) {
        DrawerLayout drawerLayout = DrawerFragment.getDrawerLayout(this.parent.adapter.getFragment());
        // Throws a NullPointerException when the fragment has no drawer layout yet.
        if (drawerLayout == null) {
            Intrinsics.throwNpe();
        }
        drawerLayout.closeDrawers();
        if (DrawerFragment.getItemClickListener(this.parent.adapter.getFragment()) != null) {
            DrawerFragment.DrawerListener itemClickListener = DrawerFragment.getItemClickListener(this.parent.adapter.getFragment());
            if (itemClickListener == null) {
                Intrinsics.throwNpe();
            }
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder is not
            // currently bound, and the listener receives that value as is.
            itemClickListener.onItemClick(this.parent.getAdapterPosition());
        }
    }

    DrawerItemClickListener(DrawerFragment.DrawerAdapter.DrawerItemHolder drawerItemHolder) {
        this.parent = drawerItemHolder;
    }
}
