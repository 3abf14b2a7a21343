/*
 * Builds the results screen for a finished test. onCreateView reads every stored question from
 * TemporaryTestDb and sorts each one into correct, incorrect or not answered by comparing its
 * selected option with getPoints(). It adds counts and timestamps into one overall SubjectStats
 * and, when the first question carries a type, into one SubjectStats per type. The tallies go into
 * a list, overall first, which SubjectAdapter binds row by row, showing counts, formatted
 * durations and whole-number percentages. A bar chart is also styled and filled with random sample
 * bars, then set to GONE. The activity must be attached while the view is created, since a null
 * getActivity() throws NullPointerException.
 */
package com.torteria.examhelper.ui.summary.analysis;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.components.Legend;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.torteria.examhelper.FormatKt;
import com.torteria.examhelper.OnIndexSelectedListener;
import com.torteria.examhelper.R;
import com.torteria.examhelper.database.TemporaryTestDb;
import com.torteria.examhelper.model.Question;
import com.torteria.examhelper.ui.ExamBaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class AnalysisFragment extends ExamBaseFragment {
    /**
     * Set in onCreateView; every findViewById lookup there goes through it, and it is the view
     * returned to the framework.
     */
    private View rootView;
    /**
     * Raw map emptied by releaseViews when it is not null.
     */
    private HashMap mapCache;
    /**
     * Tally for one group of questions: a count per outcome and the sum of question timestamps per
     * outcome. As filled by onCreateView, total equals correct + incorrect + notAnswered, and
     * totalTime equals the sum of the three outcome times, because each question adds to exactly
     * one outcome bucket and to the totals.
     */
    public static final class SubjectStats {

        private final String subject;
        private int total;
        private int correct;
        private int incorrect;
        private int notAnswered;
        /**
         * Times are sums of Question.getTimestamp() values in whatever unit that returns; the
         * adapter passes them unchanged to FormatKt.formatDuration.
         */
        private long totalTime;
        private long correctTime;
        private long incorrectTime;
        private long notAnsweredTime;

        public final String getSubject() {
            return this.subject;
        }

        public final int getTotal() {
            return this.total;
        }

        public final void setTotal(int total) {
            this.total = total;
        }

        public final int getCorrect() {
            return this.correct;
        }

        public final void setCorrect(int correct) {
            this.correct = correct;
        }

        public final int getIncorrect() {
            return this.incorrect;
        }

        public final void setIncorrect(int incorrect) {
            this.incorrect = incorrect;
        }

        public final int getNotAnswered() {
            return this.notAnswered;
        }

        public final void setNotAnswered(int notAnswered) {
            this.notAnswered = notAnswered;
        }

        public final long getTotalTime() {
            return this.totalTime;
        }

        public final void setTotalTime(long totalTime) {
            this.totalTime = totalTime;
        }

        public final long getCorrectTime() {
            return this.correctTime;
        }

        public final void setCorrectTime(long correctTime) {
            this.correctTime = correctTime;
        }

        public final long getIncorrectTime() {
            return this.incorrectTime;
        }

        public final void setIncorrectTime(long incorrectTime) {
            this.incorrectTime = incorrectTime;
        }

        public final long getNotAnsweredTime() {
            return this.notAnsweredTime;
        }

        public final void setNotAnsweredTime(long notAnsweredTime) {
            this.notAnsweredTime = notAnsweredTime;
        }

        /**
         * subject becomes the row title; onCreateView passes the question type here.
         */
        public SubjectStats(String subject) {
            super();
            this.subject = subject;
        }

        /**
         * Used for the aggregate row, labelled with the fixed text Overall.
         */
        public SubjectStats() {
            this("Overall");
        }
    }

    /**
     * Loading, counting and binding all run synchronously here, so the database read happens while
     * the view is being created.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_analysis, container, false);

        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            throw new NullPointerException();
        }
        // An empty list leaves every count at zero and yields a single Overall row.
        ArrayList<Question> data = new TemporaryTestDb(activity).getAll();

        // Each block below looks up the same R.id.barChart view again, so all the settings stack
        // on one chart object.
        BarChart chart = (BarChart) rootView.findViewById(R.id.barChart);
        Description description = chart.getDescription();
        description.setEnabled(true);
        ((BarChart) rootView.findViewById(R.id.barChart)).setPinchZoom(false);
        Legend legend = ((BarChart) rootView.findViewById(R.id.barChart)).getLegend();
        // The legend is drawn inside the chart area at the top right, with entries stacked
        // vertically in 8-unit text.
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setDrawInside(true);
        legend.setYOffset(0.0F);
        legend.setXOffset(10.0F);
        legend.setYEntrySpace(0.0F);
        legend.setTextSize(8.0F);
        chart = (BarChart) rootView.findViewById(R.id.barChart);
        XAxis xAxis = chart.getXAxis();
        // Granularity 1 keeps x labels on whole-number steps, matching the integer x positions
        // given to the sample entries.
        xAxis.setGranularity(1.0F);
        xAxis.setCenterAxisLabels(true);
        chart = (BarChart) rootView.findViewById(R.id.barChart);
        YAxis axisLeft = chart.getAxisLeft();
        // LargeValueFormatter shortens big axis values with suffixes, which suits sample heights
        // of up to three million. The axis starts at zero and leaves 35 percent headroom above the
        // tallest bar.
        axisLeft.setValueFormatter(new LargeValueFormatter());
        axisLeft.setDrawGridLines(false);
        axisLeft.setSpaceTop(35.0F);
        axisLeft.setAxisMinimum(0.0F);
        chart = (BarChart) rootView.findViewById(R.id.barChart);
        YAxis right = chart.getAxisRight();
        right.setEnabled(false);

        // random sample values for the bar chart, which is hidden below
        ArrayList<BarEntry> entries1 = new ArrayList<>();
        ArrayList<BarEntry> entries2 = new ArrayList<>();
        ArrayList<BarEntry> entries3 = new ArrayList<>();
        ArrayList<BarEntry> entries4 = new ArrayList<>();
        // Upper bound for the random bar heights: Math.random() is in [0, 1), so each value falls
        // in [0, 3,000,000).
        double mul = 3.0E6F;


        // Five x positions, 1980 through 1984, each getting one random entry in each of the four
        // sets.
        for (int index = 1980; index < 1985; ++index) {
            float val = (float) index;
            entries1.add(new BarEntry(val, (float) (Math.random() * mul)));
            entries2.add(new BarEntry(val, (float) (Math.random() * mul)));
            entries3.add(new BarEntry(val, (float) (Math.random() * mul)));
            entries4.add(new BarEntry(val, (float) (Math.random() * mul)));
        }

        // create 4 DataSets
        BarDataSet ds1 = new BarDataSet(entries1, "Company A");

        ds1.setColor(Color.rgb(104, 241, 175));

        BarDataSet ds2 = new BarDataSet(entries2, "Company B");

        ds2.setColor(Color.rgb(164, 228, 251));

        BarDataSet ds3 = new BarDataSet(entries3, "Company C");

        ds3.setColor(Color.rgb(242, 247, 158));

        BarDataSet ds4 = new BarDataSet(entries4, "Company D");

        ds4.setColor(Color.rgb(255, 102, 0));

        // The four sets share the same x positions and differ only in colour and label; together
        // they form one BarData.
        IBarDataSet[] dataSets = {ds1, ds2, ds3, ds4};

        BarData barData = new BarData(dataSets);

        // Applies the same suffix formatting to the value labels drawn on the bars.
        barData.setValueFormatter(new LargeValueFormatter());
        new BarData();
        chart = (BarChart) rootView.findViewById(R.id.barChart);
        chart.setData(barData);
        chart = (BarChart) rootView.findViewById(R.id.barChart);
        // GONE both hides the chart and removes it from layout, so the sample data is never
        // visible, although the configured chart stays in the view tree.
        chart.setVisibility(View.GONE);


        // overall counts every question regardless of type; statsBySubject maps a type string to
        // its running tally.
        final SubjectStats overall = new SubjectStats();
        HashMap<String, SubjectStats> statsBySubject = new HashMap<>();
        // questions are grouped per subject only if the first one has a type
        int hasSubject = data.size() > 0 && data.get(0).getType() != null ? 1 : 0;

        // Grouping is decided once, from the first question. When that question has a type, every
        // question must have a non-null type or a NullPointerException is thrown. When it has
        // none, only overall is updated, even if later questions have types.
        for (Question question : data) {
            if (hasSubject != 0) {
                String type = question.getType();
                if (type == null) {
                    throw new NullPointerException();
                }

                // Reuses the tally for this type, or creates and stores one on its first
                // occurrence, so repeated types accumulate into a single entry.
                SubjectStats stats;
                if (statsBySubject.get(type) == null) {
                    type = question.getType();
                    if (type == null) {
                        throw new NullPointerException();
                    }

                    stats = new SubjectStats(type);
                    type = question.getType();
                    if (type == null) {
                        throw new NullPointerException();
                    }

                    statsBySubject.put(type, stats);
                } else {
                    type = question.getType();
                    if (type == null) {
                        throw new NullPointerException();
                    }

                    SubjectStats existing = statsBySubject.get(type);
                    if (existing == null) {
                        throw new NullPointerException();
                    }

                    stats = existing;
                }

                // An answer counts as correct only when the selected option equals getPoints();
                // the Integer is unboxed for the comparison only after the null check.
                Integer selected = question.getSelectedOption();
                int answer = question.getPoints();
                if (selected == null || selected != answer) {
                    selected = question.getSelectedOption();
                    // Among answers that are not correct, a selected option of -1 marks the
                    // question as not answered, while any other value, and also a null selection,
                    // counts as incorrect. Example with points 2: selected 3 gives incorrect,
                    // selected -1 gives not answered, selected 2 gives correct.
                    if (selected == null || selected != -1) {
                        overall.setIncorrect(overall.getIncorrect() + 1);
                        overall.setIncorrectTime(overall.getIncorrectTime() + question.getTimestamp());
                        stats.setIncorrect(stats.getIncorrect() + 1);
                        stats.setIncorrectTime(stats.getIncorrectTime() + question.getTimestamp());
                    } else {
                        overall.setNotAnswered(overall.getNotAnswered() + 1);
                        overall.setNotAnsweredTime(overall.getNotAnsweredTime() + question.getTimestamp());
                        stats.setNotAnswered(stats.getNotAnswered() + 1);
                        stats.setNotAnsweredTime(stats.getNotAnsweredTime() + question.getTimestamp());
                    }
                } else {
                    // Each outcome updates the overall tally and the type tally together, so in
                    // grouping mode the per-type rows add up to the overall row.
                    overall.setCorrect(overall.getCorrect() + 1);
                    overall.setCorrectTime(overall.getCorrectTime() + question.getTimestamp());
                    stats.setCorrect(stats.getCorrect() + 1);
                    stats.setCorrectTime(stats.getCorrectTime() + question.getTimestamp());
                }

                // Type totals are bumped here, while the overall total is bumped once after the
                // branch, in both modes.
                stats.setTotal(stats.getTotal() + 1);
                stats.setTotalTime(stats.getTotalTime() + question.getTimestamp());
            } else {
                // Same classification as above, applied to overall alone.
                Integer selected = question.getSelectedOption();
                int answer = question.getPoints();
                if (selected == null || selected != answer) {
                    selected = question.getSelectedOption();
                    if (selected == null || selected != -1) {
                        overall.setIncorrect(overall.getIncorrect() + 1);
                        overall.setIncorrectTime(overall.getIncorrectTime() + question.getTimestamp());
                    } else {
                        overall.setNotAnswered(overall.getNotAnswered() + 1);
                        overall.setNotAnsweredTime(overall.getNotAnsweredTime() + question.getTimestamp());
                    }
                } else {
                    overall.setCorrect(overall.getCorrect() + 1);
                    overall.setCorrectTime(overall.getCorrectTime() + question.getTimestamp());
                }
            }

            // Runs for every question in either mode, so overall's total equals data.size().
            overall.setTotal(overall.getTotal() + 1);
            overall.setTotalTime(overall.getTotalTime() + question.getTimestamp());
        }

        // the overall summary comes first, then one entry per subject
        ArrayList<SubjectStats> subjectList = new ArrayList<>();
        // HashMap.values() has no defined order, so the per-type rows after the first may appear
        // in any order.
        subjectList.add(overall);
        subjectList.addAll(statsBySubject.values());
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        FragmentActivity layoutActivity = this.getActivity();
        if (layoutActivity == null) {
            throw new NullPointerException();
        }

        // A vertical linear list; the adapter keeps a reference to subjectList rather than a copy.
        recyclerView.setLayoutManager(new LinearLayoutManager(layoutActivity));
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        FragmentActivity adapterActivity = this.getActivity();
        if (adapterActivity == null) {
            throw new NullPointerException();
        }

        // The adapter receives the activity as its context for inflating rows.
        recyclerView.setAdapter(new SubjectAdapter(adapterActivity, subjectList));

        return rootView;
    }

    /**
     * Empties mapCache when it exists; onDestroyView calls it after the base class has run its own
     * teardown.
     */
    @Override
    public void releaseViews(){
        if (mapCache != null)
            mapCache.clear();
    }
    @Override
    public void onDestroyView(){
        super.onDestroyView();
        releaseViews();
    }

    /**
     * Binds each SubjectStats to a row inflated from layout_analysis. The row count equals the
     * list size, and the row at position 0 is the overall tally.
     */
    public static final class SubjectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Optional click callback read by each row's click handler; while it is null, clicks do
         * nothing.
         */
        private OnIndexSelectedListener listener;
        private final Context context;
        private final List<SubjectStats> subjects;

        @Override
        public int getItemCount() {
            return subjects.size();
        }

        /**
         * Inflates against parent to get layout params without attaching, since RecyclerView
         * attaches rows itself.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_analysis, parent, false);
            return new SubjectViewHolder(view);
        }

        public final OnIndexSelectedListener getListener() {
            return listener;
        }

        /**
         * Position indexes directly into subjects; the cast holds because onCreateViewHolder only
         * creates SubjectViewHolder instances.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            SubjectViewHolder viewHolder = (SubjectViewHolder) holder;
            SubjectStats stats = subjects.get(position);
            TextView textView = viewHolder.getSubjectView();
            textView.setText(stats.getSubject());
            textView = viewHolder.getTotalQuestionsView();
            textView.setText(String.valueOf(stats.getTotal()));
            textView = viewHolder.getCorrectQuestionsView();
            textView.setText(String.valueOf(stats.getCorrect()));
            textView = viewHolder.getIncorrectQuestionsView();
            textView.setText(String.valueOf(stats.getIncorrect()));
            textView = viewHolder.getNotAnsweredView();
            textView.setText(String.valueOf(stats.getNotAnswered()));
            textView = viewHolder.getEfficiencyView();
            // Efficiency is the share of correct answers, truncated by integer division: 7 correct
            // of 9 total gives 700 / 9 = 77, shown as 77%. A zero total shows 0% instead of
            // dividing by zero.
            if(stats.getTotal() == 0) {
                textView.setText("0%");
            } else {
                textView.setText(stats.getCorrect() * 100 / stats.getTotal() + "%");
            }

            // Each summed time is turned into display text by FormatKt.formatDuration.
            textView = viewHolder.getTotalTimeView();
            textView.setText(FormatKt.formatDuration(stats.getTotalTime()));
            textView = viewHolder.getCorrectTimeView();
            textView.setText(FormatKt.formatDuration(stats.getCorrectTime()));
            textView = viewHolder.getIncorrectTimeView();
            textView.setText(FormatKt.formatDuration(stats.getIncorrectTime()));
            textView = viewHolder.getNotAnsweredTimeView();
            textView.setText(FormatKt.formatDuration(stats.getNotAnsweredTime()));
            textView = viewHolder.getEfficiencyTimeView();
            // Time efficiency uses long arithmetic the same way: correctTime 45000 of totalTime
            // 120000 gives 4500000 / 120000 = 37, shown as 37%. A zero total time shows 0%.
            if(stats.getTotalTime() == 0L) {
                textView.setText("0%");
            } else {
                textView.setText(stats.getCorrectTime() * 100 / stats.getTotalTime() + "%");
            }
        }

        /**
         * Stores the list by reference, so changes to it show only after the adapter is notified.
         */
        public SubjectAdapter(Context context, List<SubjectStats> subjects) {
            super();
            this.context = context;
            this.subjects = subjects;
        }

        /**
         * A non-static inner class, so its click handler can read the enclosing adapter's
         * listener. It caches all eleven TextViews once per inflated row, so binding does no
         * lookups.
         */
        public final class SubjectViewHolder extends RecyclerView.ViewHolder {
            private final TextView subjectView;
            private final TextView totalQuestionsView;
            private final TextView correctQuestionsView;
            private final TextView notAnsweredView;
            private final TextView incorrectQuestionsView;
            private final TextView efficiencyView;
            private final TextView totalTimeView;
            private final TextView correctTimeView;
            private final TextView notAnsweredTimeView;
            private final TextView incorrectTimeView;
            private final TextView efficiencyTimeView;

            public final TextView getSubjectView() {
                return subjectView;
            }

            public final TextView getTotalQuestionsView() {
                return totalQuestionsView;
            }

            public final TextView getCorrectQuestionsView() {
                return correctQuestionsView;
            }

            public final TextView getNotAnsweredView() {
                return notAnsweredView;
            }

            public final TextView getIncorrectQuestionsView() {
                return incorrectQuestionsView;
            }

            public final TextView getEfficiencyView() {
                return efficiencyView;
            }

            public final TextView getTotalTimeView() {
                return totalTimeView;
            }

            public final TextView getCorrectTimeView() {
                return correctTimeView;
            }

            public final TextView getNotAnsweredTimeView() {
                return notAnsweredTimeView;
            }

            public final TextView getIncorrectTimeView() {
                return incorrectTimeView;
            }

            public final TextView getEfficiencyTimeView() {
                return efficiencyTimeView;
            }

            /**
             * Each id must exist in layout_analysis; otherwise findViewById returns null and
             * binding fails when it sets text.
             */
            public SubjectViewHolder(View view) {
                super(view);
                this.subjectView = (TextView)view.findViewById(R.id.subject);
                this.totalQuestionsView = (TextView)view.findViewById(R.id.totalQ);
                this.correctQuestionsView = (TextView)view.findViewById(R.id.correctQ);
                this.notAnsweredView = (TextView)view.findViewById(R.id.naQ);
                this.incorrectQuestionsView = (TextView)view.findViewById(R.id.incorrectQ);
                this.efficiencyView = (TextView)view.findViewById(R.id.effQ);
                this.totalTimeView = (TextView)view.findViewById(R.id.totalT);
                this.correctTimeView = (TextView)view.findViewById(R.id.correctT);
                this.notAnsweredTimeView = (TextView)view.findViewById(R.id.naT);
                this.incorrectTimeView = (TextView)view.findViewById(R.id.incorrectT);
                this.efficiencyTimeView = (TextView)view.findViewById(R.id.effT);
                // Reports the row's current adapter position to the listener, so index 0 means the
                // overall row and later indexes follow subjectList order. The position can be
                // RecyclerView.NO_POSITION while a layout update is pending.
                view.setOnClickListener(clicked -> {
                    if (getListener() != null) {
                        OnIndexSelectedListener selectedListener = getListener();
                        if (selectedListener == null) {
                            throw new NullPointerException();
                        }

                        selectedListener.onIndexSelected(getAdapterPosition());
                    }
                });
            }
        }
    }
}
