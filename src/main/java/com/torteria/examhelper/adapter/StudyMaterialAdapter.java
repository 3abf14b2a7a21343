/*
 * Shows study material as grid cells, each with a cover loaded over the network, a name and a
 * formatted price. The adapter reads the caller's list in place. RecyclerView makes cells through
 * onCreateViewHolder and fills them through onBindViewHolder, and each holder hooks its own cell's
 * clicks. A tap goes through the holder to whatever OnIndexSelectedListener is set at that moment.
 */
package com.torteria.examhelper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torteria.examhelper.OnIndexSelectedListener;
import com.torteria.examhelper.R;
import com.torteria.examhelper.model.StudyMaterial;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Grid cells of study material: cover image, name and price. A tap on a cell reports its position
 * to the listener.
 */
public final class StudyMaterialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used both to inflate cells and to start Glide image loads.
     */
    private final Context context;
    /**
     * The caller's list, held without copying; changes to it show only after the matching notify
     * call.
     */
    private final List<StudyMaterial> items;
    /**
     * Null until set; while it is null, taps do nothing.
     */
    private OnIndexSelectedListener listener;

    public StudyMaterialAdapter(Context context, List<StudyMaterial> list) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(list, "list");
        this.context = context;
        items = list;
    }

    public final void setOnIndexSelectedListener(OnIndexSelectedListener onIndexSelectedListener) {
        listener = onIndexSelectedListener;
    }

    /**
     * The name the offline screen sets the same listener by.
     */
    public final void setOnItemClickListener(OnIndexSelectedListener onIndexSelectedListener) {
        setOnIndexSelectedListener(onIndexSelectedListener);
    }

    public final OnIndexSelectedListener getListener() {
        return listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // The parent supplies the layout params, and attachToRoot is false because RecyclerView
        // adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_study_material, parent, false);
        return new StudyMaterialViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        StudyMaterial item = items.get(pos);
        // Every holder comes from onCreateViewHolder, so this cast holds for all positions.
        StudyMaterialViewHolder hold = (StudyMaterialViewHolder) holder;
        hold.nameView.setText(item.getName());
        // A price of 150, for example, shows as the currency sign followed by 150/-.
        hold.priceView.setText("\u20b9" + item.getPrice() + "/-");
        // The item's image field is a file name appended to a fixed base path. Binding a recycled
        // holder starts a new load into the same ImageView, and that load replaces the earlier
        // one.
        Glide.with(context)
                .load("https://exam-portal.example/android/images/pdf_images/" + item.getImage())
                .into(hold.imageView);
    }

    public final class StudyMaterialViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView imageView;
        final TextView nameView;
        final TextView priceView;

        public StudyMaterialViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.image);
            nameView = (TextView) view.findViewById(R.id.name);
            priceView = (TextView) view.findViewById(R.id.price);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // The position is read at tap time, so it follows inserts or removals made since
                // the cell was bound.
                listener.onIndexSelected(getAdapterPosition());
            }
        }
    }
}
