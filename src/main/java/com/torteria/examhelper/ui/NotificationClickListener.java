/*
 * Opens a notification when its row is tapped. It looks up the ExamInfo at the position captured
 * at bind time in the adapter's list, then passes it, together with the row's title, description
 * and date views, to NotificationActivity.openNotification.
 */
package com.torteria.examhelper.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torteria.examhelper.model.ExamInfo;

import kotlin.jvm.internal.Intrinsics;

final class NotificationClickListener implements View.OnClickListener {
    final NotificationAdapter adapter;
    /**
     * Fixed when the row was bound, not read from the holder at click time.
     */
    final int position;
    final RecyclerView.ViewHolder holder;

    @Override
    public final void onClick(View view) {
        NotificationActivity activity = this.adapter.activity;
        // Throws IndexOutOfBoundsException if the list has shrunk below this position since the
        // row was bound.
        Object obj = this.adapter.notifications.get(this.position);
        Intrinsics.checkExpressionValueIsNotNull(obj, "notificationList[position]");
        ExamInfo examInfo = (ExamInfo) obj;
        // The cast holds because NotificationAdapter creates only NotificationViewHolder
        // instances.
        TextView titleView = ((NotificationAdapter.NotificationViewHolder) this.holder).getTitleView();
        Intrinsics.checkExpressionValueIsNotNull(titleView, "holder.title");
        TextView descView = ((NotificationAdapter.NotificationViewHolder) this.holder).getDescView();
        Intrinsics.checkExpressionValueIsNotNull(descView, "holder.desc");
        TextView dateView = ((NotificationAdapter.NotificationViewHolder) this.holder).getDateView();
        Intrinsics.checkExpressionValueIsNotNull(dateView, "holder.date");
        activity.openNotification(examInfo, titleView, descView, dateView);
    }

    NotificationClickListener(NotificationAdapter notificationAdapter, int position, RecyclerView.ViewHolder viewHolder) {
        this.adapter = notificationAdapter;
        this.position = position;
        this.holder = viewHolder;
    }
}
