/*
 * Lists leaderboard entries with rank, name, score, time and a prize icon. The rank comes from the
 * row position rather than from the entry, so the list must already be in ranking order when
 * passed in. Score and time text come from FormatKt helpers. The prize icon is shown or collapsed
 * per entry from its active flag. Row taps go through LeaderboardItemClickListener, which reads
 * this adapter's listener when the tap happens.
 */
package com.torteria.examhelper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torteria.examhelper.FormatKt;
import com.torteria.examhelper.OnIndexSelectedListener;
import com.torteria.examhelper.R;
import com.torteria.examhelper.model.UserInfo;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LeaderboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is held by reference and never sorted or copied here, so order and contents are
     * whatever the caller keeps.
     */
    private final List<UserInfo> entries;
    private OnIndexSelectedListener listener;
    private final Context context;

    @Override
    public int getItemCount() {
        return entries.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_leaderboard, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(cont…aderboard, parent, false)");
        return new LeaderboardViewHolder(view);
    }

    /**
     * Read on each tap; while it is null, taps do nothing.
     */
    public final OnIndexSelectedListener getListener() {
        return listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        LeaderboardViewHolder viewHolder = (LeaderboardViewHolder) holder;
        UserInfo entry = entries.get(position);
        TextView textView = viewHolder.getRankView();
        Intrinsics.checkExpressionValueIsNotNull(textView, "viewHolder.rank");
        // Rank is one-based: the entry at position 0 shows "1".
        textView.setText(String.valueOf(position + 1));
        textView = viewHolder.getNameView();
        Intrinsics.checkExpressionValueIsNotNull(textView, "viewHolder.name");
        textView.setText(entry.getUsername());
        textView = viewHolder.getScoreView();
        Intrinsics.checkExpressionValueIsNotNull(textView, "viewHolder.score");
        // The raw score and timestamp are passed to the FormatKt helpers, which decide how they
        // read on screen.
        textView.setText(FormatKt.formatScore(entry.getScore()));
        textView = viewHolder.getTimeView();
        Intrinsics.checkExpressionValueIsNotNull(textView, "viewHolder.time");
        textView.setText(FormatKt.formatTimer(entry.getTimestamp()));
        // Both branches set the visibility because holders are recycled. Without the GONE branch,
        // a row reused from an active entry would keep showing the prize.
        if (entry.isActive()) {
            ImageView imageView = viewHolder.getPrizeView();
            Intrinsics.checkExpressionValueIsNotNull(imageView, "viewHolder.prize");
            imageView.setVisibility(View.VISIBLE);
        } else {
            ImageView imageView = viewHolder.getPrizeView();
            Intrinsics.checkExpressionValueIsNotNull(imageView, "viewHolder.prize");
            // GONE rather than INVISIBLE, so the icon takes no room in the row.
            imageView.setVisibility(View.GONE);
        }
    }

    public LeaderboardAdapter(Context context, List<UserInfo> list) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(list, "list");
        this.context = context;
        entries = list;
    }

    public final class LeaderboardViewHolder extends RecyclerView.ViewHolder {
        private final TextView rankView;
        private final TextView nameView;
        private final TextView scoreView;
        private final TextView timeView;
        private final ImageView prizeView;
        final LeaderboardAdapter adapter = LeaderboardAdapter.this;

        public LeaderboardViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            rankView = (TextView) view.findViewById(R.id.rank);
            nameView = (TextView) view.findViewById(R.id.name);
            scoreView = (TextView) view.findViewById(R.id.score);
            timeView = (TextView) view.findViewById(R.id.time);
            prizeView = (ImageView) view.findViewById(R.id.prize);

            // Each holder gets one click handler, built once here and reused as the holder is
            // rebound to other entries.
            view.setOnClickListener(new LeaderboardItemClickListener(this));
        }

        public final TextView getNameView() {
            return nameView;
        }

        public final ImageView getPrizeView() {
            return prizeView;
        }

        public final TextView getRankView() {
            return rankView;
        }

        public final TextView getScoreView() {
            return scoreView;
        }

        public final TextView getTimeView() {
            return timeView;
        }
    }
}
