/*
 * Drives the quiz screens through Robolectric: the levels list, a set on the test screen from its
 * instructions through its questions to submission, and the bookmarks screen. Assertions cover
 * views, started intents, dialogs, the user's Firestore document and the rows in TemporaryTestDb.
 * Every activity is built by start(), which hands its controller to the Started rule. open() and
 * begin() rebuild the extras the levels screen passes and wait for the instructions or the first
 * question. Helpers reach the ViewPager's current fragment through its adapter, idle() drains the
 * main looper, and the timer tests move the looper clock with idleFor.
 */
package com.torteria.examhelper.main;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torteria.examhelper.Language;
import com.torteria.examhelper.R;
import com.torteria.examhelper.database.TemporaryTestDb;
import com.torteria.examhelper.model.CourseItem;
import com.torteria.examhelper.model.ExamTest;
import com.torteria.examhelper.model.Question;
import com.torteria.examhelper.model.User;
import com.torteria.examhelper.testsupport.Backend;
import com.torteria.examhelper.testsupport.Started;
import com.torteria.examhelper.testsupport.Users;
import com.torteria.examhelper.testsupport.Wait;
import com.torteria.examhelper.ui.BookmarksActivity;
import com.torteria.examhelper.ui.summary.SummaryActivity;
import com.torteria.examhelper.ui.test.TestActivity;
import com.torteria.examhelper.ui.test.intro.TestIntroFragment;
import com.torteria.examhelper.ui.test.question.QuestionFragment;
import com.torteria.examhelper.ui.testlevels.TestLevelsActivity;
import com.torteria.examhelper.util.ApiModule;
import com.torteria.examhelper.util.SessionManager;

import org.junit.Before;
import org.junit.Rule;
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
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 10, jobs 1, 2 and 5: a Quiz subject's levels (TestLevelsActivity, opened with the subject the
 * Quiz tab passes), taking one of its sets (TestActivity, opened with the extras the levels pass)
 * against the backend stand-in and the Firestore stand-in, and the bookmarks screen (opened as the
 * home screen's toolbar opens it); then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /**
     * start() passes every ActivityController it builds to this rule through add, so each activity
     * a test opens is registered here.
     */
    @Rule
    public final Started started = new Started();
    private Application app;

    @Before
    public void setUp() {
        // Runs before every test so that the API calls made by subject(), and those the screens
        // make, reach a running Backend.
        Backend.ensureStarted();
        app = RuntimeEnvironment.getApplication();
    }


    @Test
    public void levelsGroupTheSetsOrShowOneTabPerSectionAndASetOpensTheTest() throws Exception {
        // The extra is the ExamTest exactly as subject() parses it from the "subjects" array.
        TestLevelsActivity maths = start(TestLevelsActivity.class, new Intent(app, TestLevelsActivity.class).putExtra("subject", subject("maths")));
        assertEquals("Mathematics", maths.getSupportActionBar().getTitle().toString());
        assertEquals(View.GONE, maths.findViewById(R.id.tabLayout).getVisibility());
        RecyclerView grid = maths.findViewById(R.id.recyclerView);
        // 4 sets: Level 1 holds two, Level 2 the other two
        assertEquals(6, grid.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition returns null until a row is laid out, so row() is
        // called only after all six children exist.
        Wait.until("grid laid out", () -> grid.getChildCount() == 6);
        assertEquals("Level 1", text(row(grid, 0), R.id.level));
        assertEquals("2", text(row(grid, 2), R.id.name));
        assertEquals("Level 2", text(row(grid, 3), R.id.level));
        // Headers span both grid columns and sets take one: position 0 (a header) spans 2,
        // position 4 (set 3) spans 1.
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) grid.getLayoutManager()).getSpanSizeLookup();
        assertEquals(2, spans.getSpanSize(0));
        assertEquals(1, spans.getSpanSize(4));
        // Position 4 is set 3 in the layout above, so the intent's set extra must carry id "3".
        row(grid, 4).performClick();
        Intent test = shadowOf(maths).getNextStartedActivity();
        assertEquals(TestActivity.class.getName(), test.getComponent().getClassName());
        CourseItem set = test.getParcelableExtra("set");
        assertEquals("3", set.getId());
        assertEquals("Set 3", set.getName());
        assertEquals("Mathematics", set.getSubject());
        assertEquals("maths", set.getPath());
        // res_path is the subject's res path, "quiz/maths" here, and no header extra is passed
        // because this subject has no sections.
        assertEquals("quiz/maths", test.getStringExtra("res_path"));
        assertFalse(test.hasExtra("header"));

        // a subject with sections: one tab per section, each with its own range of sets
        TestLevelsActivity reasoning = start(TestLevelsActivity.class, new Intent(app, TestLevelsActivity.class).putExtra("subject", subject("reasoning")));
        // With sections the single grid is hidden, and the ViewPager holds one page per section
        // instead.
        assertEquals(View.GONE, reasoning.findCachedViewById(R.id.recyclerView).getVisibility());
        TabLayout tabs = reasoning.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Verbal", tabs.getTabAt(0).getText().toString());
        assertEquals("Non-verbal", tabs.getTabAt(1).getText().toString());
        ViewPager pager = reasoning.findViewById(R.id.viewPager);
        pager.setCurrentItem(1);
        // idle() lets the pager create and attach the second section's fragment before its view is
        // read.
        idle();
        RecyclerView section = current(pager).requireView().findViewById(R.id.recyclerView);
        // The Non-verbal section has three items: its "Level 1" header and sets 3 and 4, so row 2
        // is set 4.
        Wait.until("section laid out", () -> section.getChildCount() == 3);
        assertEquals("Level 1", text(row(section, 0), R.id.level));
        assertEquals("3", text(row(section, 1), R.id.name));
        row(section, 2).performClick();
        Intent sectionTest = shadowOf(reasoning).getNextStartedActivity();
        assertEquals("4", ((CourseItem) sectionTest.getParcelableExtra("set")).getId());
        assertEquals("quiz/reasoning", sectionTest.getStringExtra("res_path"));
        // In a section, the section's full name goes along as the header extra.
        assertEquals("Non-verbal reasoning", sectionTest.getStringExtra("header"));
    }

    @Test
    public void aSetRunsFromItsInstructionsThroughItsQuestionsToTheSummary() throws Exception {
        // A signed-in user makes progress go to that user's Firestore document, and the saved
        // English setting makes the questions open in English.
        User user = Users.signIn(app, "Kavya Quiz", "");
        SessionManager.instance.setLanguage(app, Language.ENGLISH);
        TestActivity test = open("maths", 1, null);
        assertEquals("Set 1", text(test, R.id.name));
        // The instructions are HTML loaded into the WebView, read back from its shadow's last
        // loadDataWithBaseURL call.
        String instructions = shadowOf((WebView) intro(test).findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(instructions, instructions.contains("Subject: Mathematics") && instructions.contains("Time: 5 minutes"));
        // Resume stays hidden while nothing is saved for this set, and the timer stays hidden
        // until Start.
        assertEquals(View.GONE, intro(test).findViewById(R.id.resume).getVisibility());
        assertEquals(View.GONE, test.findViewById(R.id.timer).getVisibility());

        intro(test).findViewById(R.id.start).performClick();
        idle();
        // The five-minute limit from the instructions shows as "05:00" once the set starts.
        assertEquals("05:00", text(test, R.id.timer));
        assertEquals(View.VISIBLE, test.findViewById(R.id.submit).getVisibility());
        assertEquals("Q. What is 12 \u00d7 8?", text(page(test).requireView(), R.id.question));
        // Starting writes status 1 to the document; submitting sets it back to 0, as checked after
        // the summary opens.
        assertEquals(1L, document(user).get("status"));

        // the right answer, then on: the page change saves it
        option(test, 2);
        test.findViewById(R.id.next).performClick();
        idle();
        assertEquals(1, ((ViewPager) test.findViewById(R.id.viewPager)).getCurrentItem());
        // The answer to question 1 is stored under key "1" as the option number, a colon and
        // digits, for example "2:" followed by a number.
        assertTrue(String.valueOf(document(user).get("1")), String.valueOf(document(user).get("1")).matches("2:\\d+"));
        // Question 2 is answered but not left, so only the submit can save it under key "2".
        option(test, 1);

        test.findViewById(R.id.submit).performClick();
        // ShadowDialog.getLatestDialog returns the confirmation that submit just opened.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(test.getString(R.string.submit_confirm_text), text(ask.findViewById(R.id.message)));
        ask.findViewById(R.id.positive).performClick();
        idle();
        Intent summary = shadowOf(test).getNextStartedActivity();
        assertEquals(SummaryActivity.class.getName(), summary.getComponent().getClassName());
        // update=true marks a fresh submission; the Analysis path later in this class opens the
        // summary with update=false.
        assertTrue(summary.getBooleanExtra("update", false));
        assertEquals("1", ((CourseItem) summary.getParcelableExtra("set")).getId());
        assertEquals("quiz/maths", summary.getStringExtra("res_path"));
        assertTrue(test.isFinishing());
        Map<String, Object> saved = document(user);
        assertEquals(0L, saved.get("status"));
        assertTrue(String.valueOf(saved.get("2")).startsWith("1:"));
        // TemporaryTestDb keeps all three questions with their picks in order, and -1 for question
        // 3, which was never answered.
        List<Question> stored = new TemporaryTestDb(app).getAll();
        assertEquals(3, stored.size());
        assertEquals(Integer.valueOf(2), stored.get(0).getSelectedOption());
        assertEquals(Integer.valueOf(1), stored.get(1).getSelectedOption());
        assertEquals(Integer.valueOf(-1), stored.get(2).getSelectedOption());
    }

    @Test
    public void aQuestionBookmarkedInATestShowsInBookmarksWithItsSolution() throws Exception {
        // With nothing bookmarked yet, the tip shows and the Next and language-switch controls are
        // hidden.
        BookmarksActivity empty = start(BookmarksActivity.class, new Intent(app, BookmarksActivity.class));
        assertEquals(View.VISIBLE, empty.findViewById(R.id.txt_tip_bookmark).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.next).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.switch_lang).getVisibility());

        // in a test, questions 1 and 3 (the one with a figure) are bookmarked
        TestActivity test = begin("maths", 1, null);
        page(test).requireView().findViewById(R.id.bookmark).performClick();
        // resId reads which drawable resource the bookmark icon was made from: the green icon
        // means it is bookmarked.
        assertEquals(R.drawable.ic_bookmark_green, resId(((ImageView) page(test).requireView().findViewById(R.id.bookmark)).getDrawable()));
        // question 2 is bookmarked and un-bookmarked again
        ((ViewPager) test.findViewById(R.id.viewPager)).setCurrentItem(1);
        idle();
        page(test).requireView().findViewById(R.id.bookmark).performClick();
        // A second tap undoes the first, so only questions 1 and 3 stay bookmarked and the
        // bookmarks pager later counts 2.
        page(test).requireView().findViewById(R.id.bookmark).performClick();
        assertEquals(R.drawable.ic_bookmark, resId(((ImageView) page(test).requireView().findViewById(R.id.bookmark)).getDrawable()));
        ((ViewPager) test.findViewById(R.id.viewPager)).setCurrentItem(2);
        idle();
        page(test).requireView().findViewById(R.id.bookmark).performClick();

        BookmarksActivity bookmarks = start(BookmarksActivity.class, new Intent(app, BookmarksActivity.class));
        assertEquals(View.GONE, bookmarks.findViewById(R.id.txt_tip_bookmark).getVisibility());
        ViewPager pager = bookmarks.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        View first = current(pager).requireView();
        // the saved language (none: Hindi) first
        assertEquals("Q. 12 \u00d7 8 \u0915\u093f\u0924\u0928\u093e \u0939\u0948?", text(first, R.id.question));
        assertEquals(View.GONE, first.findViewById(R.id.solutionLayout).getVisibility());
        // Tapping viewSol reveals the solution and hides the viewSol button itself.
        first.findViewById(R.id.viewSol).performClick();
        assertEquals(View.VISIBLE, first.findViewById(R.id.solutionLayout).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.viewSol).getVisibility());
        assertEquals("12 \u00d7 8 = 96", text(first, R.id.solText));
        // Previous is hidden on the first bookmark and Next's label is hidden on the last, as the
        // next steps check.
        assertEquals(View.GONE, bookmarks.findViewById(R.id.previous).getVisibility());

        bookmarks.findViewById(R.id.next).performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, bookmarks.findViewById(R.id.previous).getVisibility());
        assertEquals(View.GONE, bookmarks.findViewById(R.id.nextText).getVisibility());
        // The activity's language switch redraws the current bookmark in English.
        bookmarks.findViewById(R.id.switch_lang).performClick();
        idle();
        View third = current(pager).requireView();
        assertTrue(text(third, R.id.question).startsWith("Q. The figure shows a right triangle"));
        // its figure comes from the set's own resources, saved with the bookmark
        ImageView figure = third.findViewById(R.id.qImage);
        assertEquals(View.VISIBLE, figure.getVisibility());
        // The figure's drawable arrives after loading, so the test waits for it rather than
        // asserting at once.
        Wait.until("the question's figure", () -> figure.getDrawable() != null);

        bookmarks.findViewById(R.id.previous).performClick();
        idle();
        assertEquals(0, pager.getCurrentItem());
        assertEquals("Q. What is 12 \u00d7 8?", text(current(pager).requireView(), R.id.question));

        // the question map jumps to a bookmark
        ArrayList<View> mapButton = new ArrayList<>();
        // The question-map action is found in the toolbar by its content description, the
        // question_map string.
        bookmarks.findViewById(R.id.toolbar).findViewsWithText(mapButton, bookmarks.getString(R.string.question_map), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        mapButton.get(0).performClick();
        Dialog map = ShadowDialog.getLatestDialog();
        RecyclerView cells = map.findViewById(R.id.recyclerView);
        // The map lists one cell per bookmark, so two cells. Tapping cell 1 must close the dialog
        // and move the pager to 1.
        Wait.until("map laid out", () -> cells.getChildCount() == 2);
        row(cells, 1).findViewById(R.id.text).performClick();
        idle();
        assertFalse(map.isShowing());
        assertEquals(1, pager.getCurrentItem());
    }

    // --- the rules the jobs rest on

    @Test
    public void questionControlsChooseClearMarkAndMoveByStripMapAndButtons() {
        // a guest: nothing goes to the Firestore stand-in, the rest works alike
        TestActivity test = begin("maths", 2, null);
        option(test, 4);
        // Clear resets the pick to -1 and puts option 4 back on the plain option background.
        page(test).requireView().findViewById(R.id.clear).performClick();
        assertEquals(Integer.valueOf(-1), item(test).getSelectedOption());
        assertEquals(R.drawable.option_item_background, resId(page(test).requireView().findViewById(R.id.option4).getBackground()));
        ((CheckBox) page(test).requireView().findViewById(R.id.review)).performClick();
        assertTrue(item(test).isFlagged());
        // Previous is hidden on the first question.
        assertEquals(View.GONE, test.findViewById(R.id.previous).getVisibility());

        // the circle strip: the third circle goes to the last question, whose Next reads Finish
        RecyclerView strip = test.findViewById(R.id.recyclerView);
        Wait.until("strip laid out", () -> strip.getChildCount() == 3);
        // Circle 2 is the third question, the last one in this set.
        row(strip, 2).findViewById(R.id.text).performClick();
        idle();
        ViewPager pager = test.findViewById(R.id.viewPager);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(test.getString(R.string.finish), text(test, R.id.nextText));
        assertEquals(View.VISIBLE, test.findViewById(R.id.previous).getVisibility());
        test.findViewById(R.id.previous).performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(test.getString(R.string.next), text(test, R.id.nextText));
        // Question 2 is answered here, so in the map it shows as solved, while question 1 is
        // flagged with its answer cleared and shows as review-unsolved.
        option(test, 3);

        // the question map: marked-unanswered, answered, and a tap jumps there
        test.findViewById(R.id.questionMap).performClick();
        Dialog map = ShadowDialog.getLatestDialog();
        RecyclerView cells = map.findViewById(R.id.recyclerView);
        Wait.until("map laid out", () -> cells.getChildCount() == 3);
        assertEquals(R.drawable.question_item_review_unsolved, resId(row(cells, 0).findViewById(R.id.text).getBackground()));
        assertEquals(R.drawable.question_item_solved, resId(row(cells, 1).findViewById(R.id.text).getBackground()));
        // Tapping a map cell both closes the dialog and jumps the pager to that question.
        row(cells, 0).findViewById(R.id.text).performClick();
        idle();
        assertFalse(map.isShowing());
        assertEquals(0, pager.getCurrentItem());

        // on the last question Next submits, which asks first
        pager.setCurrentItem(2);
        idle();
        // On the last question, Next submits, which first opens the same confirmation as the
        // submit button.
        test.findViewById(R.id.next).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(test.getString(R.string.submit_confirm_text), text(ask.findViewById(R.id.message)));
        // Declining keeps the activity running.
        ask.findViewById(R.id.negative).performClick();
        assertFalse(test.isFinishing());
        // closing asks too, and leaves without a summary
        test.findViewById(R.id.close).performClick();
        Dialog close = ShadowDialog.getLatestDialog();
        assertEquals(test.getString(R.string.close_confirm_text), text(close.findViewById(R.id.message)));
        close.findViewById(R.id.positive).performClick();
        assertTrue(test.isFinishing());
        // Closing after confirmation finishes the activity without starting the summary.
        assertNull(shadowOf(test).getNextStartedActivity());
    }

    @Test
    public void autoNextHidesTheButtonsAndAPickMovesOn() {
        // With auto-next on, the Previous/Next buttons are hidden and a pick moves to the next
        // question by itself after a short delay.
        SessionManager.instance.setAutoNext(app, true);
        TestActivity test = begin("maths", 1, null);
        assertEquals(View.GONE, test.findViewById(R.id.buttons).getVisibility());
        option(test, 1);
        // The main looper is paused in Robolectric, so the delayed page change runs only when
        // idleFor moves the clock past it; 300 ms is enough here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(1, ((ViewPager) test.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void countdownBlinksInItsLastMinuteAndSubmitsAtZero() {
        Users.signIn(app, "Tarun Timer", "");
        // Set 4's five-minute clock, advanced by 4 minutes less 5 seconds, leaves about 01:05,
        // which matches the "01:0" prefix.
        TestActivity test = begin("maths", 4, null);
        TextView timer = test.findViewById(R.id.timer);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4).minusSeconds(5));
        assertTrue(timer.getText().toString(), timer.getText().toString().startsWith("01:0"));
        // Above one minute the timer has no red background.
        assertTrue(timer.getBackground() == null || resId(timer.getBackground()) != R.drawable.timer_background_red);
        // under a minute: red, and blinking (hidden on each tick, shown 500 ms later)
        secondsUntil(timer, "00:5");
        assertEquals(R.drawable.timer_background_red, resId(timer.getBackground()));
        // Right after a tick the timer is hidden; the 500 ms idle then shows it again.
        assertEquals(View.GONE, timer.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, timer.getVisibility());

        // at zero "time is up" slides in and, 2 s later, the set is submitted
        secondsUntil(timer, "00:00");
        // One second after reaching zero there is no summary yet; two more seconds cover the delay
        // before the automatic submit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(test).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent summary = shadowOf(test).getNextStartedActivity();
        assertEquals(SummaryActivity.class.getName(), summary.getComponent().getClassName());
        assertTrue(summary.getBooleanExtra("update", false));
        assertTrue(test.isFinishing());
    }

    @Test
    public void aClosedSetResumesWithItsAnswersAndTimeLeftAndASubmittedOneOpensItsAnalysis() throws Exception {
        Users.signIn(app, "Rohan Resume", "");
        // Set 3 is used so that this saved progress is separate from the other tests' sets.
        TestActivity first = begin("maths", 3, null);
        option(first, 1);
        // a second on question 1
        Thread.sleep(1100);
        first.findViewById(R.id.next).performClick();
        idle();
        option(first, 4);
        first.findViewById(R.id.next).performClick();
        idle();
        first.findViewById(R.id.close).performClick();
        // The close confirmation is accepted at once, which saves the progress and finishes the
        // activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        assertTrue(first.isFinishing());

        // saved progress: Start warns that it would be erased, Resume goes on
        TestActivity again = open("maths", 3, null);
        View intro = intro(again);
        assertEquals(View.VISIBLE, intro.findViewById(R.id.resume).getVisibility());
        // With saved progress, Start asks before erasing it; declining leaves the saved answers in
        // place.
        intro.findViewById(R.id.start).performClick();
        Dialog warning = ShadowDialog.getLatestDialog();
        assertEquals(again.getString(R.string.start_again_with_erase), text(warning.findViewById(R.id.message)));
        warning.findViewById(R.id.negative).performClick();
        intro.findViewById(R.id.resume).performClick();
        idle();
        // back at question 2, the last one answered, with its answer and less than the full 5 minutes
        assertEquals(1, ((ViewPager) again.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(Integer.valueOf(4), item(again).getSelectedOption());
        String timer = text(again, R.id.timer);
        // "mm:ss" strings of fixed width compare in time order, so for example "04:58" passes,
        // while "05:00" or "04:45" would fail.
        assertTrue(timer, timer.compareTo("05:00") < 0 && timer.compareTo("04:50") > 0);
        again.findViewById(R.id.submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        idle();

        // submitted: "Analysis" goes straight to the summary of the saved answers
        TestActivity done = open("maths", 3, null);
        TextView analysis = intro(done).findViewById(R.id.resume);
        assertEquals(done.getString(R.string.analysis), analysis.getText().toString());
        analysis.performClick();
        Intent summary = shadowOf(done).getNextStartedActivity();
        assertEquals(SummaryActivity.class.getName(), summary.getComponent().getClassName());
        // update=false: the summary shows the saved answers without a new submission.
        assertFalse(summary.getBooleanExtra("update", true));
        // The stored picks are those from the first session, 1 and 4, kept through resume and
        // submit.
        List<Question> stored = new TemporaryTestDb(app).getAll();
        assertEquals(Integer.valueOf(1), stored.get(0).getSelectedOption());
        assertEquals(Integer.valueOf(4), stored.get(1).getSelectedOption());
    }

    @Test
    public void questionsOpenInTheSavedLanguageAndSwitchEachWay() {
        // nothing saved: Hindi, with the section's header shown only in English
        TestActivity hindi = begin("reasoning", 1, "Verbal reasoning");
        View page = page(hindi).requireView();
        assertEquals("Q. \u0935\u093f\u0937\u092e \u0936\u092c\u094d\u0926 \u091a\u0941\u0928\u0947\u0902\u0964", text(page, R.id.question));
        assertEquals("\u0938\u0947\u092c", text(page.findViewById(R.id.option1), R.id.text));
        // The switch is on the question page itself and redraws the question, the options and the
        // header.
        page.findViewById(R.id.switch_lang).performClick();
        assertEquals("Q. Verbal reasoning", text(page, R.id.header));
        assertEquals("Find the odd one out.", text(page, R.id.question));
        assertEquals("Apple", text(page.findViewById(R.id.option1), R.id.text));

        // Once English is saved, questions open in English and the page switch goes the other way.
        SessionManager.instance.setLanguage(app, Language.ENGLISH);
        TestActivity english = begin("maths", 1, null);
        View other = page(english).requireView();
        assertEquals("Q. What is 12 \u00d7 8?", text(other, R.id.question));
        other.findViewById(R.id.switch_lang).performClick();
        assertEquals("Q. 12 \u00d7 8 \u0915\u093f\u0924\u0928\u093e \u0939\u0948?", text(other, R.id.question));
    }

    @Test
    public void aLanguageSwitchRedrawsOnlyItsOwnPage() {
        // set 4: a question with option figures, then one without
        TestActivity test = begin("reasoning", 4, "Non-verbal reasoning");
        View first = page(test).requireView();
        assertEquals(View.VISIBLE, first.findViewById(R.id.option1).findViewById(R.id.image).getVisibility());
        test.findViewById(R.id.next).performClick();
        idle();
        // The pager keeps the neighbouring page alive, so page 1's view still exists while page 2
        // switches language. Its figure must stay visible.
        page(test).requireView().findViewById(R.id.switch_lang).performClick();
        assertEquals(View.VISIBLE, first.findViewById(R.id.option1).findViewById(R.id.image).getVisibility());
    }

    @Test
    public void aQuestionsRequestThatFailsClosesTheSetWithAnError() throws Exception {
        ExamTest maths = subject("maths");
        // The call is built only to be passed to the callback; it is never executed.
        Call<JsonObject> call = ApiModule.instance.provideApiService(app).getQuestions("1", maths.getPath());
        // no reply at all, as without network, then a server error, which has no body
        TestActivity first = open("maths", 1, null);
        // The callback is invoked directly with an IOException, so the failure path runs without
        // any real request failing.
        questionsCallback(first).onFailure(call, new IOException("no network"));
        assertEquals(app.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
        assertTrue(first.isFinishing());
        // The toast is reset so the next assertion sees the toast from the second attempt, not the
        // first.
        ShadowToast.reset();
        TestActivity again = open("maths", 1, null);
        // Response.error with status 500 has no body, which must be handled like a failure: a
        // toast and a finished activity.
        questionsCallback(again).onResponse(call, Response.error(500, ResponseBody.create(null, "")));
        assertEquals(app.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
        assertTrue(again.isFinishing());
    }

    // --- the app's path

    private <T extends FragmentActivity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible; the controller is
        // then registered with the Started rule.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** A Quiz subject as the Quiz tab's SubjectsCallback reads it from "subjects". */
    private ExamTest subject(String path) throws Exception {
        // Each item of "subjects" is parsed into an ExamTest with Gson and matched by path. An
        // unknown path ends in an AssertionError.
        for (JsonElement item : ApiModule.instance.provideApiService(app).getTestNames().execute().body().getAsJsonArray("subjects")) {
            ExamTest subject = new Gson().fromJson(item, ExamTest.class);
            if (path.equals(subject.getPath())) {
                return subject;
            }
        }
        throw new AssertionError("no subject " + path);
    }

    /** TestActivity with the extras TestLevelsActivity (or, with a header, SubTestFragment) passes, at its instructions. */
    private TestActivity open(String path, int set, String header) {
        ExamTest subject;
        // The checked exception from subject() is rethrown as an AssertionError, so open() and its
        // callers need no throws clause.
        try {
            subject = subject(path);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // The CourseItem carries the set number as its id, "Set n" as its name, the subject's
        // count, name and path, and res_path comes from the subject.
        Intent intent = new Intent(app, TestActivity.class)
                .putExtra("set", new CourseItem(String.valueOf(set), "Set " + set, subject.getCount(), subject.getSubject(), subject.getPath()))
                .putExtra("res_path", subject.getResPath());
        if (header != null) {
            intent.putExtra("header", header);
        }
        TestActivity test = start(TestActivity.class, intent);
        // intro() is null until the pager's page has a view, so the wait checks for null before
        // looking for a visible Start button.
        Wait.until("instructions", () -> {
            View start = intro(test) == null ? null : intro(test).findViewById(R.id.start);
            return start != null && start.getVisibility() == View.VISIBLE;
        });
        return test;
    }

    /** Opens the set and starts it: its first question is on screen. */
    private TestActivity begin(String path, int set, String header) {
        TestActivity test = open(path, set, header);
        intro(test).findViewById(R.id.start).performClick();
        idle();
        // Once started, the pager's current page must be a QuestionFragment, no longer the
        // instructions.
        assertTrue(page(test) instanceof QuestionFragment);
        return test;
    }

    /** The instructions page, while the set has not begun. */
    private static View intro(TestActivity test) {
        // Valid only while the instructions page is current; later this returns a question page's
        // view.
        Fragment page = current((ViewPager) test.findViewById(R.id.viewPager));
        return page.getView();
    }

    /** The instructions page's own questions callback, as TestIntroFragment enqueues it. */
    @SuppressWarnings("unchecked")
    private static Callback<JsonObject> questionsCallback(TestActivity test) throws Exception {
        // QuestionsCallback is looked up by name and made accessible through reflection. It is
        // built over the current page, which must still be the TestIntroFragment.
        java.lang.reflect.Constructor<?> constructor = Class.forName("com.torteria.examhelper.ui.test.intro.QuestionsCallback")
                .getDeclaredConstructor(TestIntroFragment.class);
        constructor.setAccessible(true);
        return (Callback<JsonObject>) constructor.newInstance(page(test));
    }

    private static Fragment page(TestActivity test) {
        return current((ViewPager) test.findViewById(R.id.viewPager));
    }

    private static Question item(TestActivity test) {
        // getTestItem is static on QuestionFragment; the cast fails if the current page is the
        // instructions.
        return QuestionFragment.getTestItem((QuestionFragment) page(test));
    }

    private static Fragment current(ViewPager pager) {
        // For a position that already has a fragment, instantiateItem returns that fragment, so
        // helpers read the page on screen instead of making a new one.
        return (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
    }

    /** Taps option n (1-based) of the question on screen. */
    private static void option(TestActivity test, int n) {
        // n is 1-based, so option(test, 1) taps option1; n outside 1 to 5 throws
        // ArrayIndexOutOfBoundsException. The pick is then checked through the question's model.
        int[] ids = {R.id.option1, R.id.option2, R.id.option3, R.id.option4, R.id.option5};
        page(test).requireView().findViewById(ids[n - 1]).performClick();
        assertEquals(Integer.valueOf(n), item(test).getSelectedOption());
    }

    /** Lets the clock run a second at a time until the timer shows the given start. */
    private static void secondsUntil(TextView timer, String prefix) {
        // The clock moves one second at a time, for at most 70 steps, and stops as soon as the
        // text starts with the prefix; the assertion fails if 70 seconds were not enough.
        for (int i = 0; i < 70 && !timer.getText().toString().startsWith(prefix); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertTrue(timer.getText().toString(), timer.getText().toString().startsWith(prefix));
    }

    /** This user's saved state of the set, in the Firestore stand-in. */
    private static Map<String, Object> document(User user) {
        // The path is fixed to Mathematics set 1 under the user's id, so it fits only the tests
        // that open maths set 1. get().getResult() reads the task's result directly.
        return FirebaseFirestore.getInstance().document("test/users/" + user.getId() + "/Mathematics1").get().getResult().getData();
    }

    private static View row(RecyclerView list, int position) {
        // The holder is null until the row is laid out, and the assertion names the position when
        // it is missing.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " laid out", holder);
        return holder.itemView;
    }

    private static int resId(android.graphics.drawable.Drawable drawable) {
        // getCreatedFromResId gives the drawable resource id the drawable was loaded from, so
        // backgrounds and icons compare with R.drawable constants.
        return shadowOf(drawable).getCreatedFromResId();
    }

    private static String text(FragmentActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return text(view.findViewById(id));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static void idle() {
        // idle() runs only the tasks due now; delayed posts need idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
