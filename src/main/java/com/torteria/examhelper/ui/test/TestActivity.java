/*
 * Runs one timed test session. onCreate reads the course set from the intent, builds the pager
 * with an intro fragment and hides the controls. onStarted then loads the questions, shows the
 * controls, builds the navigator and starts the per-question timer. The pager, navigator, map
 * dialog and package listeners share questionsList and the current position, the listeners going
 * through the static accessors. finishTest adds the elapsed time to the current question, stores
 * results for a logged-in user, saves every question to the temporary database and opens
 * SummaryActivity.
 */
package com.torteria.examhelper.ui.test;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.torteria.examhelper.R;
import com.torteria.examhelper.RefreshCallback;
import com.torteria.examhelper.StartedListener;
import com.torteria.examhelper.adapter.CircleAdapter;
import com.torteria.examhelper.adapter.CircleMapAdapter;
import com.torteria.examhelper.adapter.TestPagerAdapter;
import com.torteria.examhelper.database.TemporaryTestDb;
import com.torteria.examhelper.model.CourseItem;
import com.torteria.examhelper.model.Question;
import com.torteria.examhelper.model.User;
import com.torteria.examhelper.ui.InjectableBaseActivity;
import com.torteria.examhelper.ui.summary.SummaryActivity;
import com.torteria.examhelper.ui.test.intro.TestIntroFragment;
import com.torteria.examhelper.util.Analytics;
import com.torteria.examhelper.util.ExamResultStore;
import com.torteria.examhelper.util.SessionManager;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.logging.Logger;

/**
 * RefreshCallback supplies refresh, the navigator listener supplies onItemClick, and
 * StartedListener supplies both onStarted variants.
 */
public final class TestActivity extends InjectableBaseActivity implements RefreshCallback, CircleAdapter.OnCircleItemListener, StartedListener {
    /**
     * Created lazily; it maps each view id to the view found for it, and only findCachedView uses
     * it.
     */
    private HashMap cacheOfViews;
    private final Logger logger = Logger.getLogger(TestActivity.class.getSimpleName());
    /**
     * Read from the "set" extra in onCreate; every later use of its name, id or subject assumes
     * onCreate got that far.
     */
    private CourseItem examSet;
    /**
     * Laid-out Y of the status label, recorded on the first window focus and 0 until then.
     */
    private float positionOfStatusLabel;
    /**
     * Y below the screen where the label is parked: screen height plus a quarter of it.
     */
    private float positionOfStatusOffScreen;
    /**
     * Lets the focus handler record positions only once; onCreate resets it to false.
     */
    private boolean windowFocusHasChanged;
    /**
     * Holds the auto-next setting read in onCreate. When true, showViews hides the button row and
     * refresh schedules NextButtonRunnable.
     */
    private boolean areButtonsBlocked;
    /**
     * The running countdown; each startTimer call replaces it, and onDestroy cancels it.
     */
    private CountDownTimer questionTimer;
    /**
     * Wall-clock ms at which the shown question started. finishTest adds now minus this to that
     * question's timestamp, and refreshPager and setStartTime reset it.
     */
    private long timestampOfQuestionStart = new Date().getTime();
    /**
     * Null when no user is logged in. That null decides whether results go to firestoreManager and
     * what the analytics receive.
     */
    private User userProfile;
    /**
     * Created in onCreate only for a logged-in user, so every use is guarded by a userProfile
     * check; getFirestoreManager throws while it is null.
     */
    private ExamResultStore firestoreManager;
    private TestPagerAdapter questionPagerAdapter;
    private CircleAdapter questionNavigatorAdapter;
    /**
     * onStarted clears and refills this same instance, the one handed to the pager adapter in
     * onCreate.
     */
    private ArrayList<Question> questionsList = new ArrayList<>();
    /**
     * Index of the shown question, -1 until onStarted sets the resume index. finishTest indexes
     * questionsList with it, so it must be in range by then.
     */
    private int currentQuestionPosition = -1;
    /**
     * Selection highlighted in the question map; it is set only through setQuestionPosition.
     */
    private int questionPositionInThisContext;

    /**
     * Opens a full-screen dialog with a four-column grid of every question. A tapped cell goes to
     * JumpDialogListener, which also receives the dialog.
     */
    public final void showQuestionMap(View view1) {
        Intrinsics.checkParameterIsNotNull(view1, "view1");
        Dialog dialog = new Dialog(this);
        dialog.getWindow().setWindowAnimations(R.style.Question_dialog);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Android requires requestFeature before setContentView and throws otherwise, so this line
        // must stay ahead of the layout.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_question_map);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        RecyclerView rv = (RecyclerView) dialog.findViewById(R.id.recyclerView);
        Intrinsics.checkExpressionValueIsNotNull(rv, "rv");
        rv.setLayoutManager(new GridLayoutManager(this, 4));

        CircleMapAdapter mapAdapter = new CircleMapAdapter(this, this.questionsList);
        mapAdapter.setListener(new JumpDialogListener(this, dialog));
        // The highlight comes from questionPositionInThisContext, not from
        // currentQuestionPosition.
        mapAdapter.setSelectedPosition(this.questionPositionInThisContext);
        rv.setAdapter(mapAdapter);

        dialog.show();
    }

    /**
     * These static pass-throughs let the package's listener classes read and write this activity's
     * private state, each taking the activity as _this.
     */
    public static final void updateNavButtonsStatic(TestActivity _this, int position) {
        _this.updateNavButtons(position);
    }

    public static final void setCurrentIndexStatic(TestActivity _this, int position) {
        _this.currentQuestionPosition = position;
    }

    public static final void setQuestionPositionStatic(TestActivity _this, int position) {
        _this.questionPositionInThisContext = position;
    }

    /**
     * Position 0 hides Previous and labels Next as next, and the last position relabels Next as
     * finish. With a single question, position 0 is also the last, and only the first branch runs.
     */
    private final void updateNavButtons(int position) {
        if (position == 0) {
            CardView previous = (CardView) this.findCachedView(R.id.previous);
            Intrinsics.checkExpressionValueIsNotNull(previous, "previous");
            previous.setVisibility(View.GONE);
            ((TextView) this.findCachedView(R.id.nextText)).setText(R.string.next);
        } else if (position == this.questionsList.size() - 1) {
            TextView nextText = (TextView) this.findCachedView(R.id.nextText);
            nextText.setText(R.string.finish);
            CardView previous = (CardView) this.findCachedView(R.id.previous);
            Intrinsics.checkExpressionValueIsNotNull(previous, "previous");
            previous.setVisibility(View.VISIBLE);
        } else {
            CardView previous = (CardView) this.findCachedView(R.id.previous);
            Intrinsics.checkExpressionValueIsNotNull(previous, "previous");
            previous.setVisibility(View.VISIBLE);
            TextView nextText = (TextView) this.findCachedView(R.id.nextText);
            nextText.setText(R.string.next);
        }
    }

    @Override
    public final void refresh() {
        // Only acts while the buttons are blocked. It posts NextButtonRunnable after 300 ms on
        // the calling thread's looper.
        if (this.areButtonsBlocked) {
            new Handler().postDelayed(new NextButtonRunnable(this), 300L);
        }
    }

    public static final void setStartTimeStatic(TestActivity _this, long value) {
        _this.timestampOfQuestionStart = value;
    }

    // Slides the status label back off screen after two seconds and then finishes the test
    private final void scheduleStatusSlide() {
        new Handler().postDelayed(new StatusSlideTask(this), 2000L);
    }

    public static final void slideStatusLabelStatic(TestActivity _this) {
        _this.slideStatusLabel();
    }

    public static final void finishTestStatic(TestActivity _this) {
        _this.finishTest();
    }

    /**
     * Moves the label by resting Y minus parked Y, for example 300 - 2400 = -2100 px, bringing it
     * up from below the screen. It then schedules StatusSlideTask, which reverses the move after
     * 2000 ms and ends the test.
     */
    private final void slideStatusLabel() {
        ((CardView) this.findCachedView(R.id.statusLabel)).animate().translationYBy(this.positionOfStatusLabel - this.positionOfStatusOffScreen).start();
        this.scheduleStatusSlide();
    }

    /**
     * Receives the loaded questions, copies them into questionsList and resumes at resumeIndex
     * with timerLimit ms per question. It keeps the screen on from here.
     */
    @Override
    public final void onStarted(ArrayList<Question> list, final int resumeIndex, final long timerLimit) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        this.logger.info("Resuming from position " + resumeIndex);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.questionsList.clear();
        this.questionsList.addAll(list);
        this.currentQuestionPosition = resumeIndex;
        this.timePerQuestion = timerLimit;

        // The store is activated only on a fresh start at index 0 with a logged-in user, so a
        // resume at, say, index 3 skips it.
        if (this.currentQuestionPosition == 0 && this.userProfile != null) {
            ExamResultStore firestoreManager = this.firestoreManager;

            if (firestoreManager != null) {
                firestoreManager.activate();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("firestoreManager");
                throw null;
            }
        }
        // Must follow the position and timer assignments above, because refreshPager selects the
        // page and starts the timer from them.
        this.refreshPager();

        // Both branches send three pairs: the subject, then the user id and name, or "Skipped" for
        // both when no user is logged in.
        if (this.userProfile != null) {

            Analytics.AnalyticsEvents companion = Analytics.instance;
            String name = this.examSet.getName();
            String id = this.examSet.getId();
            Pair[] pairs = new Pair[3];
            pairs[0] = new Pair("Subject", this.examSet.getSubject());

            User userProfile2 = this.userProfile;
            if (userProfile2 != null) {

                pairs[1] = new Pair("userid", userProfile2.getId());
                User userProfile1 = this.userProfile;
                if (userProfile1 != null) {

                    pairs[2] = new Pair("username", userProfile1.getName());
                    companion.trackTestStarted(name, id, pairs);
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Analytics.AnalyticsEvents companion = Analytics.instance;
            String name = this.examSet.getName();
            String id = this.examSet.getId();
            Pair[] pairs = new Pair[3];
            pairs[0] = new Pair("Subject", this.examSet.getSubject());
            pairs[1] = new Pair("userid", "Skipped");
            pairs[2] = new Pair("username", "Skipped");
            companion.trackTestStarted(name, id, pairs);

        }
    }

    /**
     * Single-argument variant. It replaces the temporary database content with the given list and
     * goes straight to SummaryActivity with update false, without finishTest or the result store.
     */
    @Override
    public final void onStarted(ArrayList<Question> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        TemporaryTestDb tempdb = new TemporaryTestDb(this);
        tempdb.clear();
        tempdb.saveAll(list);

        Intent intent = new Intent(this, SummaryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("update", false);
        bundle.putParcelable("set", this.examSet);
        bundle.putString("res_path", this.resourcePath);
        intent.putExtras(bundle);
        this.startActivity(intent);
        this.finish();
    }

    /**
     * Requires currentQuestionPosition to index questionsList, so at its initial -1 the get below
     * throws.
     */
    private final void finishTest() {
        TemporaryTestDb tempdb = new TemporaryTestDb(this);
        // Cleared here and refilled at the end from questionsList, after the timestamp update, so
        // the saved copy carries the last question's time.
        tempdb.clear();
        Question question = this.questionsList.get(this.currentQuestionPosition);
        // Adds the time on the current question to what it already holds: 4000 ms stored plus a
        // start 6000 ms ago gives 10000 ms.
        question.setTimestamp(question.getTimestamp() + (new Date().getTime() - this.timestampOfQuestionStart));

        if (this.userProfile != null) {
            ExamResultStore firestoreManager = this.firestoreManager;
            if (firestoreManager != null) {
                // Sends the position plus one, so index 2 goes as 3, together with that question,
                // before the store is deactivated.
                firestoreManager.saveTestItems(this.currentQuestionPosition + 1, this.questionsList.get(this.currentQuestionPosition));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("firestoreManager");
                throw null;
            }
            firestoreManager = this.firestoreManager;
            if (firestoreManager != null) {
                firestoreManager.deactivate();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("firestoreManager");
                throw null;
            }
        }
        tempdb.saveAll(this.questionsList);
        Intent intent = new Intent(this, SummaryActivity.class);
        Bundle bundle = new Bundle();
        // True on this path, while the single-argument onStarted sends false; the other extras
        // match.
        bundle.putBoolean("update", true);
        bundle.putParcelable("set", this.examSet);
        bundle.putString("res_path", this.resourcePath);
        intent.putExtras(bundle);
        this.startActivity(intent);
        this.finish();
    }

    public static final CircleAdapter getNavigatorAdapterStatic(TestActivity _this) {
        return _this.questionNavigatorAdapter;
    }

    @Override
    public final void onItemClick(int position) {
        ((ViewPager) TestActivity.this.findCachedView(R.id.viewPager)).setCurrentItem(position);
        TestActivity.this.updateNavButtons(position);

    }

    public static final int getCurrentPositionStatic(TestActivity _this) {
        return _this.currentQuestionPosition;
    }

    public static final User getUserProfileStatic(TestActivity _this) {
        return _this.userProfile;
    }

    public static final float getStatusLabelY(TestActivity _this) {
        return _this.positionOfStatusLabel;
    }

    /**
     * Unlike the other getters, this one throws UninitializedPropertyAccessException while no
     * store exists, which is when no user was logged in at onCreate.
     */
    public static final ExamResultStore getFirestoreManagerStatic(TestActivity _this) {
        ExamResultStore firestoreManager = _this.firestoreManager;
        if (firestoreManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firestoreManager");
            throw null;
        }
        return firestoreManager;
    }

    public static final ArrayList<Question> getQuestionsStatic(TestActivity _this) {
        return _this.questionsList;
    }

    public static final float getOffscreenY(TestActivity _this) {
        return _this.positionOfStatusOffScreen;
    }

    public static final long getStartTimeStatic(TestActivity _this) {
        return _this.timestampOfQuestionStart;
    }

    public static final int getQuestionPositionStatic(TestActivity _this) {
        return _this.questionPositionInThisContext;
    }

    /**
     * Names the listeners of this package use for the static accessors above.
     */
    public static final ArrayList<Question> getQuestions(TestActivity _this) {
        return getQuestionsStatic(_this);
    }

    public static final void refreshNavigation(TestActivity _this, int position) {
        updateNavButtonsStatic(_this, position);
    }

    public static final CircleAdapter getNavAdapter(TestActivity _this) {
        return getNavigatorAdapterStatic(_this);
    }

    public static final int getCurrentIndex(TestActivity _this) {
        return getCurrentPositionStatic(_this);
    }

    public static final void setCurrentIndex(TestActivity _this, int position) {
        setCurrentIndexStatic(_this, position);
    }

    public static final long getStartTime(TestActivity _this) {
        return getStartTimeStatic(_this);
    }

    public static final void setStartTime(TestActivity _this, long value) {
        setStartTimeStatic(_this, value);
    }

    public static final User getUser(TestActivity _this) {
        return getUserProfileStatic(_this);
    }

    public static final ExamResultStore getFirestoreManager(TestActivity _this) {
        return getFirestoreManagerStatic(_this);
    }

    public static final int getQuestionPosition(TestActivity _this) {
        return getQuestionPositionStatic(_this);
    }

    public static final void setQuestionPosition(TestActivity _this, int position) {
        setQuestionPositionStatic(_this, position);
    }

    public static final void slideStatusLabel(TestActivity _this) {
        slideStatusLabelStatic(_this);
    }

    /**
     * Both are overwritten from intent extras in onCreate and become null there if the extras lack
     * them.
     */
    private String resourcePath = "";
    private String headerText = "";
    /**
     * Per-question limit in ms: 300000, which is 300 s, until onStarted replaces it with
     * timerLimit.
     */
    private long timePerQuestion = 300000L;

    /**
     * Prepares the screen before any questions arrive: it reads the extras, sets up the user and
     * store, builds the pager and hides the controls until onStarted.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_test);
        this.windowFocusHasChanged = false;
        this.setSupportActionBar((Toolbar) this.findCachedView(R.id.toolbar));
        ActionBar toolbar = this.getSupportActionBar();
        // The setup runs only when there is a support action bar. Without one, or without extras
        // or a "set" parcelable, the method throws a NullPointerException.
        if (toolbar != null) {
            Intrinsics.checkExpressionValueIsNotNull(toolbar, "supportActionBar!!");
            toolbar.setTitle("");
            Intent intent = this.getIntent();
            Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Parcelable param = bundle.getParcelable("set");
            if (param == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            this.examSet = (CourseItem) param;
            this.resourcePath = bundle.getString("res_path");
            this.headerText = bundle.getString("header");

            TextView view = (TextView) this.findViewById(R.id.name);
            view.setText(examSet.getName());
            // A logged-in user gets a result store keyed by user id, subject and set id; otherwise
            // userProfile and firestoreManager stay null.
            if (SessionManager.instance.getLoggedInUser(this) != null) {
                this.userProfile = SessionManager.instance.getUser(this);
                User userProfile = this.userProfile;
                if (userProfile != null) {
                    this.firestoreManager = new ExamResultStore(userProfile.getId(), this.examSet.getSubject(), this.examSet.getId(), false, 8, null);

                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
            // The adapter receives questionsList while it is still empty, and onStarted fills it
            // later.
            this.questionPagerAdapter = new TestPagerAdapter(this.getSupportFragmentManager(), this.questionsList, this.headerText);
            TestPagerAdapter pagerAdapter = this.questionPagerAdapter;
            if (pagerAdapter != null) {
                pagerAdapter.setSourceName(this.resourcePath);

                TestIntroFragment.TestFragmentCompanion companion = TestIntroFragment.TestFragmentCompanion;
                CourseItem courseItem = this.examSet;
                TestIntroFragment fragment = companion.newInstance(courseItem);
                pagerAdapter = this.questionPagerAdapter;
                if (pagerAdapter != null) {
                    // The intro fragment for this set goes to the adapter through setEmptyFragment
                    // before the adapter is attached to the pager.
                    pagerAdapter.setEmptyFragment(fragment);
                    ViewPager viewPager = (ViewPager) this.findCachedView(R.id.viewPager);
                    viewPager.setAdapter(this.questionPagerAdapter);

                    ((ImageView) TestActivity.this.findCachedView(R.id.close)).setOnClickListener(new CloseClickListener(this));

                    ((ImageView) TestActivity.this.findCachedView(R.id.submit)).setOnClickListener(new SubmitClickListener(this));
                    // The controls stay hidden until refreshPager calls showViews.
                    this.hideViews();
                    // Read here for showViews and refresh, which both branch on it.
                    this.areButtonsBlocked = SessionManager.instance.isAutoNext(this);

                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
            throw null;

        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so it cannot keep ticking after the activity is destroyed.
        if (this.questionTimer != null) {
            CountDownTimer timer = this.questionTimer;
            if (timer != null) {
                timer.cancel();
                this.questionTimer = null;
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
        super.onDestroy();
    }

    /**
     * Back is routed to the close button, so it opens the same confirm prompt instead of leaving
     * at once.
     */
    @Override
    public void onBackPressed() {
        ((ImageView) this.findCachedView(R.id.close)).performClick();
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Acts only on the first focus gain, once layout has placed the label, so getY gives its
        // laid-out position.
        if (hasFocus && !this.windowFocusHasChanged) {
            this.windowFocusHasChanged = true;
            CardView label = (CardView) this.findCachedView(R.id.statusLabel);
            this.positionOfStatusLabel = label.getY();

            Resources resources = this.getResources();
            Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
            int screenHeight = resources.getDisplayMetrics().heightPixels;
            Resources resources1 = this.getResources();
            Intrinsics.checkExpressionValueIsNotNull(resources1, "resources");
            // Example: a 1920 px screen gives 1920 + 1920 / 4 = 2400. The quarter uses integer
            // division, so 1921 px also gives a quarter of 480.
            this.positionOfStatusOffScreen = (float) (screenHeight + resources1.getDisplayMetrics().heightPixels / 4);
            CardView offscreenLabel = (CardView) this.findCachedView(R.id.statusLabel);
            // The label is parked below the screen until slideStatusLabel brings it up.
            offscreenLabel.setY(this.positionOfStatusOffScreen);

            Log.i("Target", "Source pos = " + this.positionOfStatusOffScreen);
            Log.i("Target", "Destination pos = " + this.positionOfStatusLabel);
        }
    }

    /**
     * Hides Next, the navigator, Previous, the timer, the map button and Submit; the button row
     * itself is left as it is.
     */
    private void hideViews() {
        CardView nextView = (CardView) this.findCachedView(R.id.next);
        Intrinsics.checkExpressionValueIsNotNull(nextView, "next");
        nextView.setVisibility(View.GONE);

        RecyclerView recyclerView = (RecyclerView) this.findCachedView(R.id.recyclerView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView");
        recyclerView.setVisibility(View.GONE);

        CardView previous = (CardView) this.findCachedView(R.id.previous);
        Intrinsics.checkExpressionValueIsNotNull(previous, "previous");
        previous.setVisibility(View.GONE);

        TextView timerView = (TextView) this.findCachedView(R.id.timer);
        Intrinsics.checkExpressionValueIsNotNull(timerView, "timer");
        timerView.setVisibility(View.GONE);

        ImageView questionMap = (ImageView) this.findCachedView(R.id.questionMap);
        Intrinsics.checkExpressionValueIsNotNull(questionMap, "questionMap");
        questionMap.setVisibility(View.GONE);

        ImageView submit = (ImageView) this.findCachedView(R.id.submit);
        Intrinsics.checkExpressionValueIsNotNull(submit, "submit");
        submit.setVisibility(View.GONE);
    }

    /*
     * Refresh the page on changing state
     */
    private void refreshPager() {
        // The steps run in order: notify the adapter, select the resume page, show the controls,
        // build the navigation, reset the question start time, then start the timer. It throws if
        // the pager adapter was never created.
        PagerAdapter pagerAdapter = this.questionPagerAdapter;
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
            ViewPager vpager = (ViewPager) this.findCachedView(R.id.viewPager);
            vpager.setCurrentItem(this.currentQuestionPosition);
            this.showViews();
            this.setupNavigation();
            this.timestampOfQuestionStart = new Date().getTime();
            this.startTimer();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
            throw null;
        }
    }

    /**
     * Builds a horizontal navigator with one circle per question, selects and scrolls to the
     * current one, and wires page changes and the Previous and Next buttons.
     */
    private void setupNavigation() {
        RecyclerView recyclerView = (RecyclerView) this.findCachedView(R.id.recyclerView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Sized by count only, so 20 questions give 20 circles, and a new adapter is made on each
        // call.
        this.questionNavigatorAdapter = new CircleAdapter(this, this.questionsList.size());
        CircleAdapter questionNavigatorAdapter = this.questionNavigatorAdapter;
        if (questionNavigatorAdapter != null) {
            questionNavigatorAdapter.setListener(this);
            RecyclerView recycler2 = (RecyclerView) this.findCachedView(R.id.recyclerView);
            recycler2.setAdapter(this.questionNavigatorAdapter);
            questionNavigatorAdapter = this.questionNavigatorAdapter;
            if (questionNavigatorAdapter != null) {
                questionNavigatorAdapter.setSelectedPosition(this.currentQuestionPosition);
                ((RecyclerView) this.findCachedView(R.id.recyclerView)).scrollToPosition(this.currentQuestionPosition);

                ViewPager viewPager = (ViewPager) this.findCachedView(R.id.viewPager);
                viewPager.addOnPageChangeListener(new PageChangeListener(this));

                ((CardView) this.findCachedView(R.id.previous)).setOnClickListener(new PreviousClickListener(this));
                ((CardView) this.findCachedView(R.id.next)).setOnClickListener(new NextClickListener(this));
                CardView previous = (CardView) this.findCachedView(R.id.previous);
                Intrinsics.checkExpressionValueIsNotNull(previous, "previous");
                // Previous starts hidden here. updateNavButtons shows it again for any position
                // past 0, here for the page the test resumes at.
                previous.setVisibility(View.GONE);
                this.updateNavButtons(this.currentQuestionPosition);

                return;
            }
            Intrinsics.throwNpe();
            throw null;
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    /**
     * Shows everything hideViews hid, then hides the button row when auto-next is on and shows it
     * otherwise.
     */
    private void showViews() {
        CardView nextView = (CardView) this.findCachedView(R.id.next);
        Intrinsics.checkExpressionValueIsNotNull(nextView, "next");
        nextView.setVisibility(View.VISIBLE);

        RecyclerView recyclerView = (RecyclerView) this.findCachedView(R.id.recyclerView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView");
        recyclerView.setVisibility(View.VISIBLE);

        CardView previous = (CardView) this.findCachedView(R.id.previous);
        Intrinsics.checkExpressionValueIsNotNull(previous, "previous");
        previous.setVisibility(View.VISIBLE);

        TextView timerView = (TextView) this.findCachedView(R.id.timer);
        Intrinsics.checkExpressionValueIsNotNull(timerView, "timer");
        timerView.setVisibility(View.VISIBLE);

        ImageView questionMap = (ImageView) this.findCachedView(R.id.questionMap);
        Intrinsics.checkExpressionValueIsNotNull(questionMap, "questionMap");
        questionMap.setVisibility(View.VISIBLE);

        ImageView submit = (ImageView) this.findCachedView(R.id.submit);
        Intrinsics.checkExpressionValueIsNotNull(submit, "submit");
        submit.setVisibility(View.VISIBLE);
        if (this.areButtonsBlocked) {
            LinearLayout buttonsLin = (LinearLayout) this.findCachedView(R.id.buttons);
            Intrinsics.checkExpressionValueIsNotNull(buttonsLin, "buttons");
            buttonsLin.setVisibility(View.GONE);
        } else {
            LinearLayout buttonsLin = (LinearLayout) this.findCachedView(R.id.buttons);
            Intrinsics.checkExpressionValueIsNotNull(buttonsLin, "buttons");
            buttonsLin.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Passes timePerQuestion and a 1000 ms interval to QuestionTimer and keeps the started timer
     * so onDestroy can cancel it.
     */
    private void startTimer() {
        questionTimer = new QuestionTimer(this, this.timePerQuestion, 1000L).start();
    }

    /**
     * Looks an id up once and reuses the view after that, creating the map on first use. A missing
     * id stores null, and because get then returns null, the next call looks it up again.
     */
    public View findCachedView(int id) {
        if (this.cacheOfViews == null) {
            this.cacheOfViews = new HashMap();
        }

        View view = (View) this.cacheOfViews.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.cacheOfViews.put(id, view);
        }

        return view;
    }

}
