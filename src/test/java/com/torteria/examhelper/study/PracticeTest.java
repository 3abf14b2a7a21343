/*
 * Robolectric tests of timed practice on set 1 of the "ssc" series, opened with the extras
 * SeriesSetActivity passes. setUp reads the series from getSeriesNames, and open builds
 * PracticeActivity and waits until the intro shows Start. Tests reach the on-screen page through
 * the ViewPager, confirm dialogs, and advance the main looper to move the countdown. They read
 * saved progress from the Firestore document for the user and set, and stored answers from
 * TemporaryTestDb. The failure test builds the package-private QuestionsCallback by reflection and
 * feeds it a failure and a server error directly.
 */
package com.torteria.examhelper.study;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torteria.examhelper.R;
import com.torteria.examhelper.database.TemporaryTestDb;
import com.torteria.examhelper.model.CourseItem;
import com.torteria.examhelper.model.ExamSet;
import com.torteria.examhelper.model.Question;
import com.torteria.examhelper.model.User;
import com.torteria.examhelper.testsupport.Backend;
import com.torteria.examhelper.testsupport.Wait;
import com.torteria.examhelper.testsupport.Users;
import com.torteria.examhelper.ui.series.PracticeActivity;
import com.torteria.examhelper.ui.series.practice.PracticeFragment;
import com.torteria.examhelper.ui.summary.SummaryActivity;
import com.torteria.examhelper.ui.test.question.QuestionFragment;
import com.torteria.examhelper.util.ApiModule;

import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Timed practice of a free series set (PracticeActivity with PracticeFragment, then the question
 * pages), opened with the extras SeriesSetActivity passes: questions from series_questions, progress
 * in the Firestore stand-in, and SummaryActivity for the series at the end.
 */
@RunWith(RobolectricTestRunner.class)
public class PracticeTest {

    private Application app;
    /**
     * The "ssc" series, loaded again before each test and used for the intent extras and the
     * questions call.
     */
    private ExamSet ssc;

    @Before
    public void setUp() throws Exception {
        Backend.ensureStarted();
        app = RuntimeEnvironment.getApplication();
        ssc = series("ssc");
    }

    @Test
    public void freeSetRunsFromItsInstructionsToTheSummary() {
        User user = Users.signIn(app, "Pooja Practice", "");
        PracticeActivity practice = open();
        // The series instructions are loaded into the WebView unchanged.
        assertEquals(ssc.getInstructions(), shadowOf((WebView) practice.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);
        // With no saved progress the resume button stays hidden.
        assertEquals(View.GONE, practice.findViewById(R.id.resume).getVisibility());
        practice.findViewById(R.id.start).performClick();
        idle();
        assertEquals(View.VISIBLE, practice.findViewById(R.id.timer).getVisibility());
        // The countdown starts at the full 10 minutes.
        assertEquals("10:00", text(practice, R.id.timer));

        // question 1 of 3: the right answer (option 3), then on to question 2, which saves it
        option(practice, 3);
        practice.findViewById(R.id.next).performClick();
        idle();
        // Moving to the next question saves progress: status 1, and key "1" holding the chosen
        // option 3, a number and Quant.
        Map<String, Object> progress = document(user);
        assertEquals(1L, progress.get("status"));
        assertTrue(String.valueOf(progress.get("1")), String.valueOf(progress.get("1")).matches("3:\\d+:Quant"));

        // Submit asks for confirmation before finishing the set.
        practice.findViewById(R.id.submit).performClick();
        confirm();
        Intent summary = shadowOf(practice).getNextStartedActivity();
        assertEquals(SummaryActivity.class.getName(), summary.getComponent().getClassName());
        assertTrue(summary.getBooleanExtra("update", false));
        assertTrue(summary.getBooleanExtra("series", false));
        // res_path is "series/" followed by the series path, here ssc.
        assertEquals("series/ssc", summary.getStringExtra("res_path"));
        CourseItem set = summary.getParcelableExtra("set");
        assertEquals("1", set.getId());
        assertEquals("SSC Practice Series", set.getSubject());
        assertTrue(practice.isFinishing());
        // After submit the saved status returns to 0.
        assertEquals(0L, document(user).get("status"));
        // All three questions are stored, and the first keeps the option chosen.
        List<Question> stored = new TemporaryTestDb(app).getAll();
        assertEquals(3, stored.size());
        assertEquals(Integer.valueOf(3), stored.get(0).getSelectedOption());

        // the submitted set opens on "Analysis", which goes straight to its summary
        PracticeActivity again = open();
        TextView analysis = again.findViewById(R.id.resume);
        assertEquals(View.VISIBLE, analysis.getVisibility());
        assertEquals(again.getString(R.string.analysis), analysis.getText().toString());
        // On a submitted set the resume button reads Analysis and opens the summary with update
        // false.
        analysis.performClick();
        Intent review = shadowOf(again).getNextStartedActivity();
        assertEquals(SummaryActivity.class.getName(), review.getComponent().getClassName());
        assertFalse(review.getBooleanExtra("update", true));
        assertEquals(Integer.valueOf(3), new TemporaryTestDb(app).getAll().get(0).getSelectedOption());
    }

    @Test
    public void closedSetResumesAtTheLastAnswerWithTheTimeLeft() throws Exception {
        User user = Users.signIn(app, "Ravi Resume", "");
        // The controller is kept so the first activity can be paused, stopped and destroyed after
        // closing.
        ActivityController<PracticeActivity> first = Robolectric.buildActivity(PracticeActivity.class, intent()).setup();
        PracticeActivity practice = awaitIntro(first.get());
        practice.findViewById(R.id.start).performClick();
        idle();
        option(practice, 3);
        // a second on question 1
        Thread.sleep(1100);
        practice.findViewById(R.id.next).performClick();
        idle();
        option(practice, 1);
        practice.findViewById(R.id.next).performClick();
        idle();
        // After two moves the screen is on question 3 of 3, so the next button reads Finish.
        assertEquals(practice.getString(R.string.finish), text(practice, R.id.nextText));
        practice.findViewById(R.id.close).performClick();
        confirm();
        assertTrue(practice.isFinishing());
        first.pause().stop().destroy();
        // Three fields, consistent with status plus the two answered questions.
        assertEquals(3, document(user).size());

        // saved progress: "Start" now warns that it would be erased, "Resume" goes on
        PracticeActivity again = open();
        again.findViewById(R.id.start).performClick();
        Dialog warning = ShadowDialog.getLatestDialog();
        assertEquals(again.getString(R.string.start_again_with_erase), ((TextView) warning.findViewById(R.id.message)).getText().toString());
        // Declining the warning keeps the saved progress, so Resume stays available.
        warning.findViewById(R.id.negative).performClick();
        assertEquals(View.VISIBLE, again.findViewById(R.id.resume).getVisibility());
        again.findViewById(R.id.resume).performClick();
        idle();
        // back at question 2, the last one answered, with its answer and less than the full 10 minutes
        assertEquals(1, ((ViewPager) again.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(Integer.valueOf(1), QuestionFragment.getTestItem((QuestionFragment) current(again)).getSelectedOption());
        String timer = text(again, R.id.timer);
        // Timer text is zero-padded MM:SS, so string order matches time order; the time left must
        // be under 10:00 and over 09:50.
        assertTrue(timer, timer.compareTo("10:00") < 0 && timer.compareTo("09:50") > 0);
    }

    @Test
    public void aQuestionsRequestThatFailsClosesTheSetWithAnError() throws Exception {
        Users.signIn(app, "Nisha Network", "");
        // no reply at all, as without network
        PracticeActivity practice = open();
        // The failure is given straight to the callback, so no real request is made.
        questionsCallback(practice).onFailure(questionsCall(), new IOException("no network"));
        idle();
        assertEquals(app.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
        assertTrue(practice.isFinishing());

        // a server error, which has no body
        ShadowToast.reset();
        PracticeActivity again = open();
        // A 500 response with an empty body, so the callback has no JSON to read.
        questionsCallback(again).onResponse(questionsCall(), Response.error(500, ResponseBody.create(null, "")));
        idle();
        assertEquals(app.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
        assertTrue(again.isFinishing());
    }

    @Test
    public void countdownTurnsRedUnderFiveMinutesAndSubmitsAtZero() {
        Users.signIn(app, "Tara Timer", "");
        PracticeActivity practice = open();
        practice.findViewById(R.id.start).performClick();
        idle();
        TextView timer = practice.findViewById(R.id.timer);
        // Idling 4:59 of the 10:00 leaves 05:01.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5).minusSeconds(1));
        assertEquals("05:01", timer.getText().toString());
        // At 05:01 the red background is not yet set.
        assertTrue(timer.getBackground() == null || shadowOf(timer.getBackground()).getCreatedFromResId() != R.drawable.timer_background_red);

        // under 5 minutes: red, and blinking (hidden on each tick, shown 500 ms later)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("04:59", timer.getText().toString());
        assertEquals(R.drawable.timer_background_red, shadowOf(timer.getBackground()).getCreatedFromResId());
        // Each tick hides the timer; it reappears 500 ms later.
        assertEquals(View.GONE, timer.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, timer.getVisibility());

        // at zero the status label slides in and, 2 s later, the set is submitted
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertEquals("00:00", timer.getText().toString());
        // At zero nothing is started yet; the submit follows 2 s later.
        assertNull(shadowOf(practice).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent summary = shadowOf(practice).getNextStartedActivity();
        assertEquals(SummaryActivity.class.getName(), summary.getComponent().getClassName());
        assertTrue(summary.getBooleanExtra("update", false));
        assertTrue(practice.isFinishing());
    }

    // helpers

    /** A test series as the Test series tab's TestsCallback reads it from "tests". */
    private ExamSet series(String path) throws Exception {
        // Walks the "tests" array and returns the first entry whose path matches.
        for (JsonElement item : ApiModule.instance.provideApiService(app).getSeriesNames("1.1.2").execute().body().getAsJsonArray("tests")) {
            ExamSet series = new Gson().fromJson(item, ExamSet.class);
            if (path.equals(series.getPath())) {
                return series;
            }
        }
        // Fails setUp when the series list has no entry for the path.
        throw new AssertionError("no series " + path);
    }

    /** What SeriesSetActivity starts for set 1. */
    private Intent intent() {
        // The series travels as a parcelable ExamSet and the set number as the int 1.
        return new Intent(app, PracticeActivity.class).putExtra("series", ssc).putExtra("set", 1);
    }

    private PracticeActivity open() {
        return awaitIntro(Robolectric.buildActivity(PracticeActivity.class, intent()).setup().get());
    }

    /** Waits for series_questions and the saved state: the instructions and Start are shown. */
    private static PracticeActivity awaitIntro(PracticeActivity practice) {
        // Start becomes visible only after the questions and the saved state have both loaded.
        Wait.until("instructions", () -> {
            View start = practice.findViewById(R.id.start);
            return start != null && start.getVisibility() == View.VISIBLE;
        });
        return practice;
    }

    /** The intro page's own series_questions callback, as PracticeFragment enqueues it. */
    @SuppressWarnings("unchecked")
    private static Callback<JsonObject> questionsCallback(PracticeActivity practice) throws Exception {
        // QuestionsCallback is not public, so it is built by reflection through its
        // PracticeFragment constructor; the page on screen must be that fragment.
        java.lang.reflect.Constructor<?> constructor = Class.forName("com.torteria.examhelper.ui.series.practice.QuestionsCallback")
                .getDeclaredConstructor(PracticeFragment.class);
        constructor.setAccessible(true);
        return (Callback<JsonObject>) constructor.newInstance(current(practice));
    }

    private Call<JsonObject> questionsCall() {
        // The call is only passed to the callback as an argument and is never executed.
        return ApiModule.instance.provideApiService(app).fetchSeriesQuestions(1, ssc.getQuestionsPerSet(), ssc.getPath(), ssc.getOptionCount());
    }

    /** This user's saved progress on set 1. */
    private Map<String, Object> document(User user) {
        // The path joins the user id with the set name and number; getResult assumes the task has
        // already completed.
        return FirebaseFirestore.getInstance().document("series/users/" + user.getId() + "/SSC Practice Series1").get().getResult().getData();
    }

    private static Fragment current(PracticeActivity practice) {
        ViewPager pager = practice.findViewById(R.id.viewPager);
        // instantiateItem returns the fragment already added for the current position, so this is
        // the page on screen.
        return (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
    }

    /** Taps option n (1-based) of the question on screen. */
    private static void option(PracticeActivity practice, int n) {
        int[] ids = {R.id.option1, R.id.option2, R.id.option3, R.id.option4, R.id.option5};
        // n is 1-based: n = 3 picks ids[2], option3.
        current(practice).requireView().findViewById(ids[n - 1]).performClick();
        assertEquals(Integer.valueOf(n), QuestionFragment.getTestItem((QuestionFragment) current(practice)).getSelectedOption());
    }

    /** "Yes" on the confirmation the app shows. */
    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.positive).performClick();
        // Runs the work the click posted, such as starting the next screen.
        idle();
    }

    private static void idle() {
        // Runs every main-looper task due now without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(PracticeActivity practice, int id) {
        return ((TextView) practice.findViewById(id)).getText().toString();
    }
}
