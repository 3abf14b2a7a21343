/*
 * Delivers push notifications through OneSignal.deliver and checks what lands in NotificationDb
 * and how NotificationActivity, NotificationFull and FullImageActivity show it. Each test builds a
 * data object with data(), which carries a type plus an "image" or "web" payload, or passes null.
 * It then reads the rows back with stored() and opens the full view with openFull. The last
 * argument of deliver separates a push that was only received from one the user tapped, and only a
 * tapped push starts the list. stored() returns the newest row first, so index 0 is always the
 * latest delivery. Image loads are asynchronous and are awaited with Wait.until.
 */
package com.torteria.examhelper.core;

import android.app.Application;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.onesignal.OneSignal;
import com.torteria.examhelper.R;
import com.torteria.examhelper.database.NotificationDb;
import com.torteria.examhelper.model.ExamInfo;
import com.torteria.examhelper.testsupport.Backend;
import com.torteria.examhelper.testsupport.Wait;
import com.torteria.examhelper.ui.FullImageActivity;
import com.torteria.examhelper.ui.NotificationActivity;
import com.torteria.examhelper.ui.NotificationFull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 13: pushes delivered through the OneSignal stand-in, the list, the full view and the full image. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    private static final String IMAGE = "https://content.example/android/images/series/ssc.png";
    private static final String LINK = "https://exam-portal.example/notices/admit-card.html";
    /**
     * The % and # are kept on purpose: the type-2 test compares what the WebView received against
     * this exact string.
     */
    private static final String HTML = "<p>Mock test on <b>Sunday</b>: 100% of the syllabus, hall #4</p>";

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The "type" value picks how the full view renders it (1 image, 2 HTML, 3 link, as the tests
     * below show), and key names the payload field.
     */
    private static JSONObject data(int type, String key, String value) throws Exception {
        return new JSONObject().put("type", type).put(key, value);
    }

    private List<ExamInfo> stored() {
        return new NotificationDb(app).getAll();
    }

    private NotificationFull openFull(ExamInfo row) {
        // NotificationFull looks the row up by its "id" extra, which is filled from the row's
        // getCorrectCount().
        Intent intent = new Intent(app, NotificationFull.class).putExtra("id", row.getCorrectCount());
        // setup() takes the activity through create, start, resume and visible, so its views and
        // WebView hold their content before any assertion.
        return Robolectric.buildActivity(NotificationFull.class, intent).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * PorterDuffColorFilter compares equal on colour and mode, so this expected filter can be
     * checked with assertEquals against an icon's filter.
     */
    private PorterDuffColorFilter tint(int color) {
        return new PorterDuffColorFilter(ContextCompat.getColor(app, color), PorterDuff.Mode.SRC_IN);
    }

    @Test
    public void pushReceivedIsStored() throws Exception {
        // false means the push was received but not tapped, so it is stored and nothing is opened.
        OneSignal.deliver("Admit cards out", "Download yours from the portal", data(3, "web", LINK), false);

        List<ExamInfo> rows = stored();
        assertEquals(1, rows.size());
        ExamInfo row = rows.get(0);
        assertEquals("Admit cards out", row.getTitle());
        assertEquals("Download yours from the portal", row.getDescription());
        // The stored date must look like two-digit day/month, four-digit year, hh:mm and a word
        // such as AM/PM; the date itself is the failure message.
        assertTrue(row.getDate(), row.getDate().matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d \\S+"));
        // totalCount keeps the push type and result keeps the payload, while a null status and
        // false isCompleted mark the row unread.
        assertEquals(3, row.getTotalCount());
        assertEquals(LINK, row.getResult());
        assertNull(row.getStatus());
        assertFalse(row.isCompleted());
        assertNull("not opened", shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void pushOpenedOpensTheList() throws Exception {
        // true marks the push as tapped, which must launch the list. It is started from the
        // Application, hence the NEW_TASK flag checked below.
        OneSignal.deliver("Results declared", "See your rank", data(2, "web", HTML), true);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The list is built from the very intent the app started, so any extras it set are
        // honoured.
        NotificationActivity list = Robolectric.buildActivity(NotificationActivity.class, next).setup().get();
        RecyclerView recycler = list.findViewById(R.id.recyclerView);
        assertEquals(1, recycler.getAdapter().getItemCount());
        assertEquals("Results declared", text(recycler.findViewHolderForAdapterPosition(0).itemView, R.id.title));
    }

    @Test
    public void listNewestFirstAndOpenedOneComesBackRead() throws Exception {
        OneSignal.deliver("Older", "first push", data(2, "web", HTML), false);
        OneSignal.deliver("Newer", "second push", data(3, "web", LINK), false);

        ActivityController<NotificationActivity> controller = Robolectric.buildActivity(NotificationActivity.class).setup();
        RecyclerView recycler = controller.get().findViewById(R.id.recyclerView);
        View newer = recycler.findViewHolderForAdapterPosition(0).itemView;
        View older = recycler.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Newer", text(newer, R.id.title));
        assertEquals("second push", text(newer, R.id.desc));
        assertEquals("Older", text(older, R.id.title));
        // Unread rows carry the red tint, and rows that have been opened carry R.color.icon, as
        // checked after returning.
        assertEquals(tint(R.color.red), ((ImageView) newer.findViewById(R.id.icon)).getColorFilter());

        newer.performClick();
        Intent full = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(NotificationFull.class.getName(), full.getComponent().getClassName());
        // The list is paused and stopped as if the full view covered it, so that coming back runs
        // restart and resume and the list refreshes.
        controller.pause().stop();
        NotificationFull opened = Robolectric.buildActivity(NotificationFull.class, full).setup().get();
        assertEquals("Newer", text(opened.getWindow().getDecorView(), R.id.title));
        opened.finish();
        // Idling the main looper lets the work posted on resume rebind the adapter before the
        // holders are read again.
        controller.restart().start().resume();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // The holders are fetched again because rebinding may hand back different views from those
        // held before.
        newer = recycler.findViewHolderForAdapterPosition(0).itemView;
        older = recycler.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(tint(R.color.icon), ((ImageView) newer.findViewById(R.id.icon)).getColorFilter());
        // Only the opened row turns read; the other keeps its red tint.
        assertEquals(tint(R.color.red), ((ImageView) older.findViewById(R.id.icon)).getColorFilter());
    }

    @Test
    public void fullViewOfImageNotificationShowsImageAndTapOpensFullImage() throws Exception {
        // The backend must be up before the full view starts loading the image that this push
        // names.
        Backend.ensureStarted();
        OneSignal.deliver("New syllabus", "The syllabus is in the picture", data(1, "image", IMAGE), false);

        NotificationFull full = openFull(stored().get(0));
        View screen = full.getWindow().getDecorView();
        assertEquals("New syllabus", text(screen, R.id.title));
        assertEquals("The syllabus is in the picture", text(screen, R.id.desc));
        assertEquals(stored().get(0).getDate(), text(screen, R.id.date));
        // Opening the full view is what marks the row read, with no click needed.
        assertTrue("marked read", stored().get(0).isCompleted());
        ImageView image = full.findViewById(R.id.image);
        Wait.until("the image", () -> image.getDrawable() != null);
        // A type-1 push loads nothing into the WebView.
        assertNull(shadowOf((WebView) full.findViewById(R.id.webView)).getLastLoadedUrl());

        image.performClick();
        Intent next = shadowOf(full).getNextStartedActivity();
        assertEquals(FullImageActivity.class.getName(), next.getComponent().getClassName());
        // The image URL is passed on under the "image" extra, the same key FullImageActivity is
        // given directly in the next test.
        assertEquals(IMAGE, next.getStringExtra("image"));
    }

    @Test
    public void fullImageShowsTheImageInTheZoomableView() {
        Backend.ensureStarted();
        Intent intent = new Intent(app, FullImageActivity.class).putExtra("image", IMAGE);
        FullImageActivity activity = Robolectric.buildActivity(FullImageActivity.class, intent).setup().get();

        ImageView image = activity.findViewById(R.id.image);
        // The class is compared by name, so a subclass of TouchImageView would not pass.
        assertEquals("com.torteria.examhelper.views.TouchImageView", image.getClass().getName());
        Wait.until("the image", () -> image.getDrawable() != null);
        // A positive intrinsic width shows that a real image was decoded; a drawable with no size,
        // such as a plain colour, would fail here.
        assertTrue(image.getDrawable().getIntrinsicWidth() > 0);
    }

    @Test
    public void fullViewShowsHtmlForType2AndLoadsLinkForType3() throws Exception {
        OneSignal.deliver("Mock test", "Details below", data(2, "web", HTML), false);
        OneSignal.deliver("Admit card", "Open the notice", data(3, "web", LINK), false);
        // Newest first: index 0 is the type-3 link and index 1 the type-2 HTML.
        List<ExamInfo> rows = stored();

        NotificationFull html = openFull(rows.get(1));
        // read as it is, not as a URL-encoded data: URL that % and # would cut or garble
        ShadowWebView.LoadDataWithBaseURL loaded = shadowOf((WebView) html.findViewById(R.id.webView)).getLastLoadDataWithBaseURL();
        assertEquals(HTML, loaded.data);
        assertEquals("text/html", loaded.mimeType);
        // A type-2 push shows no image.
        assertNull(((ImageView) html.findViewById(R.id.image)).getDrawable());

        NotificationFull link = openFull(rows.get(0));
        ShadowWebView web = shadowOf((WebView) link.findViewById(R.id.webView));
        assertEquals(LINK, web.getLastLoadedUrl());
        // A type-3 push goes through loadUrl only and never through loadDataWithBaseURL.
        assertNull(web.getLastLoadDataWithBaseURL());
    }

    @Test
    public void pushWithoutDataIsStoredAndShownAsText() {
        // With null data the type is stored as 0, and the full view falls back to the plain
        // description.
        OneSignal.deliver("Good luck", "All the best for tomorrow", null, false);

        ExamInfo row = stored().get(0);
        assertEquals("Good luck", row.getTitle());
        assertEquals(0, row.getTotalCount());
        NotificationFull full = openFull(row);
        assertEquals("All the best for tomorrow", text(full.getWindow().getDecorView(), R.id.desc));
        assertNull(shadowOf((WebView) full.findViewById(R.id.webView)).getLastLoadDataWithBaseURL());
        assertNull(((ImageView) full.findViewById(R.id.image)).getDrawable());
    }
}
