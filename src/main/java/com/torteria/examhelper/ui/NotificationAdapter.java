/*
 * Adapts the activity's ExamInfo list into RecyclerView rows. Each row is inflated from
 * item_notification, and its four views are cached in NotificationViewHolder. On bind, the row
 * gets its title, description and date, its icon is tinted by completion state, and a fresh
 * NotificationClickListener is attached that later calls back into the activity.
 */
package com.torteria.examhelper.ui;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torteria.examhelper.R;
import com.torteria.examhelper.model.ExamInfo;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final NotificationActivity activity;
    /**
     * Held by reference rather than copied, so changes made by the owner appear only after a
     * notify call.
     */
    final ArrayList<ExamInfo> notifications;

    /**
     * Looks up the title, description, date and icon views once per inflated row, so binding does
     * no findViewById.
     */
    public final class NotificationViewHolder extends RecyclerView.ViewHolder {
        private final TextView dateView;
        private final TextView descView;
        private final ImageView iconView;
        private final TextView titleView;

        public NotificationViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            this.titleView = (TextView) view.findViewById(R.id.title);
            this.descView = (TextView) view.findViewById(R.id.desc);
            this.dateView = (TextView) view.findViewById(R.id.date);
            this.iconView = (ImageView) view.findViewById(R.id.icon);
        }

        public final TextView getDateView() {
            return this.dateView;
        }

        public final TextView getDescView() {
            return this.descView;
        }

        public final ImageView getIconView() {
            return this.iconView;
        }

        public final TextView getTitleView() {
            return this.titleView;
        }
    }

    @Override
    public int getItemCount() {
        return this.notifications.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "p0");
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving attachment to RecyclerView.
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.item_notification, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(this\u2026_notification, p0, false)");
        return new NotificationViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // This cast holds because onCreateViewHolder only ever creates NotificationViewHolder.
        NotificationViewHolder notificationViewHolder = (NotificationViewHolder) holder;
        TextView titleView = notificationViewHolder.getTitleView();
        Intrinsics.checkExpressionValueIsNotNull(titleView, "holder.title");
        titleView.setText(this.notifications.get(position).getTitle());
        titleView = notificationViewHolder.getDescView();
        Intrinsics.checkExpressionValueIsNotNull(titleView, "holder.desc");
        titleView.setText(this.notifications.get(position).getDescription());
        titleView = notificationViewHolder.getDateView();
        Intrinsics.checkExpressionValueIsNotNull(titleView, "holder.date");
        titleView.setText(this.notifications.get(position).getDate());
        // The listener captures the position at bind time. If the list changes without a rebind, a
        // click can resolve to a different item or to an index that no longer exists.
        holder.itemView.setOnClickListener(new NotificationClickListener(this, position, holder));
        // SRC_IN replaces the icon's colours with a solid tint: red when the exam is not
        // completed, R.color.icon when it is.
        if (!this.notifications.get(position).isCompleted()) {
            notificationViewHolder.getIconView().setColorFilter(ContextCompat.getColor(this.activity, R.color.red), PorterDuff.Mode.SRC_IN);
        } else {
            notificationViewHolder.getIconView().setColorFilter(ContextCompat.getColor(this.activity, R.color.icon), PorterDuff.Mode.SRC_IN);
        }
    }

    NotificationAdapter(NotificationActivity notificationActivity, ArrayList<ExamInfo> arrayList) {
        this.activity = notificationActivity;
        this.notifications = arrayList;
    }
}
