/*
 * Decides what to submit once SummaryActivity.saveScore has fetched the set document. A score goes
 * through ExamResultStore only when isUpdate is true; otherwise the snapshot data is just logged.
 * The document state changes only the final flag: true when the document has no data, and the
 * default value when it already has data.
 */
package com.torteria.examhelper.ui.summary;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.torteria.examhelper.util.ExamResultStore;

import java.util.Map;

final class ScoreSaveListener implements OnSuccessListener<DocumentSnapshot> {
    final SummaryActivity activity;
    final boolean isUpdate;
    final float score;
    final long totalTime;

    @Override public final void onSuccess(DocumentSnapshot task) {
        Map<String, Object> data = task.getData();
        SummaryActivity.getLogger(activity).info(String.valueOf(data));
        // getData returns null when the fetched document does not exist.
        if (data == null) {
            if (isUpdate) {
                ExamResultStore firestoreManager = SummaryActivity.getFirestoreManager(activity);
                // A missing username throws here, inside the success callback, and no score is
                // submitted.
                String profileImage = SummaryActivity.getCurrentUser(activity).getUsername();
                if (profileImage == null) {
                    throw new NullPointerException();
                }

                firestoreManager.submitScore(profileImage, score, totalTime, true);
            }
        } else if (isUpdate) {
            ExamResultStore firestoreManager = SummaryActivity.getFirestoreManager(activity);
            String profileImage = SummaryActivity.getCurrentUser(activity).getUsername();
            if (profileImage == null) {
                throw new NullPointerException();
            }

            // Mask 8 leaves the last argument at its default value
            ExamResultStore.submitScore$default(firestoreManager, profileImage, score, totalTime, false, 8, null);
        }

    }

    ScoreSaveListener(SummaryActivity activity, boolean isUpdate, float score, long totalTime) {
        this.activity = activity;
        this.isUpdate = isUpdate;
        this.score = score;
        this.totalTime = totalTime;
    }
}
