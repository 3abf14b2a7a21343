/*
 * Fills a RecyclerView from the caller's ExamTest list, which is read in place without copying. A
 * cell is inflated once per holder and refilled on each bind with the subject name and a Glide
 * image load. Each holder listens for taps on its whole cell. At tap time it looks up the item at
 * its current adapter position and passes it to the next screen.
 */
package com.torteria.examhelper.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torteria.examhelper.R;
import com.torteria.examhelper.model.ExamTest;
import com.torteria.examhelper.ui.testlevels.TestLevelsActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Grid cells of quiz subjects: image and name. A tap opens the subject's levels in
 * TestLevelsActivity under the "subject" extra.
 */
public final class TestSubjectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Inflates cells, starts image loads and launches the levels screen.
     */
    private final Context context;
    private final List<ExamTest> items;

    public TestSubjectAdapter(Context context, List<ExamTest> list) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(list, "list");
        this.context = context;
        items = list;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the cell itself; the parent only
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_subject, parent, false);
        return new SubjectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        ExamTest item = items.get(pos);
        // Every holder comes from onCreateViewHolder, so the cast always holds.
        SubjectViewHolder hold = (SubjectViewHolder) holder;
        hold.nameView.setText(item.getSubject());
        // The image field holds the full address of the subject's picture.
        Glide.with(context).load(item.getImage()).into(hold.imageView);
    }

    public final class SubjectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView imageView;
        final TextView nameView;

        public SubjectViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.image);
            nameView = (TextView) view.findViewById(R.id.name);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(context, TestLevelsActivity.class);
            Bundle bundle = new Bundle();
            // The item is looked up at tap time rather than captured at bind time, so a recycled
            // holder opens the subject it currently shows. ExamTest must be Parcelable for this
            // call to compile.
            bundle.putParcelable("subject", items.get(getAdapterPosition()));
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }
}
