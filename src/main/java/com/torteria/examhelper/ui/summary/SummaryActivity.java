/*
 * Shows the result screen after a test. onCreate reads the course set, result path and series flag
 * from the intent, and sends a user who is not signed in to ReviewActivity instead. For a
 * signed-in user it scores the questions held in TemporaryTestDb, tries to save the score through
 * ScoreSaveListener and SaveErrorListener, and builds the user's leaderboard entry. Only after
 * that does it fill a three-tab pager. The static getters give the listeners read access to the
 * private state that onCreate sets up.
 */
package com.torteria.examhelper.ui.summary;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.firestore.FirebaseFirestore;
import com.torteria.examhelper.R;
import com.torteria.examhelper.database.TemporaryTestDb;
import com.torteria.examhelper.model.CourseItem;
import com.torteria.examhelper.model.Question;
import com.torteria.examhelper.model.UserInfo;
import com.torteria.examhelper.model.User;
import com.torteria.examhelper.ui.InjectableBaseActivity;
import com.torteria.examhelper.ui.review.ReviewActivity;
import com.torteria.examhelper.ui.summary.analysis.AnalysisFragment;
import com.torteria.examhelper.ui.summary.ranking.RankingFragment;
import com.torteria.examhelper.ui.summary.score.ScoreFragment;
import com.torteria.examhelper.util.Analytics;
import com.torteria.examhelper.util.SessionManager;
import com.torteria.examhelper.util.ExamResultStore;
import com.torteria.examhelper.util.HtmlUtils;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.logging.Logger;

public final class SummaryActivity extends InjectableBaseActivity {
    /**
     * Created lazily by findCachedView; maps each view id to the view found for it.
     */
    private HashMap viewCache;
    private final Logger logger = Logger.getLogger(getClass().getSimpleName());
    private ArrayList<Question> list;
    /**
     * Created only for a signed-in user, so it stays null on the review path; ScoreSaveListener
     * submits through it.
     */
    private ExamResultStore firestoreManager;
    private User currentUser;
    private UserInfo leaderBoardItem;
    private CourseItem set;
    private String resPath = "";
    /**
     * The inverse of the "series" extra. An absent extra reads as false, so notSeries then ends up
     * true.
     */
    private boolean notSeries = true;

    /**
     * These static accessors let the listener classes read fields that are otherwise private.
     */
    public static final User getCurrentUser(SummaryActivity activity) {
        return activity.currentUser;
    }

    public static final ExamResultStore getFirestoreManager(SummaryActivity activity) {
        return activity.firestoreManager;
    }

    public static final UserInfo getLeaderBoardItem(SummaryActivity activity) {
        return activity.leaderBoardItem;
    }

    public static final Logger getLogger(SummaryActivity activity) {
        return activity.logger;
    }

    public static final String getResPath(SummaryActivity activity) {
        return activity.resPath;
    }

    public static final CourseItem getSet(SummaryActivity activity) {
        return activity.set;
    }

    public static final boolean isNotSeries(SummaryActivity activity) {
        return activity.notSeries;
    }

    /**
     * The adapter is set first, so setupWithViewPager builds one tab per page, titled by
     * getPageTitle.
     */
    private final void setupViewPager() {
        ViewPager viewPager = (ViewPager)findCachedView(R.id.viewPager);
        viewPager.setAdapter(new SummaryActivity.SummaryPagerAdapter());
        ((TabLayout)findCachedView(R.id.tabLayout)).setupWithViewPager((ViewPager)findCachedView(R.id.viewPager));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_summary);
        setSupportActionBar((Toolbar)findCachedView(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            throw new NullPointerException();
        }

        actionBar.setTitle(this.getString(R.string.summary));
        actionBar = getSupportActionBar();
        if (actionBar == null) {
            throw new NullPointerException();
        }

        actionBar.setDisplayHomeAsUpEnabled(true);
        Intent intent = this.getIntent();
        // Required extras are "set" (a CourseItem) and "res_path". If either one, or the extras
        // bundle itself, is missing, onCreate throws NullPointerException.
        Bundle arguments = intent.getExtras();
        if (arguments == null) {
            throw new NullPointerException();
        }

        Parcelable parcelable = arguments.getParcelable("set");
        if (parcelable == null) {
            throw new NullPointerException();
        }

        this.set = (CourseItem)parcelable;
        String resPath = arguments.getString("res_path");
        if (resPath == null) {
            throw new NullPointerException();
        }

        this.resPath = resPath;
        this.notSeries = !arguments.getBoolean("series");
        // Without a signed-in user the answers can only be reviewed
        if (SessionManager.instance.getLoggedInUser(this) == null) {
            // ReviewActivity gets the result path, the subject as "name" and the set id as "set".
            // finish then removes this screen, so Back does not return to it.
            intent = new Intent(this, ReviewActivity.class);
            intent.putExtra("res_path", this.resPath);
            intent.putExtra("name", this.set.getSubject());
            intent.putExtra("set", this.set.getId());
            this.startActivity(intent);
            this.finish();
        } else {
            this.currentUser = SessionManager.instance.getUser(this);
            String userId = this.currentUser.getId();
            String subject = this.set.getSubject();
            String setId = this.set.getId();
            boolean notSeries = this.notSeries;
            // The store is keyed by user id, subject, set id and the series flag, the same values
            // the ranking tab receives.
            this.firestoreManager = new ExamResultStore(userId, subject, setId, notSeries);
            this.list = (new TemporaryTestDb(this)).getAll();
            this.list.size();
            long totalTime = 0L;
            int correct = 0;
            int wrong = 0;
            // A question counts as correct when its selected option equals getPoints, as neither
            // when it is -1, and as wrong otherwise, including a null selection. Example: 6
            // correct, 3 wrong and 1 at -1 give 6 - 3 / 3.0 = 5.0; 0 correct and 3 wrong give
            // -1.0.
            for (Question q : this.list) {
                Integer selectedOption = q.getSelectedOption();
                int answer = q.getPoints();
                if (selectedOption == null || selectedOption.intValue() != answer) {
                    selectedOption = q.getSelectedOption();
                    // -1 marks an unanswered question, which is not counted as wrong
                    if (selectedOption == null || selectedOption.intValue() != -1) {
                        ++wrong;
                    }
                } else {
                    ++correct;
                }

                totalTime += q.getTimestamp();
            }

            // Each wrong answer costs a third of a mark
            float score = correct - wrong / 3.0F;
            // "update" (false when absent) sets the isUpdate flag passed on and decides whether a
            // test-completed analytics event is sent with the subject, user id and user name. The
            // Firestore read in saveScore starts in both cases.
            if (arguments.getBoolean("update")) {
                this.saveScore(score, totalTime, true);
                Analytics.Companion instance = Analytics.instance;
                String setName = this.set.getName();
                String testId = this.set.getId();
                Pair[] properties = new Pair[3];
                properties[0] = new Pair<>("Subject", this.set.getSubject());
                properties[1] = new Pair<>("userid", this.currentUser.getId());
                properties[2] = new Pair<>("username", this.currentUser.getName());
                instance.trackTestCompleted(setName, testId, properties);
            } else {
                this.saveScore(score, totalTime, false);
            }

            // The leaderboard entry uses the locally computed score and time, so the ranking tab
            // gets it even when saving is skipped or still running. A null username throws before
            // the pager is set up.
            userId = this.currentUser.getId();
            String profileImage = this.currentUser.getUsername();
            if (profileImage == null) {
                throw new NullPointerException();
            }

            this.leaderBoardItem = new UserInfo(userId, profileImage, score, totalTime);
            this.setupViewPager();
        }
    }

    /**
     * Without a connection nothing is saved or queued. Otherwise the set document at getSetDocPath
     * is read asynchronously while onCreate carries on, and ScoreSaveListener or SaveErrorListener
     * handles the result.
     */
    private final void saveScore(float score, long totalTime, boolean isUpdate) {
        if (HtmlUtils.Companion.hasInternet(this)) {
            FirebaseFirestore firestore = FirebaseFirestore.getInstance();
            firestore.document(this.firestoreManager.getSetDocPath()).get().addOnSuccessListener(new ScoreSaveListener(this, isUpdate, score, totalTime)).addOnFailureListener(new SaveErrorListener(this));
        }
    }

    /**
     * Looks each id up once and reuses the view after that. A null from findViewById is stored as
     * well, and because get then returns null, the lookup is simply repeated next time.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Three fixed pages whose count and labels come from titles. FragmentPagerAdapter calls
     * getItem only when it has no fragment for a position yet.
     */
    public final class SummaryPagerAdapter extends FragmentPagerAdapter {
        private final String[] titles = new String[]{"Score", "Analysis", "Global"};

        @Override
        public int getCount() {
            return this.titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is the score page and 1 the analysis page. Any other position gets the
            // ranking page, built from the user's leaderboard entry and the store keys.
            if (position == 0) {
                return ScoreFragment.companion.newInstance(SummaryActivity.this.resPath, SummaryActivity.this.set.getSubject(), SummaryActivity.this.set.getId());
            } else if (position == 1) {
                return new AnalysisFragment();
            } else {
                UserInfo leaderBoardItem = SummaryActivity.this.leaderBoardItem;
                String userId = SummaryActivity.this.currentUser.getId();
                String subject = SummaryActivity.this.set.getSubject();
                String setId = SummaryActivity.this.set.getId();
                boolean notSeries = SummaryActivity.this.notSeries;
                return RankingFragment.companion.getInstance(leaderBoardItem, userId, subject, setId, notSeries);
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles[position];
        }

        /**
         * As a non-static inner class, the adapter reads the activity's fields when getItem runs,
         * and it uses the activity's support FragmentManager.
         */
        public SummaryPagerAdapter() {
            super(SummaryActivity.this.getSupportFragmentManager());
        }
    }
}
