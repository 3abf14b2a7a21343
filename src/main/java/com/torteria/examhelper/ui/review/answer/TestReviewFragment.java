/*
 * Builds the review screen for one answered test question from a Question passed in the fragment
 * arguments. Companion.newInstance packs the item, resource path and solution flag into a Bundle.
 * onCreate unpacks them and settles the display language. onCreateView then marks the chosen and
 * correct options, fills in time, subject and solution, and calls updateViews to write the
 * question, options and images in that language. Images are fetched with Glide from a fixed base
 * address joined with the resource path and each file name.
 */
package com.torteria.examhelper.ui.review.answer;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

import com.torteria.examhelper.FormatKt;
import com.torteria.examhelper.Language;
import com.torteria.examhelper.R;
import com.torteria.examhelper.model.Question;
import com.torteria.examhelper.ui.ExamBaseFragment;
import com.torteria.examhelper.util.HtmlUtils;
import com.torteria.examhelper.util.SessionManager;

import java.util.HashMap;

/**
 * Shows one reviewed test question with its options, answer status and solution.
 */
public final class TestReviewFragment extends ExamBaseFragment {

  /**
   * Cleared by releaseViews when the view is destroyed; left alone when null.
   */
  private HashMap viewCache;
  private View rootView;
  private Question testItem;
  /**
   * Folder segment placed between the base address and each image file name; taken from the
   * arguments or, when absent, from the item itself.
   */
  private String resPath;
  /**
   * When true, the answer is put behind the viewSol button instead of being highlighted straight
   * away.
   */
  private boolean showSolution;
  /**
   * Display language; a value set through setLanguage before onCreate wins over the session
   * language.
   */
  private Language language;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Bundle args = getArguments();

    // A missing Bundle or missing item leaves testItem null and creation stops with a
    // NullPointerException, so every later method may assume testItem is set.
    testItem = args==null ? null : ((Question) args.getParcelable("item"));
    if(testItem==null) {
      throw null;
    }
    resPath = args.getString("res");
    if (resPath == null) {
      resPath = testItem.getResPath();
    }
    showSolution = args.getBoolean("sol");

    // The arguments are read before this check, so the item is loaded on every creation; only the
    // session language lookup is skipped when a language is already set.
    if (language != null) {
      return;
    }

    // Reading the session language needs an attached activity; without one, creation stops with a
    // NullPointerException.
    SessionManager.Companion companion = SessionManager.instance;
    FragmentActivity activity = getActivity();
    if (activity == null) {
      throw null;
    }
    language = companion.getLanguage(activity);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    View rootView = inflater.inflate(R.layout.fragment_test_review, container,
        false);
    this.rootView = rootView;

    // Options are kept in order, so a 1-based option number n maps to options[n - 1]; for example,
    // a marked option of 3 colours options[2].
    View[] options = new View[5];

    options[0] = this.rootView.findViewById(R.id.option1);
    options[1] = this.rootView.findViewById(R.id.option2);
    options[2] = this.rootView.findViewById(R.id.option3);
    options[3] = this.rootView.findViewById(R.id.option4);
    options[4] = this.rootView.findViewById(R.id.option5);

    TextView selectedText = this.rootView.findViewById(
        R.id.status);

    try{
      // Returning here also skips updateViews, so the question text, option text, time, subject
      // and solution keep their layout defaults. If reading the correct option throws, the view is
      // returned the same way.
      if(testItem.getCorrectOption() == -1){
        //No correct option known: leave the status and solution views untouched
        return this.rootView;
      }
    } catch (Exception ignored){
      return this.rootView;
    }

    // A marked value of zero or less counts as not answered.
    if(testItem.getMarked() > 0){
      // On a match only the status turns green; the option itself is coloured in the solution step
      // below unless showSolution is set.
      if(testItem.getMarked().equals(testItem.getCorrectOption())){
        selectedText.setTextColor(ContextCompat.getColor(getActivity(),
            R.color.green));
        selectedText.setText(R.string.correct);
      } else{
        // A wrong pick fills that option red and tints its dot red before the status reads
        // incorrect.
        options[testItem.getMarked()-1]
            .setBackgroundResource(R.drawable.option_item_background_fill_red);
        ((ImageView)options[testItem.getMarked() - 1]
            .findViewById(R.id.dotImage)).setImageResource(R.mipmap.ic_dot_filled);
        ((ImageView)options[testItem.getMarked() - 1]
            .findViewById(R.id.dotImage))
            .setColorFilter(ContextCompat.getColor(getActivity(),
                R.color.red), PorterDuff.Mode.SRC_IN);
        ((TextView) this.rootView.findViewById(R.id.status))
            .setTextColor(ContextCompat.getColor(getActivity(),R.color.red));
        ((TextView) this.rootView.findViewById(R.id.status)).setText(R.string.incorrect);
      }
    } else{
      // An unanswered question shows not_answered in red and leaves every option uncoloured at
      // this point.
      selectedText.setTextColor(
          ContextCompat.getColor(getActivity(), R.color.red));
      selectedText.setText(R.string.not_answered);
    }

    TextView time = this.rootView.findViewById(R.id.time);
    // The timestamp goes through formatDuration and is shown as text.
    time.setText(String.valueOf(FormatKt.formatDuration(testItem.getTimestamp())));

    // The subject keeps its layout text when the item has no type.
    if(testItem.getType() != null){
      ((TextView) this.rootView.findViewById(R.id.subject))
          .setText(testItem.getType());
    }

    // A null or empty value means there is no solution, so solText shows not_available.
    if(testItem.getImageUrl() != null && testItem.getImageUrl().length() != 0){
      // A sequence of zero treats the value as HTML for solText; any other sequence treats it as
      // an image file name. For example, resPath "bio" and name "s1.png" load the base address
      // plus "bio/s1.png" into solImage.
      if (testItem.getSequence() != 0){
        Glide.with(this)
            .load("https://exam-resources.example/" + resPath + "/" + testItem.getImageUrl())
            .into(((ImageView) this.rootView.findViewById(R.id.solImage)));
      } else{
        ((TextView) this.rootView.findViewById(R.id.solText))
            .setText(HtmlUtils.companion.fromHtml(testItem.getImageUrl()));
      }
    } else{
      ((TextView) this.rootView.findViewById(R.id.solText))
          .setText(getString(R.string.not_available));
    }

    // In this mode the status and solution layouts are hidden, and the viewSol button is shown
    // with an OptionHighlightListener that holds this fragment and the five option views.
    if(showSolution){
      ((LinearLayout) this.rootView.findViewById(R.id.statusLayout)).setVisibility(View.GONE);
      ((LinearLayout) this.rootView.findViewById(R.id.solutionLayout)).setVisibility(View.GONE);
      ((Button) this.rootView.findViewById(R.id.viewSol))
          .setVisibility(View.VISIBLE);
      ((Button) this.rootView.findViewById(R.id.viewSol))
          .setOnClickListener(new OptionHighlightListener(this, options));
    } else{
      // Outside that mode the correct option is filled and its dot tinted green at once, next to
      // any red wrong pick.
      options[testItem.getCorrectOption()-1]
          .setBackgroundResource(R.drawable.option_item_background_fill);
      ((ImageView)options[testItem.getCorrectOption() - 1].findViewById(R.id.dotImage))
          .setImageResource(R.mipmap.ic_dot_filled);
      ((ImageView)options[testItem.getCorrectOption() - 1]
          .findViewById(R.id.dotImage))
          .setColorFilter(ContextCompat.getColor(getActivity(),
              R.color.green), PorterDuff.Mode.SRC_IN);
    }
    //Support Multi-Language
    updateViews();
    return this.rootView;
  }

  /**
   * Stores the language and returns this for chaining. It affects the text only when called before
   * onCreate, which then skips the session lookup, or at least before onCreateView runs
   * updateViews.
   */
  public final TestReviewFragment setLanguage(final Language lang) {
    this.language = lang;
    return this;
  }

  /**
   * Static accessors that expose the private root view and item to code holding a fragment
   * reference; the root view is null until onCreateView has run.
   */
  public static final View getRootView(TestReviewFragment fragment) {
    return fragment.rootView;
  }

  public static final Question getTestItem(TestReviewFragment fragment) {
    return fragment.testItem;
  }

  /**
   * Writes the question, option text and images in the chosen language; it needs rootView and
   * testItem already set, so it runs at the end of onCreateView.
   */
  private void updateViews() {
    final Language lang = this.language;

    // Any language other than English uses the note and hints, but only when a note exists;
    // otherwise the text and options are used. Whichever array is read must hold at least four
    // entries.
    if (lang != Language.ENGLISH && testItem.getNote() != null) {
      TextView qText = rootView.findViewById(R.id.question);
      qText.setText(HtmlUtils.companion.fromHtml("Q. " + testItem.getNote()));
      ((TextView) rootView.findViewById(R.id.option1).findViewById(R.id.text))
          .setText(HtmlUtils.companion.fromHtml(testItem.getHints()[0]));
      ((TextView) rootView.findViewById(R.id.option2).findViewById(R.id.text))
          .setText(HtmlUtils.companion.fromHtml(testItem.getHints()[1]));
      ((TextView) rootView.findViewById(R.id.option3).findViewById(R.id.text))
          .setText(HtmlUtils.companion.fromHtml(testItem.getHints()[2]));
      ((TextView) rootView.findViewById(R.id.option4).findViewById(R.id.text))
          .setText(HtmlUtils.companion.fromHtml(testItem.getHints()[3]));
      // The fifth option is made visible only when a fifth entry exists; otherwise it keeps its
      // layout visibility.
      if (testItem.getHints().length > 4) {
        ((TextView) rootView.findViewById(R.id.option5).findViewById(R.id.text))
            .setText(HtmlUtils.companion.fromHtml(testItem.getHints()[4]));
        rootView.findViewById(R.id.option5).setVisibility(View.VISIBLE);
      }
    }
    else {
      TextView qText = rootView.findViewById(R.id.question);
      qText.setText(HtmlUtils.companion.fromHtml("Q. " + testItem.getText()));
      ((TextView) rootView.findViewById(R.id.option1).findViewById(R.id.text))
          .setText(HtmlUtils.companion.fromHtml(testItem.getOptions()[0]));
      ((TextView) rootView.findViewById(R.id.option2).findViewById(R.id.text))
          .setText(HtmlUtils.companion.fromHtml(testItem.getOptions()[1]));
      ((TextView) rootView.findViewById(R.id.option3).findViewById(R.id.text))
          .setText(HtmlUtils.companion.fromHtml(testItem.getOptions()[2]));
      ((TextView) rootView.findViewById(R.id.option4).findViewById(R.id.text))
          .setText(HtmlUtils.companion.fromHtml(testItem.getOptions()[3]));
      if (testItem.getOptions().length > 4) {
        ((TextView) rootView.findViewById(R.id.option5).findViewById(R.id.text))
            .setText(HtmlUtils.companion.fromHtml(testItem.getOptions()[4]));
        rootView.findViewById(R.id.option5).setVisibility(View.VISIBLE);
      }
    }

    // A null or empty name hides the question image and clears any drawable left in it.
    if(testItem.getExplanation() == null || testItem.getExplanation().length() == 0){
      ((ImageView) rootView.findViewById(R.id.qImage)).setVisibility(View.GONE);
      ((ImageView) rootView.findViewById(R.id.qImage)).setImageDrawable(null);
    } else{
      ((ImageView) rootView.findViewById(R.id.qImage)).setVisibility(View.VISIBLE);
      Glide.with(this)
          .load("https://exam-resources.example/" + resPath + "/" + testItem.getExplanation())
          .into(((ImageView) rootView.findViewById(R.id.qImage)));
    }

    // Each of the first four option images is loaded when its entry is non-empty, and hidden and
    // cleared otherwise. The entries must be non-null, and the fifth option's image is not touched
    // here.
    if(testItem.getAnswers()[0].length() != 0){
      ((ImageView) rootView.getRootView().findViewById(R.id.option1).findViewById(R.id.image)).setVisibility(View.VISIBLE);
      Glide.with(this)
          .load("https://exam-resources.example/" + resPath + "/" +testItem.getAnswers()[0])
          .into(((ImageView) rootView.findViewById(R.id.option1).findViewById(R.id.image)));
    } else{
      ((ImageView) rootView.getRootView().findViewById(R.id.option1).findViewById(R.id.image)).setVisibility(View.GONE);
      ((ImageView) rootView.getRootView().findViewById(R.id.option1).findViewById(R.id.image)).setImageDrawable(null);
    }

    if(testItem.getAnswers()[1].length() != 0){
      ((ImageView) rootView.getRootView().findViewById(R.id.option2).findViewById(R.id.image)).setVisibility(View.VISIBLE);
      Glide.with(this)
          .load("https://exam-resources.example/" + resPath + "/" +testItem.getAnswers()[1])
          .into(((ImageView) rootView.findViewById(R.id.option2).findViewById(R.id.image)));
    } else{
      ((ImageView) rootView.getRootView().findViewById(R.id.option2).findViewById(R.id.image)).setVisibility(View.GONE);
      ((ImageView) rootView.getRootView().findViewById(R.id.option2).findViewById(R.id.image)).setImageDrawable(null);
    }

    if(testItem.getAnswers()[2].length() != 0){
      ((ImageView) rootView.getRootView().findViewById(R.id.option3).findViewById(R.id.image)).setVisibility(View.VISIBLE);
      Glide.with(this)
          .load("https://exam-resources.example/" + resPath + "/" + testItem.getAnswers()[2])
          .into(((ImageView) rootView.findViewById(R.id.option3).findViewById(R.id.image)));
    } else{
      ((ImageView) rootView.getRootView().findViewById(R.id.option3).findViewById(R.id.image)).setVisibility(View.GONE);
      ((ImageView) rootView.getRootView().findViewById(R.id.option3).findViewById(R.id.image)).setImageDrawable(null);
    }

    if(testItem.getAnswers()[3].length() != 0){
      ((ImageView) rootView.getRootView().findViewById(R.id.option4).findViewById(R.id.image)).setVisibility(View.VISIBLE);
      Glide.with(this)
          .load("https://exam-resources.example/" + resPath + "/" + testItem.getAnswers()[3])
          .into(((ImageView) rootView.findViewById(R.id.option4).findViewById(R.id.image)));
    } else{
      ((ImageView) rootView.getRootView().findViewById(R.id.option4).findViewById(R.id.image)).setVisibility(View.GONE);
      ((ImageView) rootView.getRootView().findViewById(R.id.option4).findViewById(R.id.image)).setImageDrawable(null);
    }
  }

  @Override
  public void releaseViews() {
    // viewCache may be null, so it is cleared only when present.
    if (viewCache != null) {
      viewCache.clear();
    }
  }

  @Override
  public void onDestroyView() {
    // releaseViews runs after the superclass teardown, so cached views are dropped once the view
    // hierarchy is gone.
    super.onDestroyView();
    releaseViews();
  }

  public static final class Companion {

    /**
     * Packs the three values under the keys that onCreate reads back; a null resPath makes
     * onCreate fall back to the item's own path.
     */
    public final TestReviewFragment newInstance(Question testItem, String resPath, boolean showSolution) {
      Bundle args = new Bundle();
      args.putParcelable("item", testItem);
      args.putString("res", resPath);
      args.putBoolean("sol", showSolution);
      TestReviewFragment mFragment = new TestReviewFragment();
      mFragment.setArguments(args);
      return mFragment;
    }

    private Companion() {
    }
  }

  /**
   * Single shared instance, so callers write TestReviewFragment.Companion.newInstance(...) to
   * build the fragment.
   */
  public static final Companion Companion = new Companion();
}
