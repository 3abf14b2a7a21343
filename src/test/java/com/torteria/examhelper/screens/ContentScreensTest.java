/*
 * Robolectric tests for book details, offline copies and a test series' sets, each opened with the
 * extras its caller passes. Study materials and series are fetched from the API with synchronous
 * execute() and parsed with Gson the same way the tabs do, then matched by pid or path. Book
 * details decides between preview, login, or going straight to StudyActivity after a
 * purchase-status reply, which awaitStarted polls for. Series tests wait until every set row is
 * laid out, because row() has no null check. redeem() builds up reward points by registering
 * referred friends before spending them.
 */
package com.torteria.examhelper.screens;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torteria.examhelper.R;
import com.torteria.examhelper.model.ExamSet;
import com.torteria.examhelper.model.StudyMaterial;
import com.torteria.examhelper.model.User;
import com.torteria.examhelper.testsupport.Backend;
import com.torteria.examhelper.testsupport.Users;
import com.torteria.examhelper.testsupport.Wait;
import com.torteria.examhelper.ui.OfflineActivity;
import com.torteria.examhelper.ui.SeriesSetActivity;
import com.torteria.examhelper.ui.bookdetails.BookDetailsActivity;
import com.torteria.examhelper.ui.series.PracticeActivity;
import com.torteria.examhelper.ui.study.StudyActivity;
import com.torteria.examhelper.util.AesCipher;
import com.torteria.examhelper.util.ApiModule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Study material details (from the Study tab), offline copies (from the drawer) and the sets of a
 * test series (from the Test series tab), opened with the extras those callers pass: the items the
 * server lists, read the way the tabs' callbacks read them.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentScreensTest {

    private Application app;

    @Before
    public void setUp() {
        // Runs before every test so that the synchronous API calls in material() and series(), and
        // the screens' own requests, reach a running Backend.
        Backend.ensureStarted();
        app = RuntimeEnvironment.getApplication();
    }

    // Book details

    @Test
    public void guestSeesPreviewAndLoginToView() throws Exception {
        // Without signing in, the details screen shows the preview controls and a buy button that
        // reads "login to view".
        BookDetailsActivity book = openBook(material("102"));
        assertEquals("Reasoning Handbook", text(book, R.id.name));
        assertEquals("\u20b949.0/-", text(book, R.id.price));
        assertEquals(View.VISIBLE, book.findViewById(R.id.preview_layout).getVisibility());
        assertEquals(View.VISIBLE, book.findViewById(R.id.preview).getVisibility());
        assertEquals(book.getString(R.string.login_to_view), text(book, R.id.buy));

        // A guest's buy tap opens a login-required dialog and starts no activity.
        book.findViewById(R.id.buy).performClick();
        assertEquals(book.getString(R.string.login_required_to_s, "'Buy Content'"), dialogMessage());
        assertNull(shadowOf(book).getNextStartedActivity());

        // The preview opens StudyActivity with the item but without any secret extra.
        book.findViewById(R.id.preview).performClick();
        Intent preview = shadowOf(book).getNextStartedActivity();
        assertEquals(StudyActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("102", ((StudyMaterial) preview.getParcelableExtra("item")).getPid());
        assertFalse(preview.hasExtra("secret"));
    }

    @Test
    public void userWithFreeMaterialGoesStraightToIt() throws Exception {
        Users.signIn(app, "Gita Free", "");
        BookDetailsActivity book = openBook(material("101"));
        // For a signed-in user with free material, StudyActivity is started only after the
        // purchase-status reply, so the test polls for the intent instead of reading it at once.
        Intent study = awaitStarted(book);
        assertEquals(StudyActivity.class.getName(), study.getComponent().getClassName());
        assertEquals("101", ((StudyMaterial) study.getParcelableExtra("item")).getPid());
        // the free notes are not locked: purchase_status's pass is empty
        assertEquals("", study.getStringExtra("secret"));
        assertTrue(book.isFinishing());
    }

    // Offline

    @Test
    public void offlineShowsHintUntilMaterialIsSaved() {
        // Nothing saved yet: the hint view shows and the grid's adapter is empty.
        OfflineActivity empty = Robolectric.buildActivity(OfflineActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.offline).getVisibility());
        assertEquals(0, ((RecyclerView) empty.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void savedMaterialOpensFromOfflineWithItsSecret() throws Exception {
        User user = Users.signIn(app, "Omar Offline", "");
        // 100 reward points are spent on product 102, so this user owns the book before the
        // details screen opens.
        redeem(user, 100, "102");
        // a bought book opens with its secret, and the reader saves it for offline use
        Intent study = awaitStarted(openBook(material("102")));
        String secret = study.getStringExtra("secret");
        // The secret decrypts with the user's id followed by the username as key; a null result
        // would fail here.
        assertNotNull(AesCipher.Companion.decrypt(secret, user.getId() + user.getUsername()));
        // Only create() is run; that alone is expected to save the material for offline use before
        // OfflineActivity reads it.
        Robolectric.buildActivity(StudyActivity.class, study).create();

        OfflineActivity offline = Robolectric.buildActivity(OfflineActivity.class).setup().get();
        assertEquals(View.GONE, offline.findViewById(R.id.offline).getVisibility());
        RecyclerView grid = offline.findViewById(R.id.recyclerView);
        Wait.until("grid laid out", () -> grid.getChildCount() == 1);
        assertEquals("Reasoning Handbook", text(grid.getChildAt(0), R.id.name));
        grid.getChildAt(0).performClick();
        Intent reopened = shadowOf(offline).getNextStartedActivity();
        assertEquals(StudyActivity.class.getName(), reopened.getComponent().getClassName());
        // The reopened intent is read with StudyActivity's own key getters and must carry the same
        // secret that was passed the first time.
        assertEquals("102", ((StudyMaterial) reopened.getParcelableExtra(StudyActivity.getKEY_ITEM())).getPid());
        assertEquals(secret, reopened.getStringExtra(StudyActivity.getKEY_SECRET()));
    }

    // Series sets

    @Test
    public void freeSeriesSetsAreFreeAndOpenPractice() throws Exception {
        // openSeries has already waited until both set rows were laid out.
        SeriesSetActivity sets = openSeries(series("ssc"));
        RecyclerView list = sets.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        View second = row(list, 1);
        assertEquals("Full mock test 2", text(second, R.id.name));
        assertEquals("Free", text(second, R.id.price));
        assertEquals("10 Mins", text(second, R.id.time));
        assertEquals("3 Questions", text(second, R.id.questions));

        second.performClick();
        Intent practice = shadowOf(sets).getNextStartedActivity();
        assertEquals(PracticeActivity.class.getName(), practice.getComponent().getClassName());
        // The set extra is 1-based: the second row (position 1) opens set 2.
        assertEquals(2, practice.getIntExtra("set", 0));
        assertEquals("ssc", ((ExamSet) practice.getParcelableExtra("series")).getPath());
    }

    @Test
    public void guestOnPaidSeriesGetsSetOneAndIsAskedToLogIn() throws Exception {
        // In a paid series the first set is still free for a guest, and every later row shows "Buy
        // now".
        SeriesSetActivity sets = openSeries(series("bankpo"));
        RecyclerView list = sets.findViewById(R.id.recyclerView);
        assertEquals("Free", text(row(list, 0), R.id.price));
        assertEquals("Buy now", text(row(list, 1), R.id.price));
        assertEquals("Buy now", text(row(list, 2), R.id.price));

        row(list, 1).performClick();
        assertEquals(sets.getString(R.string.login_required_to_s, "'Buy Content'"), dialogMessage());
        assertNull(shadowOf(sets).getNextStartedActivity());
        // The login dialog is dismissed before the next tap.
        ShadowDialog.getLatestDialog().dismiss();

        row(list, 0).performClick();
        Intent practice = shadowOf(sets).getNextStartedActivity();
        assertEquals(PracticeActivity.class.getName(), practice.getComponent().getClassName());
        assertEquals(1, practice.getIntExtra("set", 0));
    }

    // helpers

    /** A study material as the Study tab's MaterialsCallback reads it from "materials". */
    private StudyMaterial material(String pid) throws Exception {
        // material() fetches the whole list for each lookup, so every call makes a fresh request.
        JsonObject body = ApiModule.instance.provideApiService(app).getMaterials().execute().body();
        for (JsonElement item : body.getAsJsonArray("materials")) {
            StudyMaterial material = new Gson().fromJson(item.getAsJsonObject(), StudyMaterial.class);
            if (pid.equals(material.getPid())) {
                return material;
            }
        }
        throw new AssertionError("no material " + pid);
    }

    /** A test series as the Test series tab's TestsCallback reads it from "tests". */
    private ExamSet series(String path) throws Exception {
        // Each "tests" item is parsed into an ExamSet and matched by path; an unknown path ends in
        // an AssertionError.
        JsonObject body = ApiModule.instance.provideApiService(app).getSeriesNames("1.1.2").execute().body();
        for (JsonElement item : body.getAsJsonArray("tests")) {
            ExamSet series = new Gson().fromJson(item, ExamSet.class);
            if (path.equals(series.getPath())) {
                return series;
            }
        }
        throw new AssertionError("no series " + path);
    }

    private BookDetailsActivity openBook(StudyMaterial item) {
        return Robolectric.buildActivity(BookDetailsActivity.class,
                new Intent(app, BookDetailsActivity.class).putExtra("item", item)).setup().get();
    }

    private SeriesSetActivity openSeries(ExamSet series) {
        SeriesSetActivity sets = Robolectric.buildActivity(SeriesSetActivity.class,
                new Intent(app, SeriesSetActivity.class).putExtra("series", series)).setup().get();
        RecyclerView list = sets.findViewById(R.id.recyclerView);
        // Waits until the laid-out rows equal the series' set count, so row() never sees a null
        // holder.
        Wait.until("set rows", () -> list.getChildCount() == series.getSetCount());
        return sets;
    }

    /** Spends reward points on a product the way the rewards shop does, after friends joined with the code. */
    private void redeem(User user, int points, String pid) throws Exception {
        // One friend is registered per 50 points, each with the user's username in upper case as
        // the referral code: 100 points gives 2 friends.
        for (int i = 0; i < points / 50; i++) {
            Backend.registerUser(Users.newPhone(), "Friend " + i, "friend" + i + "@example.com", "secret1",
                    user.getUsername().toUpperCase());
        }
        // The redemption must return errorFlag false, or the purchase later checked would not
        // exist.
        assertFalse(ApiModule.instance.provideApiService(app).redeemReferral(points, "book", 1, pid).execute().body().getErrorFlag());
    }

    private static Intent awaitStarted(Activity activity) {
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda keep the intent it polled, which is returned once
        // it is non-null.
        Wait.until("purchase_status", () -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    private static View row(RecyclerView list, int position) {
        // No null check here: callers must have waited for the row to be laid out.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog must still be showing when its message is read.
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(R.id.message)).getText().toString();
    }
}
