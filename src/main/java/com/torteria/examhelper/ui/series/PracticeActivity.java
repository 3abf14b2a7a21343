/*
 * Runs a timed practice session for one numbered set of an exam series. onCreate reads the set and
 * series extras, wires the pager, close and submit buttons, and hides the navigation. Questions
 * arrive later through onStarted(list, index, limit), which fills the question list and calls
 * initPractice to show the controls, build the circle strip and start the countdown. Listener and
 * timer classes in this package read and change the index, start time and scroll position through
 * the static accessors. submitPractice, or onStarted(list) without a session, stores the questions
 * in a temporary database, opens SummaryActivity and finishes.
 */
package com.torteria.examhelper.ui.series;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torteria.examhelper.R;
import com.torteria.examhelper.RefreshCallback;
import com.torteria.examhelper.StartedListener;
import com.torteria.examhelper.adapter.CircleAdapter;
import com.torteria.examhelper.adapter.CircleMapAdapter;
import com.torteria.examhelper.adapter.TestSeriesPagerAdapter;
import com.torteria.examhelper.database.TemporaryTestDb;
import com.torteria.examhelper.model.CourseItem;
import com.torteria.examhelper.model.ExamSet;
import com.torteria.examhelper.model.Question;
import com.torteria.examhelper.model.User;
import com.torteria.examhelper.ui.InjectableBaseActivity;
import com.torteria.examhelper.ui.summary.SummaryActivity;
import com.torteria.examhelper.util.Analytics;
import com.torteria.examhelper.util.ExamResultStore;
import com.torteria.examhelper.util.SessionManager;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;
import java.util.logging.Logger;

public final class PracticeActivity extends InjectableBaseActivity implements RefreshCallback, CircleAdapter.OnCircleItemListener, StartedListener {
    private TestSeriesPagerAdapter pagerAdapter;
    private ExamSet series;
    private int setNumber;
    /**
     * onStarted clears and refills this same list instead of assigning a new one, so the reference
     * given to TestSeriesPagerAdapter in onCreate stays the activity's list.
     */
    private ArrayList<Question> questions = new ArrayList<>();
    private CircleAdapter questionAdapter;
    private User user;
    /**
     * Created in onCreate only when a user is logged in; each use shown here is guarded by a user
     * != null check.
     */
    private ExamResultStore firestoreManager;
    /**
     * Holds -1 until onStarted supplies the starting question; submitPractice calls
     * questions.get(currentIndex), which needs a valid index by then.
     */
    private int currentIndex = -1;
    /**
     * Epoch milliseconds when timing of the current question began; initPractice resets it, and
     * submitPractice adds the time elapsed since then to the current question.
     */
    private long startTime = new Date().getTime();
    private CountDownTimer countDownTimer;
    /**
     * Countdown length in milliseconds, 5,400,000 ms = 90 minutes by default; onStarted replaces
     * it before initPractice starts the timer.
     */
    private long timeLimit = 5400000L;
    /**
     * Position highlighted when the question map dialog opens; changed only through the static
     * accessors.
     */
    private int scrollPosition;
    /**
     * On-screen Y of the status label, captured on the first window focus gain; the slide
     * animations move between this and hiddenY.
     */
    float originalY;
    float hiddenY;
    /**
     * Copied from SessionManager.isAutoNext; when true, showControls hides the buttons row and
     * refresh schedules NextItemRunnable.
     */
    private boolean reviewMode;
    /**
     * onWindowFocusChanged fires on every focus change, so this flag limits measuring and parking
     * the status label to the first gain.
     */
    private boolean focusHandled;
    private final Logger logger = Logger.getLogger(PracticeActivity.class.getSimpleName());

    /**
     * Back is routed through the close button's click, so it shows the same exit confirmation
     * instead of leaving at once.
     */
    @Override
    public void onBackPressed() {
        ((ImageView) findCachedView(R.id.close)).performClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        // FLAG_SECURE keeps the window contents out of screenshots and non-secure displays for the
        // whole session.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        focusHandled = false;
        setSupportActionBar((Toolbar) findCachedView(R.id.toolbar));

        getSupportActionBar().setTitle("");

        Bundle bundle = getIntent().getExtras();
        // The extras bundle is expected to be present; requireNonNull throws on the next line if
        // the series extra is missing.
        setNumber = bundle.getInt("set");
        series = Objects.requireNonNull(bundle.getParcelable("series"));
        ((TextView) findViewById(R.id.name)).setText("Set " + setNumber);

        // Results are stored remotely only for a logged-in user; a guest gets no ExamResultStore,
        // and user stays null.
        if (SessionManager.instance.getLoggedInUser(this) != null) {
            user = SessionManager.instance.getUser(this);
            firestoreManager = new ExamResultStore(user.getId(), series.getName(), setNumber, false);
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        pagerAdapter = new TestSeriesPagerAdapter(fragmentManager, questions, series, setNumber);
        ViewPager viewPager = findCachedView(R.id.viewPager);
        viewPager.setAdapter(pagerAdapter);

        ImageView close = findCachedView(R.id.close);
        close.setOnClickListener(new CloseClickListener(this));

        ImageView submit = findCachedView(R.id.submit);
        submit.setOnClickListener(new SubmitClickListener(this));
        // Controls stay hidden until onStarted delivers questions; reviewMode is read after this
        // because only showControls uses it.
        hideControls();
        reviewMode = SessionManager.instance.isAutoNext(this);
    }

    /**
     * Called from onStarted once questions and currentIndex are filled: it refreshes the pager,
     * jumps to the start question, shows and wires the controls, then restarts the clock and the
     * countdown.
     */
    private void initPractice() {
        pagerAdapter.notifyDataSetChanged();
        ViewPager viewPager = findCachedView(R.id.viewPager);
        viewPager.setCurrentItem(currentIndex);
        showControls();
        setupControls();
        startTime = new Date().getTime();
        startCountdown();
    }

    /**
     * Builds a horizontal circle strip with one entry per question, selects and scrolls it to
     * currentIndex, and attaches the page-change and previous/next handlers.
     */
    private void setupControls() {
        RecyclerView circleList = findCachedView(R.id.recyclerView);
        circleList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        questionAdapter = new CircleAdapter(this, questions.size());
        questionAdapter.setListener(this);
        circleList.setAdapter(questionAdapter);
        questionAdapter.setSelectedPosition(currentIndex);
        circleList.scrollToPosition(currentIndex);

        ViewPager viewPager = findCachedView(R.id.viewPager);

        viewPager.addOnPageChangeListener(new PageChangeListener(this));

        CardView previous = findCachedView(R.id.previous);
        previous.setOnClickListener(new PreviousClickListener(this));

        CardView next = findCachedView(R.id.next);
        next.setOnClickListener(new NextClickListener(this));
        // showControls has just made previous visible. It and the next label are set here to match
        // the start position, so showControls must run first.
        updateNavigation(currentIndex);
    }

    /**
     * Reverses hideControls and also sets the buttons row: gone in review mode, visible otherwise.
     */
    private void showControls() {
        CardView next = findCachedView(R.id.next);
        next.setVisibility(View.VISIBLE);
        RecyclerView rv = findCachedView(R.id.recyclerView);
        rv.setVisibility(View.VISIBLE);
        FrameLayout previous = findCachedView(R.id.previous);
        previous.setVisibility(View.VISIBLE);
        TextView timer = findCachedView(R.id.timer);
        timer.setVisibility(View.VISIBLE);
        ImageView map = findCachedView(R.id.questionMap);
        map.setVisibility(View.VISIBLE);
        ImageView submit = findCachedView(R.id.submit);
        submit.setVisibility(View.VISIBLE);
        if (reviewMode) {
            LinearLayout buttons = findCachedView(R.id.buttons);
            buttons.setVisibility(View.GONE);
        } else {
            LinearLayout buttons = findCachedView(R.id.buttons);
            buttons.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The buttons row is left as it is here; only showControls changes it.
     */
    private void hideControls() {
        CardView next = findCachedView(R.id.next);
        next.setVisibility(View.GONE);
        RecyclerView rv = findCachedView(R.id.recyclerView);
        rv.setVisibility(View.GONE);
        FrameLayout previous = findCachedView(R.id.previous);
        previous.setVisibility(View.GONE);
        TextView timer = findCachedView(R.id.timer);
        timer.setVisibility(View.GONE);
        ImageView map = findCachedView(R.id.questionMap);
        map.setVisibility(View.GONE);
        ImageView submit = findCachedView(R.id.submit);
        submit.setVisibility(View.GONE);
    }

    /**
     * Moves the label from its parked spot into view, e.g. originalY 1500 and hiddenY 2000 give a
     * shift of -500 px, then schedules the slide back and submission.
     */
    private void slideStatusLabel() {
        CardView statusLabel = findCachedView(R.id.statusLabel);
        statusLabel.animate().translationYBy(originalY - hiddenY).start();
        scheduleStatusSlide();
    }

    private void scheduleStatusSlide() {
        Handler handler = new Handler();
        // The Handler uses the calling thread's looper; SlideStatusRunnable runs after 2000 ms.
        handler.postDelayed(new SlideStatusRunnable(this), 2000L);
    }

    private void startCountdown() {
        // Ticks every 1000 ms over timeLimit ms; onDestroy cancels it so it does not keep running
        // after the activity is destroyed.
        countDownTimer = new QuestionTimer(this, timeLimit, 1000L);
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The label's laid-out Y is read here on the first focus gain rather than in onCreate,
        // where layout has not yet happened.
        if (hasFocus && !focusHandled) {
            focusHandled = true;
            CardView statusLabel = findCachedView(R.id.statusLabel);
            originalY = statusLabel.getY();

            // Park the status label below the visible screen until it is slid in
            Resources resources = getResources();
            // With integer division, a 1600 px tall screen gives 1600 + 400 = 2000 px.
            hiddenY = resources.getDisplayMetrics().heightPixels + resources.getDisplayMetrics().heightPixels / 4;
            statusLabel.setY(hiddenY);

            Log.i("Target", "Source pos = " + hiddenY);
            Log.i("Target", "Destination pos = " + originalY);
        }
    }

    /**
     * Shows a full-screen dialog with a four-column grid of all questions, highlighting
     * scrollPosition; requestFeature comes before setContentView because window features must be
     * requested before content is added.
     */
    public final void showQuestionMap(View view) {
        Dialog dialog = new Dialog(this);
        dialog.getWindow().setWindowAnimations(R.style.Question_dialog);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_question_map);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        RecyclerView rv = dialog.findViewById(R.id.recyclerView);
        rv.setLayoutManager(new GridLayoutManager(this, 4));
        CircleMapAdapter mapAdapter = new CircleMapAdapter(this, questions);
        mapAdapter.setListener(new PageSelectDialogListener(this, dialog));
        mapAdapter.setSelectedPosition(scrollPosition);
        rv.setAdapter(mapAdapter);
        dialog.show();
    }

    void submitPractice() {
        TemporaryTestDb testDb = new TemporaryTestDb(this);
        // Cleared first so the temporary database holds only this session's questions when the
        // summary opens.
        testDb.clear();

        Question question = questions.get(currentIndex);
        // Adds the time spent since startTime to the question's stored total, e.g. 30,000 ms
        // stored plus 12,000 ms elapsed gives 42,000 ms.
        question.setTimestamp(question.getTimestamp() + (new Date().getTime() - startTime));

        if (user != null) {
            // Saves the current question under its 1-based number, so index 4 is stored as item 5,
            // then deactivates the result store.
            firestoreManager.saveTestItems(currentIndex + 1, questions.get(currentIndex));
            firestoreManager.deactivate();
        }

        // Saved after the timestamp update so the stored copy includes the final question's time.
        testDb.saveAll(questions);
        Intent testSummary = new Intent(this, SummaryActivity.class);
        Bundle bundle = new Bundle();
        // update is true here and false in onStarted(list), which also passes the list as an extra.
        bundle.putBoolean("update", true);
        bundle.putParcelable("set", new CourseItem(String.valueOf(setNumber), series.getName(), series.getQuestionsPerSet(),
                series.getName(), series.getPath()));
        bundle.putString("res_path", series.getResPath());
        bundle.putBoolean("series", true);
        testSummary.putExtras(bundle);
        startActivity(testSummary);
        // finish removes the practice screen, so back from the summary does not return to it.
        finish();
    }

    /**
     * Position 0 hides previous; the last position shows previous and relabels next as finish; any
     * other position shows previous with the plain next label. For example, with 10 questions,
     * position 9 shows finish.
     */
    private void updateNavigation(int position) {
        if (position == 0) {
            CardView previous = findCachedView(R.id.previous);
            previous.setVisibility(View.GONE);
        } else if (position == questions.size() - 1) {
            TextView tv = findCachedView(R.id.nextText);
            tv.setText(R.string.finish);

            CardView previous = findCachedView(R.id.previous);
            previous.setVisibility(View.VISIBLE);
        } else {
            CardView previous = findCachedView(R.id.previous);
            previous.setVisibility(View.VISIBLE);

            TextView tv = findCachedView(R.id.nextText);
            tv.setText(R.string.next);
        }
    }


    @Override
    public void refresh() {
        // Acts only in review mode, posting NextItemRunnable after 300 ms on this thread's looper.
        if (reviewMode) {
            Handler handler = new Handler();
            handler.postDelayed(new NextItemRunnable(this), 300L);
        }
    }

    @Override
    public void onStarted(ArrayList<Question> list, int currentIndex, long timeLimit) {
        // Keeps the screen on for the rest of the session.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        questions.clear();
        questions.addAll(list);
        this.currentIndex = currentIndex;
        this.timeLimit = timeLimit;
        // The result store is activated only when the session starts at index 0 and a user is
        // logged in.
        if (this.currentIndex == 0 && user != null) {
            firestoreManager.activate();
        }
        initPractice();
        // Guests are tracked with "Skipped" as both the user id and the name.
        if (user == null) {
            Analytics.instance.trackTestStarted(series.getName(), String.valueOf(setNumber),
                    new Pair<>("Subject", series.getName()), new Pair<>("userid", "Skipped"),
                    new Pair<>("username", "Skipped"));
        } else {
            Analytics.instance.trackTestStarted(series.getName(), String.valueOf(setNumber),
                    new Pair<>("Subject", series.getName()), new Pair<>("userid", user.getId()), new Pair<>("username", user.getName()));
        }
    }

    @Override
    public void onStarted(ArrayList<Question> list) {
        TemporaryTestDb testDb = new TemporaryTestDb(this);
        testDb.clear();
        testDb.saveAll(list);
        Intent testSummary = new Intent(this, SummaryActivity.class);
        testSummary.putParcelableArrayListExtra("list", list);
        Bundle bundle = new Bundle();
        bundle.putBoolean("update", false);
        bundle.putParcelable("set", new CourseItem(String.valueOf(setNumber), series.getName(), series.getQuestionsPerSet(),
                series.getName(), series.getPath()));
        bundle.putString("res_path", series.getResPath());
        bundle.putBoolean("series", true);
        testSummary.putExtras(bundle);
        startActivity(testSummary);
        finish();
    }

    @Override
    public void onItemClick(int position) {
        ViewPager viewPager = findCachedView(R.id.viewPager);
        viewPager.setCurrentItem(position);
        updateNavigation(position);
    }

    // Static accessors for the listener and timer classes of this package.
    static ArrayList<Question> getQuestions(PracticeActivity activity) {
        return activity.questions;
    }

    static CircleAdapter getQuestionAdapter(PracticeActivity activity) {
        return activity.questionAdapter;
    }

    static User getUser(PracticeActivity activity) {
        return activity.user;
    }

    static ExamResultStore getFirestoreManager(PracticeActivity activity) {
        return activity.firestoreManager;
    }

    static int getCurrentIndex(PracticeActivity activity) {
        return activity.currentIndex;
    }

    static void setCurrentIndex(PracticeActivity activity, int currentIndex) {
        activity.currentIndex = currentIndex;
    }

    static long getStartTime(PracticeActivity activity) {
        return activity.startTime;
    }

    static void setStartTime(PracticeActivity activity, long startTime) {
        activity.startTime = startTime;
    }

    static int getScrollPosition(PracticeActivity activity) {
        return activity.scrollPosition;
    }

    static void setScrollPosition(PracticeActivity activity, int scrollPosition) {
        activity.scrollPosition = scrollPosition;
    }

    static void updateNavigationFor(PracticeActivity activity, int position) {
        activity.updateNavigation(position);
    }

    static void invokeSlideStatusLabel(PracticeActivity activity) {
        activity.slideStatusLabel();
    }

    /**
     * Maps view ids to the views found for them; it stays null until the first lookup and holds
     * the views for the activity's lifetime.
     */
    private HashMap viewCache;

    // Looks each view up once and reuses it afterwards
    @SuppressWarnings("unchecked")
    public <T extends View> T findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        // A null result is also stored, so an id with no view is searched again on every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return (T) view;
    }
}
