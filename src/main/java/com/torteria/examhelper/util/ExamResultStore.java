/*
 * Saves a user's exam progress and scores to Cloud Firestore. The constructor builds two document
 * paths from the user id, subject and set number, in either the test tree or the series tree. One
 * is a per-user document holding status and answers; the other is a per-set document mapping user
 * ids to scores. activate creates the user document with set, and saveTestItems and deactivate
 * later change it with update, which Firestore rejects when the document does not exist. So
 * activate has to run first.
 */
package com.torteria.examhelper.util;

import com.torteria.examhelper.model.Question;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public final class ExamResultStore {
    private final String userDocPath;
    private final String setDocPath;
    private final String subject;
    private final String userId;
    private final String testId;
    private final Logger logger;
    private final com.google.firebase.firestore.FirebaseFirestore firestore;

    public final Logger getLogger() {
        return this.logger;
    }

    public final String getUserDocPath() {
        return this.userDocPath;
    }

    public final String getSetDocPath() {
        return this.setDocPath;
    }

    /**
     * Builds one field per question, keyed by its position counting up from fromNumber; for
     * example, fromNumber 5 with three questions gives keys 5, 6 and 7. A null question still uses
     * up its number, so its key is left out and later keys keep their places.
     */
    public final void saveTestItems(int fromNumber, Question... testItems) {
        Map scoreMap = new HashMap();

        for(Question question : testItems)
        {
            // The type is added as a third colon-separated part only when present, so a value
            // reads either option:timestamp:type or option:timestamp.
            if(question!=null&&question.getType()!=null)
            scoreMap.put(String.valueOf(fromNumber), question.getSelectedOption() + ":" + question.getTimestamp()+":"+question.getType());
            else if(question!=null)
                scoreMap.put(String.valueOf(fromNumber), question.getSelectedOption() + ":" + question.getTimestamp());
            ++fromNumber;

        }


        // update merges these fields into the user document and leaves status and earlier answers
        // in place.
        this.firestore.document(this.userDocPath).update(scoreMap).addOnSuccessListener(new AddItemsSuccessListener(this)).addOnFailureListener(new AddItemsFailureListener(this));
    }

    public final void activate() {
        Map statusMap = new HashMap();
        // set replaces the whole user document, so calling activate again drops any answers saved
        // before.
        statusMap.put("status", 1);
        this.firestore.document(this.userDocPath).set(statusMap).addOnSuccessListener(new ActivateSuccessListener(this)).addOnFailureListener(new ActivateFailureListener(this));
    }

    public final void deactivate() {
        Map statusMap = new HashMap();
        statusMap.put("status", 0);
        // update changes only status and keeps the saved answers.
        this.firestore.document(this.userDocPath).update(statusMap).addOnSuccessListener(new SetStatusSuccessListener(this)).addOnFailureListener(new SetStatusFailureListener(this));
    }

    // Default-argument form: bit 8 of the mask means hasForum was not given and falls back to false.
    public static void addScore(ExamResultStore store, String username, float score, long timeTaken, boolean hasForum, int mask, Object unused) {
        // For example, mask 8 passes false whatever hasForum holds, while mask 0 passes hasForum
        // through.
        store.addScore(username, score, timeTaken, (mask & 8) != 0 ? false : hasForum);
    }

    public final void addScore(String username, float score, long timeTaken,boolean hasForum) {
        this.logger.info("Adding score to : "+this.setDocPath);
        Map scoreMap = new HashMap();
        // Each user gets one entry in the set document, its value joined with semicolons; username
        // u, score 7.5 and time 90 give u;7.5;90.
        scoreMap.put(this.userId, username + ';' + score + ';' + timeTaken);
        // With hasForum, set replaces the whole set document with this one entry. Without it,
        // update adds or overwrites only this user's field and fails if the set document does not
        // exist yet.
        if (hasForum)
            this.firestore.document(this.setDocPath).set(scoreMap).addOnSuccessListener(new ScoreSuccessListener(this)).addOnFailureListener(new ScoreFailureListener(this));
        else
            this.firestore.document(this.setDocPath).update(scoreMap).addOnSuccessListener(new ScoreUpdateSuccessListener(this)).addOnFailureListener(new ScoreUpdateFailureListener(this));


    }

    /** Names the test and practice screens save answers by. */
    public final void saveQuestions(int fromNumber, Question... testItems) {
        saveTestItems(fromNumber, testItems);
    }

    public final void saveQuestion(int fromNumber, Question testItem) {
        saveTestItems(fromNumber, testItem);
    }

    /** Name the summary screen saves a score by. */
    public final void submitScore(String username, float score, long timeTaken, boolean hasForum) {
        addScore(username, score, timeTaken, hasForum);
    }

    public static void submitScore$default(ExamResultStore store, String username, float score, long timeTaken, boolean hasForum, int mask, Object unused) {
        // Follows the same mask rule as the static addScore, so bit 8 again makes hasForum false.
        addScore(store, username, score, timeTaken, hasForum, mask, unused);
    }

    public ExamResultStore(String userid, String subject, Object setNo, boolean isTest) {
        this.userId = userid;
        this.subject = subject;
        // setNo is joined as text, so subject math and set 3 give the test id math3.
        this.testId = subject + setNo;
        this.logger = Logger.getLogger(ExamResultStore.class.getSimpleName());
        this.firestore = com.google.firebase.firestore.FirebaseFirestore.getInstance();
        // isTest picks the tree: for user u1 the paths become test/users/u1/math3 and test/math3,
        // or the same paths under series.
        if (isTest) {
            this.userDocPath = "test/users/" + this.userId + '/' + this.testId;
            this.setDocPath = "test/" + this.testId;
        } else {
            this.userDocPath = "series/users/" + this.userId + '/' + this.testId;
            this.setDocPath = "series/" + this.testId;
        }

    }

    // Default-argument form: bit 8 of the mask means isTest was not given and falls back to true.
    public ExamResultStore(String userid, String subject, Object setNo, boolean isTest, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // For example, mask 8 gives a test-tree store even when false was passed.
        this(userid, subject, setNo, (mask & 8) != 0 ? true : isTest);
    }

}
