/*
 * Shows a leaderboard for one question set and the current user's place in it. onCreate rebuilds
 * an ExamResultStore from the arguments that RankingCompanion.getInstance stores. The first
 * onCreateView shows a loader and reads the set's Firestore document. ScoreListener fills the
 * shared scores list and calls back through refreshRanking, while ErrorListener logs a failed
 * read. bindRanking then sorts the list with ScoreComparator (higher score first, earlier
 * timestamp on ties), works out the user's rank and hands the list to a LeaderboardAdapter. The
 * static accessors exist so that the two listeners in this package can reach private state.
 */
package com.torteria.examhelper.ui.summary.ranking;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.torteria.examhelper.R;
import com.torteria.examhelper.adapter.LeaderboardAdapter;
import com.torteria.examhelper.model.UserInfo;
import com.torteria.examhelper.model.User;
import com.torteria.examhelper.ui.ExamBaseFragment;
import com.torteria.examhelper.util.ExamResultStore;
import com.torteria.examhelper.util.HtmlUtils;
import com.torteria.examhelper.util.SessionManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;
import java.util.logging.Logger;

public final class RankingFragment extends ExamBaseFragment {
    /**
     * Factory used to build the fragment with its argument bundle; its constructor is private, so
     * this instance is the only one.
     */
    public static final RankingCompanion companion = new RankingCompanion();
    private View rootView;
    /**
     * The caller's own result from the arguments; ScoreListener puts it first in the list, ahead
     * of the fetched entries.
     */
    private UserInfo myScore;
    private ExamResultStore firestoreManager;
    /**
     * Cleared in releaseViews when it is not null.
     */
    private HashMap viewCache;
    private final Logger logger = Logger.getLogger(RankingFragment.class.getSimpleName());
    /**
     * Filled by ScoreListener and sorted in place by bindRanking; the adapter is given this same
     * list object.
     */
    private ArrayList<UserInfo> scores = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any missing argument makes requireNonNull throw here, so the fragment must be created
        // through RankingCompanion.getInstance, whose keys match these.
        Bundle arguments = Objects.requireNonNull(getArguments());
        Parcelable parcelable = Objects.requireNonNull(arguments.getParcelable("my"));
        myScore = (UserInfo) parcelable;
        String userId = Objects.requireNonNull(arguments.getString("use"));
        String subject = Objects.requireNonNull(arguments.getString("sub"));
        String setId = Objects.requireNonNull(arguments.getString("set"));
        boolean notSeries = arguments.getBoolean("is");
        // The store is built from the four argument values and supplies the path of the set
        // document read in loadScores.
        firestoreManager = new ExamResultStore(userId, subject, setId, notSeries);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_gloabal, container, false);
        // The score list is a field, so it can outlive a view rebuild. A new fetch starts only
        // while the list is empty; otherwise the kept list is bound to the new view.
        if (scores.isEmpty()) {
            ImageView loader = (ImageView) rootView.findViewById(R.id.loader);
            LinearLayout content = (LinearLayout) rootView.findViewById(R.id.content);
            showLoader(loader, content);
            loadScores();
        } else {
            bindRanking();
        }
        return rootView;
    }

    /**
     * Without a connection no request is made, and the view stays in the loading state set by
     * onCreateView.
     */
    private void loadScores() {
        FragmentActivity activity = Objects.requireNonNull(getActivity());
        if (!HtmlUtils.Companion.hasInternet(activity)) {
            return;
        }

        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        // The complete listener runs on success and on failure. ScoreListener returns early on
        // failure, and the failure listener logs it, so each outcome is handled once.
        firestore.document(firestoreManager.getSetDocPath())
                .get().addOnCompleteListener(new ScoreListener(this))
                .addOnFailureListener(new ErrorListener(this));
    }

    /**
     * Runs after a fetch or on a view rebuild. The activity check covers a callback that arrives
     * after the fragment has detached.
     */
    private void bindRanking() {
        if (getActivity() == null) {
            return;
        }

        ImageView loader = (ImageView) rootView.findViewById(R.id.loader);
        LinearLayout content = (LinearLayout) rootView.findViewById(R.id.content);
        hideLoader(loader, content);
        // Sorting comes before the rank search, so the rank is the position in ranked order. For
        // example, scores 9, 8 and 7 with the user at 8 give rank 2.
        Collections.sort(scores, ScoreComparator.INSTANCE);
        User user = SessionManager.instance.getUser(Objects.requireNonNull(getActivity()));
        int rank = 0;

        // The rank is the position of the current user in the sorted list.
        for (UserInfo score : scores) {
            rank++;
            // The loop stops at the first matching id, so at most one entry is marked active.
            if (Objects.equals(score.getUserId(), user.getId())) {
                score.setActive(true);
                break;
            }
        }
        TextView rankView = (TextView) rootView.findViewById(R.id.rank);
        rankView.setText("Your rank : " + rank);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(Objects.requireNonNull(getActivity())));
        RecyclerView adapterView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        FragmentActivity activity = Objects.requireNonNull(getActivity());
        adapterView.setAdapter(new LeaderboardAdapter(activity, scores));
    }

    /**
     * Package-level access to private state for ScoreListener and ErrorListener, which hold a
     * reference to this fragment.
     */
    public static final ArrayList getScores(RankingFragment fragment) {
        return fragment.scores;
    }

    public static final Logger getLogger(RankingFragment fragment) {
        return fragment.logger;
    }

    public static final UserInfo getMyScore(RankingFragment fragment) {
        return fragment.myScore;
    }

    /**
     * Entry point ScoreListener uses once it has rebuilt the list.
     */
    public static final void refreshRanking(RankingFragment fragment) {
        fragment.bindRanking();
    }

    /**
     * Clears the view cache only when one has been created.
     */
    @Override
    public void releaseViews() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass teardown, each time the view is destroyed.
        releaseViews();
    }

    public static final class RankingCompanion {
        private RankingCompanion() {
        }

        /**
         * Packs the five values under the keys that onCreate reads back. A key changed here must
         * also be changed there, or onCreate throws.
         */
        public final RankingFragment getInstance(UserInfo score, String userid, String subject, String setId,
                                                 boolean notSeries) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("my", score);
            bundle.putString("use", userid);
            bundle.putString("sub", subject);
            bundle.putString("set", setId);
            bundle.putBoolean("is", notSeries);
            RankingFragment fragment = new RankingFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
