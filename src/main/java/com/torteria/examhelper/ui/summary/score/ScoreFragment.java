/*
 * Shows the result of a finished test. onCreate reads the result path, set name and set id from
 * the arguments. onCreateView loads every stored question from TemporaryTestDb and sorts each into
 * correct, wrong or unanswered. It then computes a mark with a one-third penalty per wrong answer,
 * fills the summary rows and draws a pie chart of the three shares. ReviewClickListener reads the
 * loaded questions and argument strings through the static accessors and forwards them to
 * ReviewActivity.
 */
package com.torteria.examhelper.ui.summary.score;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.formatter.PercentFormatter;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.MPPointF;
import com.torteria.examhelper.R;
import com.torteria.examhelper.database.TemporaryTestDb;
import com.torteria.examhelper.model.Question;
import com.torteria.examhelper.ui.ExamBaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

public final class ScoreFragment extends ExamBaseFragment {
   /**
    * Null until onCreateView runs, and reloaded from the database on each view creation.
    */
   private ArrayList<Question> questions;
   private String resPath;
   private String setName;
   private String setId;
   private View rootView;
   private HashMap viewCache;
   /**
    * Factory that stores the three arguments under the keys onCreate reads; its constructor is
    * private, so this instance is the only one.
    */
   public static final ScoreFragment.ScoreCompanion companion = new ScoreFragment.ScoreCompanion();

   /**
    * Package-level access to private state for ReviewClickListener.
    */
   public static final ArrayList getQuestions(ScoreFragment fragment) {
      return fragment.questions;
   }

   public static final String getSetName(ScoreFragment fragment) {
      return fragment.setName;
   }

   public static final String getResPath(ScoreFragment fragment) {
      return fragment.resPath;
   }

   public static final String getSetId(ScoreFragment fragment) {
      return fragment.setId;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Bundle arguments = this.getArguments();
      // Missing arguments leave the strings null instead of throwing, and a null is then passed on
      // as an extra.
      this.resPath = arguments != null ? arguments.getString("res") : null;
      this.setName = arguments != null ? arguments.getString("name") : null;
      this.setId = arguments != null ? arguments.getString("set") : null;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View v = inflater.inflate(R.layout.fragment_score, container, false);
      this.rootView = v;
      // The database needs the hosting activity, so creating the view while detached throws here.
      TemporaryTestDb db = new TemporaryTestDb(Objects.requireNonNull(this.getActivity()));
      this.questions = db.getAll();
      ArrayList<Question> list = this.questions;
      int total = list.size();
      int unanswered = 0;
      int correct = 0;
      int wrong = 0;

      // A selection equal to getPoints() counts as correct and -1 counts as unanswered. Null or any
      // other value counts as wrong.
      for (Question question : list) {
         Integer selected = question.getSelectedOption();
         int points = question.getPoints();
         // Auto-unboxing compares values here, not Integer identity. The null check keeps a null
         // selection from unboxing.
         if (selected == null || selected != points) {
            selected = question.getSelectedOption();
            if (selected == null || selected != -1) {
               ++wrong;
            } else {
               ++unanswered;
            }
         } else {
            ++correct;
         }

         question.getTimestamp();
      }

      // Each wrong answer costs a third of a mark.
      float score = correct - wrong / 3.0F;
      TextView totalView = (TextView)this.rootView.findViewById(R.id.total);
      // Each row shows a count and the weight that answer type carries in the mark.
      totalView.setText(": " + total + " x 1");
      TextView correctView = (TextView)this.rootView.findViewById(R.id.correct);
      correctView.setText(": " + correct + " x 1");
      TextView wrongView = (TextView)this.rootView.findViewById(R.id.wrong);
      wrongView.setText(": " + wrong + " x (-1/3)");
      TextView notView = (TextView)this.rootView.findViewById(R.id.not);
      notView.setText(": " + unanswered + " x 0");
      // Two decimals in an English locale with a point separator, so 6.0 shows as "6.00". The same
      // string becomes the chart's centre text.
      String scoreText = String.format(new Locale("en", "IN"), "%.2f", score);
      TextView scoreView = (TextView)this.rootView.findViewById(R.id.score);
      scoreView.setText(": " + scoreText);
      ((Button)this.rootView.findViewById(R.id.review)).setOnClickListener(new ReviewClickListener(this));
      // Receives the counts already computed, so the chart and the text rows always show the same
      // numbers.
      this.drawChart(scoreText, total, correct, wrong, unanswered);
      return this.rootView;
   }

   /**
    * Each slice is its category's share of the total as a percentage: 7 correct out of 12 gives
    * 58.33. The three shares add up to 100 because every question falls into exactly one category.
    */
   private final void drawChart(String score, int totalQuestion, int correct, int wrong, int unanswered) {
      PieChart chart = (PieChart)this.rootView.findViewById(R.id.pieChart);
      chart.setCenterText(score);
      ((PieChart)this.rootView.findViewById(R.id.pieChart)).setDrawEntryLabels(false);
      ArrayList<PieEntry> entries = new ArrayList<>();
      PieChart chartBase = (PieChart)this.rootView.findViewById(R.id.pieChart);
      Description description = chartBase.getDescription();
      description.setEnabled(false);
      chartBase = (PieChart)this.rootView.findViewById(R.id.pieChart);
      chartBase.setHighlightPerTapEnabled(true);
      float total = (float)totalQuestion;
      // The entry order (Correct, Incorrect, NA) must match the colour order below, since the
      // colours are applied by index.
      entries.add(new PieEntry(correct * 100.0F / total, "Correct"));
      entries.add(new PieEntry(wrong * 100.0F / total, "Incorrect"));
      entries.add(new PieEntry(unanswered * 100.0F / total, "NA"));
      PieDataSet dataSet = new PieDataSet(entries, "Score");
      dataSet.setDrawIcons(false);
      dataSet.setSliceSpace(3.0F);
      dataSet.setIconsOffset(new MPPointF(0.0F, 40.0F));
      dataSet.setSelectionShift(5.0F);
      // Green, red and yellow pair by position with Correct, Incorrect and NA.
      ArrayList<Integer> colors = new ArrayList<>();
      colors.add(ContextCompat.getColor(Objects.requireNonNull(this.getActivity()), R.color.green));
      colors.add(ContextCompat.getColor(Objects.requireNonNull(this.getActivity()), R.color.red));
      colors.add(ContextCompat.getColor(Objects.requireNonNull(this.getActivity()), R.color.yellow));
      dataSet.setColors(colors);
      PieData data = new PieData(dataSet);
      // The values are already percentages, so the formatter only adds the percent sign for
      // display.
      data.setValueFormatter(new PercentFormatter());
      data.setValueTextSize(11.0F);
      data.setValueTextColor(Color.WHITE);
      ((PieChart)this.rootView.findViewById(R.id.pieChart)).setData(data);
      ((PieChart)this.rootView.findViewById(R.id.pieChart)).highlightValues(null);
      ((PieChart)this.rootView.findViewById(R.id.pieChart)).invalidate();
   }

   /**
    * Clears the view cache only when one has been created.
    */
   @Override
   public void releaseViews() {
      if (this.viewCache != null) {
         this.viewCache.clear();
      }

   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Runs after the superclass teardown, each time the view is destroyed.
      this.releaseViews();
   }

   public static final class ScoreCompanion {
      /**
       * The keys res, name and set must match those read in onCreate, or the values arrive as
       * null.
       */
      public final ScoreFragment newInstance(String resPath, String name, String setId) {
         Bundle bundle = new Bundle();
         bundle.putString("res", resPath);
         bundle.putString("name", name);
         bundle.putString("set", setId);
         ScoreFragment fragment = new ScoreFragment();
         fragment.setArguments(bundle);
         return fragment;
      }

      private ScoreCompanion() {
      }
   }
}
