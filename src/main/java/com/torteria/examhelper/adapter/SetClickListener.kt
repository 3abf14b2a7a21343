/*
 * Forwards a tap on a set tile to the adapter's listener, passing the Int stored at the holder's
 * current adapter position. Taps are ignored while no listener is set.
 */
package com.torteria.examhelper.adapter

import android.view.View

internal class SetClickListener(
        private val adapter: LevelSetAdapter,
        private val holder: LevelSetAdapter.SetHolder
) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (adapter.getListener() != null) {
            val set = adapter.getList()[holder.adapterPosition] as Int
            adapter.getListener()!!.onIndexSelected(set)
        }
    }
}
