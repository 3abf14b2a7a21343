/*
 * Tests MainActivity reached the way a person reaches it: launchMain builds LandingActivity from
 * the launcher intent, skips as a guest or passes through as a signed-in user, then builds
 * MainActivity from the intent the landing screen started. The three tabs are checked against
 * lists fetched straight from the same API endpoints by list(). The update dialog and the
 * network-error layout are produced by constructing the activity's or tab's own callback classes
 * by name and calling onResponse or onFailure on them. Every controller goes into the Started
 * rule, and the main looper is idled after clicks so posted work runs before the asserts.
 */
package com.torteria.examhelper.main;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torteria.examhelper.R;
import com.torteria.examhelper.database.ExamDatabase;
import com.torteria.examhelper.model.ExamSet;
import com.torteria.examhelper.model.ExamTest;
import com.torteria.examhelper.model.StudyMaterial;
import com.torteria.examhelper.model.User;
import com.torteria.examhelper.testsupport.Backend;
import com.torteria.examhelper.testsupport.Started;
import com.torteria.examhelper.testsupport.Users;
import com.torteria.examhelper.testsupport.Wait;
import com.torteria.examhelper.ui.BookmarksActivity;
import com.torteria.examhelper.ui.ContactsActivity;
import com.torteria.examhelper.ui.DrawerFragment;
import com.torteria.examhelper.ui.NotificationActivity;
import com.torteria.examhelper.ui.OfflineActivity;
import com.torteria.examhelper.ui.ProfileActivity;
import com.torteria.examhelper.ui.PurchasesActivity;
import com.torteria.examhelper.ui.SeriesSetActivity;
import com.torteria.examhelper.ui.SettingsActivity;
import com.torteria.examhelper.ui.SuggestionsActivity;
import com.torteria.examhelper.ui.bookdetails.BookDetailsActivity;
import com.torteria.examhelper.ui.landing.LandingActivity;
import com.torteria.examhelper.ui.main.MainActivity;
import com.torteria.examhelper.ui.referral.ReferralActivity;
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

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 8: the home screen as the app starts it (the launcher activity, then MainActivity after a
 * sign-in or a skip) against the backend stand-in: its three tabs, the update check, the drawer and
 * the toolbar buttons, then the branches they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Holds each controller launchMain builds, so that the activities of every test are closed
     * after it.
     */
    @Rule
    public final Started started = new Started();
    private Application app;

    @Before
    public void setUp() {
        // The tabs, the update check and the drawer's sign-in all load from this backend, so it is
        // started before each test.
        Backend.ensureStarted();
        app = RuntimeEnvironment.getApplication();
    }


    @Test
    public void tabsListTheServersItemsAndOpenEachWithTheExtraItsScreenReads() throws Exception {
        // Guest path: skipping on the landing screen means no session exists.
        MainActivity main = launchMain(false);
        ViewPager pager = main.findViewById(R.id.viewPager);
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals(main.getString(R.string.study), tabTitle(tabs, 0).getText().toString());
        assertEquals(main.getString(R.string.test_series), tabTitle(tabs, 1).getText().toString());
        assertEquals(main.getString(R.string.quiz), tabTitle(tabs, 2).getText().toString());
        // At first the tab at index 0 is selected: its title is in the accent colour and the
        // others are gray.
        assertTabColoured(main, tabs, 0);

        // Study: the materials in two columns; a tap opens the book's details
        List<JsonElement> materials = list("materials");
        // The expected row count comes from calling the same endpoint directly, so the test
        // follows what the server returns rather than a fixed number.
        RecyclerView grid = loaded(main.getStudyFragment(), materials.size());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The second item is parsed as StudyMaterial and compared by pid with the parcelable under
        // "item", the extra BookDetailsActivity reads.
        StudyMaterial second = new Gson().fromJson(materials.get(1), StudyMaterial.class);
        assertEquals(second.getName(), text(row(grid, 1), R.id.name));
        row(grid, 1).performClick();
        Intent book = shadowOf(main).getNextStartedActivity();
        assertEquals(BookDetailsActivity.class.getName(), book.getComponent().getClassName());
        assertEquals(second.getPid(), ((StudyMaterial) book.getParcelableExtra("item")).getPid());

        // Test series: free in green, a price in red; a tap opens the series' sets
        pager.setCurrentItem(1);
        // Idling after the page switch lets the tab's load start and its title colours update.
        idle();
        assertTabColoured(main, tabs, 1);
        RecyclerView series = loaded(main.getPracticeFragment(), list("tests").size());
        assertEquals("SSC Practice Series", text(row(series, 0), R.id.name));
        assertEquals("Price : Free", text(row(series, 0), R.id.price));
        assertEquals(color(R.color.green), ((TextView) row(series, 0).findViewById(R.id.price)).getCurrentTextColor());
        // The priced row shows its price as a floating value followed by "/-", giving "49.0/-" for
        // 49, in red where a free series is green.
        assertEquals("Price : 49.0/-", text(row(series, 1), R.id.price));
        assertEquals(color(R.color.red), ((TextView) row(series, 1).findViewById(R.id.price)).getCurrentTextColor());
        assertEquals("3 Sets", text(row(series, 1), R.id.set));
        row(series, 1).performClick();
        Intent sets = shadowOf(main).getNextStartedActivity();
        assertEquals(SeriesSetActivity.class.getName(), sets.getComponent().getClassName());
        // The sets screen receives the series as an ExamSet under "series"; its path identifies
        // which series was tapped.
        assertEquals("bankpo", ((ExamSet) sets.getParcelableExtra("series")).getPath());

        // Quiz: the subjects in two columns; a tap opens the subject's levels
        pager.setCurrentItem(2);
        idle();
        assertTabColoured(main, tabs, 2);
        RecyclerView subjects = loaded(main.getTestFragment(), list("subjects").size());
        assertEquals(2, ((GridLayoutManager) subjects.getLayoutManager()).getSpanCount());
        assertEquals("Reasoning", text(row(subjects, 2), R.id.name));
        row(subjects, 2).performClick();
        Intent levels = shadowOf(main).getNextStartedActivity();
        assertEquals(TestLevelsActivity.class.getName(), levels.getComponent().getClassName());
        // The subject parcel carries its sub-tests, two for reasoning, so the levels screen
        // receives them within the extra.
        ExamTest subject = levels.getParcelableExtra("subject");
        assertEquals("reasoning", subject.getPath());
        assertEquals(2, subject.getSubTests().length);
    }

    @Test
    public void updateCheckOfTheAppsVersionShowsNoDialogAndTheDialogFollowsTheServersReply() throws Exception {
        MainActivity main = launchMain(false);
        // Waiting for the study list gives the launch-time update check, sent with the app's own
        // version, time to be answered.
        loaded(main.getStudyFragment(), list("materials").size());
        idle();
        // No dialog may exist here, because the app's own version is the current one.
        assertNull("1.1.2 is the latest version", ShadowDialog.getLatestDialog());

        // an older app: the stand-in offers an update the user may put off
        Dialog optional = updateDialog(main, "1.0.5");
        assertEquals(main.getString(R.string.update_found), text(optional.findViewById(R.id.title)));
        // An optional update can be cancelled, and its negative button only dismisses it, leaving
        // the activity running.
        assertTrue(shadowOf(optional).isCancelable());
        optional.findViewById(R.id.negative).performClick();
        assertFalse(optional.isShowing());
        assertFalse(main.isFinishing());

        // older than the oldest supported version: the update is forced and Cancel closes the app
        Dialog forced = updateDialog(main, "0.9");
        // A forced update cannot be cancelled, and its negative button finishes the activity.
        assertFalse(shadowOf(forced).isCancelable());
        forced.findViewById(R.id.negative).performClick();
        assertTrue(main.isFinishing());

        // "Update" closes the app and opens its store page
        MainActivity other = launchMain(false);
        updateDialog(other, "0.9").findViewById(R.id.positive).performClick();
        assertTrue(other.isFinishing());
        Intent store = shadowOf(other).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=" + app.getPackageName()), store.getData());
    }

    @Test
    public void drawerShowsTheUserAndLogoutClearsSessionAndSavedItems() throws Exception {
        // Users.signIn stores a session for this user; the drawer header must show the stored name
        // and email.
        User user = Users.signIn(app, "Asha Drawer", "");
        // the user's picture, as the login stored it
        user.setImage("https://content.example/android/images/subjects/gk.png");
        SessionManager.instance.saveUser(app, user);
        // A saved study item gives logout something to delete, so the empty-database check at the
        // end shows that logout clears saved items.
        new ExamDatabase(app).saveStudyItem(new Gson().fromJson(list("materials").get(0), StudyMaterial.class), "secret");
        MainActivity main = launchMain(true);
        View drawer = drawer(main).requireView();
        assertEquals("Asha Drawer", text(drawer.findViewById(R.id.name)));
        assertEquals("asha.drawer@example.com", text(drawer.findViewById(R.id.email)));
        ImageView picture = drawer.findViewById(R.id.image);
        // The picture loads asynchronously; loadedImage treats the default user mipmap as not
        // loaded yet.
        Wait.until("the user's picture", () -> loadedImage(picture.getDrawable()));
        // For a signed-in user, the last row at index 6 is titled "Logout".
        assertEquals("Logout", text(drawerRow(main, 6).findViewById(R.id.title)));

        // Logout returns to LandingActivity, finishes this activity, and removes the user, the
        // secret and the saved study items.
        drawerRow(main, 6).performClick();
        idle();
        assertEquals(LandingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertNull(SessionManager.instance.getLoggedInUser(app));
        assertNull(SessionManager.instance.getSecret(app));
        assertTrue(new ExamDatabase(app).loadStudyItems().isEmpty());
    }

    @Test
    public void drawerFooterRatesSharesAndContactsAndToolbarOpensBookmarksAndNotifications() {
        MainActivity main = launchMain(false);
        View drawer = drawer(main).requireView();
        // The rate footer opens the app's store page with a market URI built from the package
        // name.
        drawer.findViewById(R.id.rate).performClick();
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse("market://details?id=" + app.getPackageName()), rate.getData());

        drawer.findViewById(R.id.share).performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The shared text is the share string, a newline, a space and the web store link for this
        // package.
        assertEquals(main.getString(R.string.share_string) + "\n https://play.google.com/store/apps/details?id=" + app.getPackageName(),
                share.getStringExtra(Intent.EXTRA_TEXT));

        drawer.findViewById(R.id.contact).performClick();
        assertEquals(ContactsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // toolbarButton finds a toolbar view by its content description and requires exactly one
        // match.
        toolbarButton(main, R.string.bookmarks).performClick();
        assertEquals(BookmarksActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        toolbarButton(main, R.string.notifications).performClick();
        assertEquals(NotificationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    // --- the rules the jobs rest on

    @Test
    public void drawerAsksAGuestToLogInWhereAUserGoesStraightThrough() {
        MainActivity guest = launchMain(false);
        View header = drawer(guest).requireView();
        // A guest header has an empty name and the default user image resource.
        assertEquals("", text(header.findViewById(R.id.name)));
        assertEquals(R.mipmap.ic_default_user, shadowOf(((ImageView) header.findViewById(R.id.image)).getDrawable()).getCreatedFromResId());
        // Parallel arrays by drawer row index. A non-null entry is the quoted row name the login
        // prompt must show for a guest. Null marks rows 3 and 4, which open their screens without
        // a login.
        String[] needLogin = {"'View Profile'", "'Refer friends'", "'View Purchases'", null, null, "'Send Feedback'"};
        Class<?>[] screens = {ProfileActivity.class, ReferralActivity.class, PurchasesActivity.class,
                OfflineActivity.class, SettingsActivity.class, SuggestionsActivity.class};
        for (int i = 0; i < screens.length; i++) {
            drawerRow(guest, i).performClick();
            idle();
            Intent next = shadowOf(guest).getNextStartedActivity();
            if (needLogin[i] == null) {
                assertEquals(screens[i].getName(), next.getComponent().getClassName());
            } else {
                // A row that needs a login starts no activity; the prompt's message is filled with
                // the quoted row name. Negative dismisses the prompt so the next row can be
                // clicked.
                assertNull(screens[i].getSimpleName(), next);
                Dialog prompt = ShadowDialog.getLatestDialog();
                assertEquals(guest.getString(R.string.login_required_to_s, needLogin[i]), text(prompt.findViewById(R.id.message)));
                prompt.findViewById(R.id.negative).performClick();
            }
        }
        // a guest's last row is "Login", back to the sign-in screen
        assertEquals("Login", text(drawerRow(guest, 6).findViewById(R.id.title)));
        // For a guest, row 6 leads back to the sign-in screen instead of logging out.
        drawerRow(guest, 6).performClick();
        assertEquals(LandingActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        // After signing in, the rows that prompted the guest open their screens directly; rows 3
        // and 4 were already shown to open for anyone.
        Users.signIn(app, "Uma User", "");
        MainActivity user = launchMain(true);
        for (int i : new int[]{0, 1, 2, 5}) {
            drawerRow(user, i).performClick();
            idle();
            assertEquals(screens[i].getName(), shadowOf(user).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void drawerOpensByItselfUntilTheUserHasOpenedIt() {
        MainActivity first = launchMain(false);
        DrawerLayout layout = first.findViewById(R.id.drawerLayout);
        // On a first launch, with no "user_learned_drawer" flag stored, the drawer opens by
        // itself.
        assertTrue(layout.isDrawerOpen(GravityCompat.START));
        // A second of looper time lets any delayed drawer work run; the flag must still be unset
        // afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull("opening by itself does not count", app.getSharedPreferences("drawer", 0).getString("user_learned_drawer", null));
        // the user closes it and opens it again (no animation frames run here)
        layout.closeDrawer(GravityCompat.START, false);
        layout.openDrawer(GravityCompat.START, false);
        idle();
        assertEquals("true", app.getSharedPreferences("drawer", 0).getString("user_learned_drawer", null));

        MainActivity second = launchMain(false);
        // The next launch reads the stored flag and leaves the drawer closed.
        assertFalse(((DrawerLayout) second.findViewById(R.id.drawerLayout)).isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void aListThatFailsToLoadOffersRetryWhichLoadsItAgain() throws Exception {
        MainActivity main = launchMain(false);
        ViewPager pager = main.findViewById(R.id.viewPager);
        // Callback classes are named as strings because failure() constructs each one by
        // reflection, passing the tab fragment it reports to.
        String[] callbacks = {"com.torteria.examhelper.ui.main.study.MaterialsCallback",
                "com.torteria.examhelper.ui.main.tests.TestsCallback",
                "com.torteria.examhelper.ui.main.subjects.SubjectsCallback"};
        Fragment[] tabs = {main.getStudyFragment(), main.getPracticeFragment(), main.getTestFragment()};
        int[] counts = {list("materials").size(), list("tests").size(), list("subjects").size()};
        for (int i = 0; i < tabs.length; i++) {
            // Selecting the page makes sure the tab's view exists and its list has loaded before
            // the failure is delivered.
            pager.setCurrentItem(i);
            Fragment tab = tabs[i];
            loaded(tab, counts[i]);
            // the request fails (no network): the error layout offers a retry
            failure(callbacks[i], tab);
            View error = tab.requireView().findViewById(R.id.network_layout);
            assertEquals(View.VISIBLE, error.getVisibility());

            // Retry hides the error layout and shows the loader at once; the list then reloads to
            // the same count.
            tab.requireView().findViewById(R.id.retry).performClick();
            assertEquals(View.GONE, error.getVisibility());
            assertEquals(View.VISIBLE, tab.requireView().findViewById(R.id.loader).getVisibility());
            Wait.until("list loaded again", () -> tab.requireView().findViewById(R.id.loader).getVisibility() == View.GONE);
            assertEquals(counts[i], ((RecyclerView) tab.requireView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        }
    }

    // --- the app's path, as a person takes it

    /** The launcher activity, past the splash: a signed-in user goes on to the home screen, a guest skips. */
    private MainActivity launchMain(boolean signedIn) {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<LandingActivity> landing = Robolectric.buildActivity(LandingActivity.class, launch).setup();
        started.add(landing);
        // For a signed-in user, the landing screen has started MainActivity by itself once this
        // looper time has passed; a guest must first tap skip.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        if (!signedIn) {
            landing.get().phoneFragment.requireView().findViewById(R.id.btn_skip).performClick();
            idle();
        }
        // MainActivity is built from the exact intent the landing screen started, so any extras
        // that intent carries reach it.
        Intent main = shadowOf(landing.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, main).setup();
        started.add(controller);
        return controller.get();
    }

    /** An array of the stand-in's list endpoint, read as the tab's callback reads it. */
    private List<JsonElement> list(String key) throws Exception {
        JsonObject body;
        // Each key picks the endpoint the matching tab calls, and the response's array sits under
        // that same key name. The default branch serves "subjects" and any other key. The series
        // request sends "1.1.2", the version the update test treats as current.
        switch (key) {
            case "materials": body = ApiModule.instance.provideApiService(app).getMaterials().execute().body(); break;
            case "tests": body = ApiModule.instance.provideApiService(app).getSeriesNames("1.1.2").execute().body(); break;
            default: body = ApiModule.instance.provideApiService(app).getTestNames().execute().body();
        }
        List<JsonElement> items = new ArrayList<>();
        // An empty array gives an empty list, and the callers then expect a list with no rows.
        body.getAsJsonArray(key).forEach(items::add);
        return items;
    }

    /** Waits until the tab's list holds the given number of rows and is laid out. */
    private static RecyclerView loaded(Fragment tab, int count) {
        // The condition needs the view, a matching adapter count, a hidden loader and at least one
        // laid-out child, so that row() can find view holders straight away.
        Wait.until("list of " + count, () -> {
            View root = tab.getView();
            RecyclerView list = root == null ? null : root.findViewById(R.id.recyclerView);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == count
                    && root.findViewById(R.id.loader).getVisibility() == View.GONE && list.getChildCount() > 0;
        });
        return tab.requireView().findViewById(R.id.recyclerView);
    }

    /** Hands the tab's own callback the failure a request without network gets. */
    @SuppressWarnings("unchecked")
    private static void failure(String callbackClass, Fragment tab) throws Exception {
        // The constructor takes the fragment's concrete class; setAccessible lets the test call it
        // even if it is not public.
        java.lang.reflect.Constructor<?> constructor = Class.forName(callbackClass).getDeclaredConstructor(tab.getClass());
        constructor.setAccessible(true);
        Callback<JsonObject> callback = (Callback<JsonObject>) constructor.newInstance(tab);
        // This call is never executed; it only supplies the call argument of onFailure.
        Call<JsonObject> call = ApiModule.instance.provideApiService(tab.requireContext()).getMaterials();
        // Retrofit reports a network failure as an IOException, so this is the failure the tab
        // sees with no network.
        callback.onFailure(call, new IOException("no network"));
        idle();
    }

    /** The update check's callback given the stand-in's reply for another version, as if the app were that version. */
    private static Dialog updateDialog(MainActivity main, String version) throws Exception {
        // Executes the version check synchronously for the given version, so the reply is the one
        // the server gives that version.
        Call<JsonObject> call = ApiModule.instance.provideApiService(main).checkVersion(version);
        retrofit2.Response<JsonObject> reply = call.execute();
        java.lang.reflect.Constructor<?> constructor = Class.forName("com.torteria.examhelper.ui.main.UpdateCheckCallback")
                .getDeclaredConstructor(MainActivity.class);
        constructor.setAccessible(true);
        @SuppressWarnings("unchecked")
        Callback<JsonObject> callback = (Callback<JsonObject>) constructor.newInstance(main);
        // The reply is handed straight to the activity's own update callback, then the looper is
        // idled so the dialog it shows is built.
        callback.onResponse(call, reply);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Both the optional and the forced dialog must show the same update message; only their
        // cancel behaviour differs.
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.update_message), text(dialog.findViewById(R.id.message)));
        return dialog;
    }

    private static DrawerFragment drawer(MainActivity main) {
        return (DrawerFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_drawer);
    }

    private static View drawerRow(MainActivity main, int position) {
        // RecyclerView creates holders only for laid-out positions, so the list scrolls to the row
        // and the looper is idled before row() looks it up.
        RecyclerView rows = drawer(main).requireView().findViewById(R.id.recycler_view);
        rows.scrollToPosition(position);
        idle();
        return row(rows, position);
    }

    private static View toolbarButton(MainActivity main, int description) {
        ArrayList<View> found = new ArrayList<>();
        ((Toolbar) main.findViewById(R.id.toolbar)).findViewsWithText(found, main.getString(description), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, found.size());
        return found.get(0);
    }

    private void assertTabColoured(MainActivity main, TabLayout tabs, int selected) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Only the selected tab's title uses the accent colour; every other title must be
            // gray.
            int expected = color(i == selected ? R.color.colorAccent : R.color.gray);
            assertEquals("tab " + i, expected, tabTitle(tabs, i).getCurrentTextColor());
        }
    }

    private static TextView tabTitle(TabLayout tabs, int i) {
        // Each tab uses a custom view, and the title is the TextView inside it.
        return tabs.getTabAt(i).getCustomView().findViewById(R.id.title);
    }

    private static boolean loadedImage(Drawable drawable) {
        // A missing drawable, or one created from the default user mipmap, counts as not yet
        // loaded.
        return drawable != null && shadowOf(drawable).getCreatedFromResId() != R.mipmap.ic_default_user;
    }

    private int color(int id) {
        return ContextCompat.getColor(app, id);
    }

    private static View row(RecyclerView list, int position) {
        // Returns null for a position that is not laid out, hence the assert with the row index in
        // its message.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " laid out", holder);
        return holder.itemView;
    }

    private static String text(View view, int id) {
        return text(view.findViewById(id));
    }

    private static String text(View view) {
        // Throws ClassCastException if the view is not a TextView.
        return ((TextView) view).getText().toString();
    }

    private static void idle() {
        // Runs only work that is already due, without advancing the clock the way idleFor does.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
