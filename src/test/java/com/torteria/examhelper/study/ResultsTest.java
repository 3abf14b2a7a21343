/*
 * Tests the end of a quiz set. finish turns the set's server questions into Question objects with
 * chosen picks and times, stores them in TemporaryTestDb, and opens SummaryActivity. That activity
 * scores the answers and writes the result into the Firestore document named "test/" plus the test
 * name and set id. The tests read the Score, Analysis and Global fragments from the activity's
 * fragment manager, open ReviewActivity from the Score tab and page through its ViewPager, and
 * read the reports the server received through reflection. The main looper is idled after each
 * step that posts work, so views are bound before they are read.
 */
package com.torteria.examhelper.study;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torteria.examhelper.Language;
import com.torteria.examhelper.R;
import com.torteria.examhelper.database.TemporaryTestDb;
import com.torteria.examhelper.model.CourseItem;
import com.torteria.examhelper.model.Question;
import com.torteria.examhelper.model.User;
import com.torteria.examhelper.testsupport.Backend;
import com.torteria.examhelper.testsupport.Wait;
import com.torteria.examhelper.testsupport.Users;
import com.torteria.examhelper.ui.review.ReviewActivity;
import com.torteria.examhelper.ui.summary.SummaryActivity;
import com.torteria.examhelper.ui.summary.analysis.AnalysisFragment;
import com.torteria.examhelper.ui.summary.ranking.RankingFragment;
import com.torteria.examhelper.ui.summary.score.ScoreFragment;
import com.torteria.examhelper.util.ApiModule;
import com.torteria.examhelper.util.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A finished quiz set's results (SummaryActivity with its Score, Analysis and Global tabs) and their
 * review (ReviewActivity from the Score tab), after the answers were stored in TemporaryTestDb the
 * way TestActivity stores them and the summary was opened with TestActivity's extras.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultsTest {

    private Application app;

    @Before
    public void setUp() {
        Backend.ensureStarted();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    @Config(qualifiers = "w360dp-h1000dp")
    public void resultsAreScoredSentToTheRankingAndRanked() throws Exception {
        User user = Users.signIn(app, "Meera Results", "");
        // other users' results on this set, as their devices wrote them: one ties with this user's
        // score in less time, one in more
        float score = 1 - 1 / 3F;
        // Each entry maps a user id to "name;score;milliseconds". bala ties in 30 s, under this
        // user's 60 s, and chitra ties in 90 s, over it.
        Map<String, Object> others = new HashMap<>();
        others.put("u-asha", "asha;2.0;50000");
        others.put("u-bala", "bala;" + score + ";30000");
        others.put("u-chitra", "chitra;" + score + ";90000");
        // Written before finish, so the summary adds this user's result to a document that already
        // holds three entries.
        FirebaseFirestore.getInstance().document("test/Mathematics1").set(others);
        // question 1 right, question 2 wrong, question 3 not answered
        SummaryActivity summary = finish("1", 2, 1, -1);

        ScoreFragment scores = fragment(summary, ScoreFragment.class);
        // Each line shows count × weight; wrong answers weigh -1/3 and unanswered ones 0.
        assertEquals(": 3 x 1", text(scores, R.id.total));
        assertEquals(": 1 x 1", text(scores, R.id.correct));
        assertEquals(": 1 x (-1/3)", text(scores, R.id.wrong));
        assertEquals(": 1 x 0", text(scores, R.id.not));
        assertEquals(": 0.67", text(scores, R.id.score));
        // the score went to the set's ranking document beside the others
        Map<String, Object> ranking = FirebaseFirestore.getInstance().document("test/Mathematics1").get().getResult().getData();
        // 60000 ms is the sum of finish's 20, 30 and 10 s. The score part is the float's own
        // string form, matching the entries written above.
        assertEquals(user.getUsername() + ";" + score + ";60000", ranking.get(user.getId()));
        // Four entries, the three others plus this user's keyed by user id, show that nothing was
        // overwritten.
        assertEquals(4, ranking.size());

        TabLayout tabs = summary.findViewById(R.id.tabLayout);
        assertEquals("Score", tabs.getTabAt(0).getText());
        assertEquals("Analysis", tabs.getTabAt(1).getText());
        assertEquals("Global", tabs.getTabAt(2).getText());
        // Analysis: the overall row first
        RecyclerView table = fragment(summary, AnalysisFragment.class).requireView().findViewById(R.id.recyclerView);
        Wait.until("analysis table", () -> table.getChildCount() > 0);
        View overall = table.getChildAt(0);
        assertEquals("Overall", text(overall, R.id.subject));
        // Overall row: total, correct, incorrect and not answered, which are 3, 1, 1 and 1.
        assertEquals("3 1 1 1", text(overall, R.id.totalQ) + " " + text(overall, R.id.correctQ) + " "
                + text(overall, R.id.incorrectQ) + " " + text(overall, R.id.naQ));

        tabs.getTabAt(2).select();
        RankingFragment global = fragment(summary, RankingFragment.class);
        // The rank text is filled asynchronously, so the test waits for its prefix before
        // comparing.
        Wait.until("ranking", () -> text(global, R.id.rank).startsWith("Your rank"));
        // by score, then by time: asha, bala, this user, ..., chitra
        assertEquals("Your rank : 3", text(global, R.id.rank));
        RecyclerView rows = global.requireView().findViewById(R.id.recyclerView);
        // Waits until at least the four ranked rows are laid out.
        Wait.until("leaderboard", () -> rows.getChildCount() >= 4);
        assertEquals("asha", text(rows.getChildAt(0), R.id.name));
        assertEquals("bala", text(rows.getChildAt(1), R.id.name));
        assertEquals(user.getUsername(), text(rows.getChildAt(2), R.id.name));
        assertEquals("3", text(rows.getChildAt(2), R.id.rank));
        assertEquals("chitra", text(rows.getChildAt(rows.getChildCount() - 1), R.id.name));
        // Counts the visible prize marks across all rows: exactly one, and it is on this user's
        // third row.
        int marked = 0;
        for (int i = 0; i < rows.getChildCount(); i++) {
            marked += rows.getChildAt(i).findViewById(R.id.prize).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        assertEquals(1, marked);
        assertEquals(View.VISIBLE, rows.getChildAt(2).findViewById(R.id.prize).getVisibility());
        // back from the Score tab, the Global tab's new view shows the kept ranking
        tabs.getTabAt(0).select();
        idle();
        tabs.getTabAt(2).select();
        idle();
        assertEquals("Your rank : 3", text(global, R.id.rank));
    }

    @Test
    public void aLongRankingWithExactTiesIsRanked() throws Exception {
        Users.signIn(app, "Tanvi Ties", "");
        // 31 others who all took the same minute: every other one scored 2, the rest tie with this user
        Map<String, Object> others = new LinkedHashMap<>();
        for (int i = 0; i < 31; i++) {
            // Even i (0, 2, …, 30) gives 16 users at 2.0 and odd i gives 15 at 0.67. All took
            // 60000 ms, the same as this user.
            others.put("u-" + i, "user" + i + ";" + (i % 2 == 0 ? 2F : 1 - 1 / 3F) + ";60000");
        }
        FirebaseFirestore.getInstance().document("test/Mathematics1").set(others);
        SummaryActivity summary = finish("1", 2, 1, -1);
        ((TabLayout) summary.findViewById(R.id.tabLayout)).getTabAt(2).select();
        RankingFragment global = fragment(summary, RankingFragment.class);
        Wait.until("ranking", () -> text(global, R.id.rank).startsWith("Your rank"));
        // the 16 who scored 2, then this user ahead of the ties
        assertEquals("Your rank : 17", text(global, R.id.rank));
    }

    @Test
    public void reviewMarksEachAnswerAndReportsTheQuestion() throws Exception {
        Users.signIn(app, "Rahul Review", "");
        // The language is saved before the review opens, since ReviewActivity starts in the saved
        // language (see the Hindi test).
        SessionManager.instance.setLanguage(app, Language.ENGLISH);
        // set 2 asks questions 4, 5, 1: review pages and the report follow that order
        ReviewActivity review = review(finish("2", 2, 1, -1));
        ViewPager pager = review.findViewById(R.id.viewPager);

        View first = page(review).requireView();
        assertEquals("Q. What is the square root of 144?", text(first, R.id.question));
        assertEquals(app.getString(R.string.correct), text(first, R.id.status));
        assertEquals("12 \u00d7 12 = 144", text(first, R.id.solText));
        // The correct option always gets the plain fill, so option 2's fill also marks it as the
        // right answer.
        assertEquals(R.drawable.option_item_background_fill, background(first, R.id.option2));

        review.findViewById(R.id.next).performClick();
        idle();
        // next advances the pager by exactly one page.
        assertEquals(1, pager.getCurrentItem());
        View second = page(review).requireView();
        assertEquals(app.getString(R.string.incorrect), text(second, R.id.status));
        // the pick red, the right option green
        assertEquals(R.drawable.option_item_background_fill_red, background(second, R.id.option1));
        assertEquals(R.drawable.option_item_background_fill, background(second, R.id.option3));

        // Report on question 2: the server gets the set's name and number and the question's number in the set
        int before = reports().size();
        review.findViewById(R.id.report).performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        // The option with id two is what sends err_type "2".
        report.findViewById(R.id.two).performClick();
        assertEquals(app.getString(R.string.we_appreciates_your_feedback), ShadowToast.getTextOfLatestToast());
        Wait.until("report_error", () -> reports().size() > before);
        JsonObject sent = reports().get(reports().size() - 1);
        assertEquals("Mathematics", sent.get("test_name").getAsString());
        assertEquals("2", sent.get("set_no").getAsString());
        // q_id is the page position in the set, 2 here, not the server id of that question, which
        // is 5.
        assertEquals("2", sent.get("q_id").getAsString());
        assertEquals("2", sent.get("err_type").getAsString());
        assertEquals("If x + 7 = 15, what is x?", sent.get("title").getAsString());

        review.findViewById(R.id.next).performClick();
        idle();
        View third = page(review).requireView();
        assertEquals(app.getString(R.string.not_answered), text(third, R.id.status));
        assertEquals("Q. What is 12 \u00d7 8?", text(third, R.id.question));
        // An unanswered question still marks its correct option, option 2 here.
        assertEquals(R.drawable.option_item_background_fill, background(third, R.id.option2));
    }

    @Test
    public void firstScoreOfASetStartsItsRankingDocument() throws Exception {
        User user = Users.signIn(app, "Farah First", "");
        // set 2 (questions 4, 5, 1): all three wrong
        SummaryActivity summary = finish("2", 1, 1, 1);
        // Three wrong answers at -1/3 each give -1.00.
        assertEquals(": -1.00", text(fragment(summary, ScoreFragment.class), R.id.score));
        assertEquals(": 3 x (-1/3)", text(fragment(summary, ScoreFragment.class), R.id.wrong));
        Map<String, Object> ranking = FirebaseFirestore.getInstance().document("test/Mathematics2").get().getResult().getData();
        // Set 2 had no ranking document, so the summary creates one holding only this user's
        // entry, with -1.0 as the float's string form.
        assertEquals(1, ranking.size());
        assertEquals(user.getUsername() + ";-1.0;60000", ranking.get(user.getId()));
    }

    @Test
    public void reviewOpensInTheSavedLanguageAndSwitches() throws Exception {
        Users.signIn(app, "Hari Hindi", "");
        SessionManager.instance.setLanguage(app, Language.HINDI);
        ReviewActivity review = review(finish("1", 2, 1, -1));
        assertEquals("Q. 12 \u00d7 8 \u0915\u093f\u0924\u0928\u093e \u0939\u0948?", text(page(review).requireView(), R.id.question));
        // switch_lang flips the shown page from the saved Hindi to English without leaving it.
        review.findViewById(R.id.switch_lang).performClick();
        idle();
        assertEquals("Q. What is 12 \u00d7 8?", text(page(review).requireView(), R.id.question));
    }

    // helpers

    /**
     * Stores the set's questions from the server with these picks (1-based, -1 for none) and 20, 30,
     * 10 s spent, as TestActivity does on submit, and opens the summary with TestActivity's extras.
     */
    private SummaryActivity finish(String setId, int... picks) throws Exception {
        // Text fields of the response are Base64-encoded and decoded below; image fields and
        // numbers are read as they are.
        JsonObject body = ApiModule.instance.provideApiService(app).getQuestions(setId, "maths").execute().body();
        ArrayList<Question> list = new ArrayList<>();
        long[] spent = {20_000, 30_000, 10_000};
        for (JsonElement element : body.getAsJsonArray("questions")) {
            JsonObject item = element.getAsJsonObject();
            String[] en = new String[4], hi = new String[4], images = new String[4];
            for (int i = 0; i < 4; i++) {
                en[i] = decode(item, "op" + (i + 1) + "_en");
                hi[i] = decode(item, "op" + (i + 1) + "_hi");
                images[i] = item.get("op" + (i + 1) + "_img").getAsString();
            }
            // The setter names differ from the JSON keys: setHints takes the Hindi options,
            // setAnswers the option images, setNote the Hindi question, setExplanation the
            // question image, setImageUrl the solution and setSequence the solution type.
            Question question = new Question(item.get("id").getAsInt(), decode(item, "question_en"), item.get("correct").getAsInt(), en);
            question.setHints(hi);
            question.setAnswers(images);
            question.setNote(decode(item, "question_hi"));
            question.setExplanation(item.get("q_image").getAsString());
            question.setImageUrl(item.get("solution").getAsString());
            question.setSequence(item.get("sol_type").getAsInt());
            // picks and spent are indexed by the number of questions already added. A set with
            // more questions than picks, or more than three questions, throws
            // ArrayIndexOutOfBoundsException.
            question.setSelectedOption(picks[list.size()]);
            question.setTimestamp(spent[list.size()]);
            list.add(question);
        }
        TemporaryTestDb db = new TemporaryTestDb(app);
        // Cleared first so that questions from an earlier finish are not scored again.
        db.clear();
        db.saveAll(list);
        // The CourseItem's test name and set id name the ranking document: "Mathematics" with "1"
        // or "2".
        Intent intent = new Intent(app, SummaryActivity.class)
                .putExtra("update", true)
                .putExtra("set", new CourseItem(setId, "Set " + setId, 4, "Mathematics", "maths"))
                .putExtra("res_path", "quiz/maths");
        SummaryActivity summary = Robolectric.buildActivity(SummaryActivity.class, intent).setup().get();
        idle();
        return summary;
    }

    /** The Score tab's Review button: the ReviewActivity it starts. */
    private ReviewActivity review(SummaryActivity summary) {
        fragment(summary, ScoreFragment.class).requireView().findViewById(R.id.review).performClick();
        Intent intent = shadowOf(summary).getNextStartedActivity();
        assertEquals(ReviewActivity.class.getName(), intent.getComponent().getClassName());
        ReviewActivity review = Robolectric.buildActivity(ReviewActivity.class, intent).setup().get();
        idle();
        return review;
    }

    /** The error reports the backend stand-in has received (its own state, read through the system class loader). */
    private static List<JsonObject> reports() {
        try {
            // Loaded through the system class loader because the server's classes live outside
            // Robolectric's sandbox loader. The static running field holds the instance, its api
            // field holds the state, and reports is a list inside that state.
            Class<?> server = Class.forName("backend.Server", true, ClassLoader.getSystemClassLoader());
            Field running = server.getDeclaredField("running");
            running.setAccessible(true);
            Object instance = running.get(null);
            Field api = server.getDeclaredField("api");
            api.setAccessible(true);
            Object state = api.get(instance);
            Field reports = state.getClass().getDeclaredField("reports");
            reports.setAccessible(true);
            List<JsonObject> copies = new ArrayList<>();
            // Copies while holding the state's lock, so the list cannot change mid-copy. Each
            // entry is reparsed from its string form, so nothing returned is shared with the
            // server's classes.
            synchronized (state) {
                for (Object report : (List<?>) reports.get(state)) {
                    copies.add(JsonParser.parseString(report.toString()).getAsJsonObject());
                }
            }
            return copies;
        } catch (ReflectiveOperationException e) {
            // Any missing class or field surfaces as an IllegalStateException that fails the test.
            throw new IllegalStateException(e);
        }
    }

    private static String decode(JsonObject item, String key) {
        return new String(Base64.decode(item.get(key).getAsString(), Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Returns the first fragment of that type the manager holds. If none exists, for example a
        // tab not yet created, it fails with AssertionError.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The page on screen. */
    private static Fragment page(ReviewActivity review) {
        ViewPager pager = review.findViewById(R.id.viewPager);
        // For the current position, instantiateItem hands back the fragment already in the pager
        // rather than building a new one.
        return (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
    }

    private static int background(View page, int option) {
        View view = page.findViewById(option);
        assertNotNull(view.getBackground());
        // Compares the drawable resource the background was inflated from, as Robolectric's shadow
        // records it.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private static void idle() {
        // Runs every task posted to the main looper, so bindings and page changes finish before
        // the views are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Fragment fragment, int id) {
        return text(fragment.requireView(), id);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
