/*
 * Lists a fixed number of mock tests for the SeriesSetActivity's current series. Each row shows
 * its number, a price label chosen from the activity's unlocked and free flags, and the series'
 * time and question count. Those flags are read at bind time, so a notifyDataSetChanged after they
 * change, as SeriesSetCallback does, redraws every label. A row tap goes through SetClickListener
 * to the activity as a 1-based index.
 */
package com.torteria.examhelper.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torteria.examhelper.R;
import com.torteria.examhelper.model.ExamSet;

public final class PracticeSetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  final SeriesSetActivity activity;
  final Context context;
  /**
   * Set at construction and never recalculated, so the row count does not change after the series
   * data changes.
   */
  final int itemCount;

  @Override
  public int getItemCount() {
    return this.itemCount;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(this.context).inflate(R.layout.item_practice, parent, false);
    return new SetViewHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    SetViewHolder setHolder = (SetViewHolder) holder;
    TextView nameView = setHolder.getNameView();
    // Rows are numbered from 1: position 0 shows "Full mock test 1".
    nameView.setText("Full mock test " + (position + 1));
    // The first row is always "Free", and every row is "Free" once the activity is unlocked.
    // Otherwise it is green "Purchased" when the free flag is set, or red "Buy now" when it is
    // not. Example: not unlocked, not free, position 2 gives red "Buy now". The color is set on
    // every branch because recycled holders would otherwise keep another row's color.
    if (!SeriesSetActivity.isUnlockedOf(this.activity) && position != 0) {
      if (SeriesSetActivity.isFreeOf(this.activity)) {
        TextView priceView = setHolder.getPriceView();
        priceView.setText("Purchased");
        setHolder.getPriceView().setTextColor(ContextCompat.getColor(this.context, R.color.green));
      } else {
        TextView priceView = setHolder.getPriceView();
        priceView.setText("Buy now");
        setHolder.getPriceView().setTextColor(ContextCompat.getColor(this.context, R.color.red));
      }
    } else {
      TextView priceView = setHolder.getPriceView();
      priceView.setText("Free");
      setHolder.getPriceView().setTextColor(ContextCompat.getColor(this.context, R.color.green));
    }

    TextView timeView = setHolder.getTimeView();
    StringBuilder timeText = new StringBuilder();
    ExamSet series = SeriesSetActivity.getSeries(this.activity);
    // Example: a series time of 45 gives "45 Mins". Every row shows the same series values.
    timeView.setText(timeText.append(series.getTime()).append(" Mins").toString());
    TextView questionsView = setHolder.getQuestionsView();
    StringBuilder questionsText = new StringBuilder();
    ExamSet questionSeries = SeriesSetActivity.getSeries(this.activity);
    questionsView.setText(questionsText.append(questionSeries.getQuestionsPerSet()).append(" Questions").toString());
  }

  PracticeSetAdapter(SeriesSetActivity activity, Context context, int itemCount) {
    this.activity = activity;
    this.context = context;
    this.itemCount = itemCount;
  }

  public final class SetViewHolder extends RecyclerView.ViewHolder {
    private final TextView setView;
    private final TextView nameView;
    private final TextView priceView;
    private final TextView timeView;
    private final TextView questionsView;
    // Outer adapter, reached by the item click listener.
    final PracticeSetAdapter adapter = PracticeSetAdapter.this;

    public final TextView getNameView() {
      return this.nameView;
    }

    public final TextView getPriceView() {
      return this.priceView;
    }

    public final TextView getTimeView() {
      return this.timeView;
    }

    public final TextView getQuestionsView() {
      return this.questionsView;
    }

    public SetViewHolder(View view) {
      super(view);
      this.nameView = (TextView) view.findViewById(R.id.name);
      this.priceView = (TextView) view.findViewById(R.id.price);
      this.setView = (TextView) view.findViewById(R.id.set);
      this.timeView = (TextView) view.findViewById(R.id.time);
      this.questionsView = (TextView) view.findViewById(R.id.questions);
      TextView sets = this.setView;
      // The set label is hidden on every row this adapter creates.
      sets.setVisibility(View.GONE);
      view.setOnClickListener(new SetClickListener(this));
    }
  }
}
