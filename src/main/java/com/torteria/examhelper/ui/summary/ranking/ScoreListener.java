/*
 * Turns the Firestore set document into ranking entries. It clears the fragment's score list and
 * adds the user's own result first. Then it parses each document field and triggers the fragment's
 * rebind through refreshRanking.
 */
package com.torteria.examhelper.ui.summary.ranking;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.torteria.examhelper.model.UserInfo;

import kotlin.text.StringsKt;

import java.util.List;
import java.util.Map;
import java.util.Objects;

final class ScoreListener implements OnCompleteListener<DocumentSnapshot> {
    final RankingFragment fragment;

    @Override
    public final void onComplete(Task<DocumentSnapshot> task) {
        // The task can finish after the fragment has left its activity. A failed read is left to
        // ErrorListener.
        if (fragment.getActivity() == null || !task.isSuccessful()) {
            return;
        }
        DocumentSnapshot result = Objects.requireNonNull(task.getResult());
        Map<String, Object> map = result.getData();
        // Logs the snapshot itself before any parsing.
        RankingFragment.getLogger(fragment).info(String.valueOf(task.getResult()));
        if (map != null) {
            // Clearing first means a repeated completion rebuilds the list instead of appending
            // duplicates.
            RankingFragment.getScores(fragment).clear();
            RankingFragment.getScores(fragment).add(RankingFragment.getMyScore(fragment));

            for (Map.Entry<String, Object> entry : map.entrySet()) {
                try {
                    String key = entry.getKey();
                    // Each value is split on ";" into three parts: a string, a float and a long.
                    // For example, key "u1" with value "abc;8.5;42" becomes UserInfo("u1", "abc",
                    // 8.5f, 42L). Too few parts, a bad number or a null value throws, and that
                    // entry is skipped.
                    List<String> values = StringsKt.split(entry.getValue().toString(), new String[]{";"}, false, 0);
                    UserInfo user = new UserInfo(key, values.get(0), Float.parseFloat(values.get(1)),
                            Long.parseLong(values.get(2)));
                    RankingFragment.getScores(fragment).add(user);
                } catch (Exception ignore) {
                    // Entries that cannot be parsed are skipped.
                }
            }
        }

        // Runs even when the document has no data, so the view still leaves its loading state with
        // whatever the list holds.
        RankingFragment.refreshRanking(fragment);
    }

    ScoreListener(RankingFragment fragment) {
        this.fragment = fragment;
    }
}
