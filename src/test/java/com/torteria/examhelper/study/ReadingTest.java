/*
 * Drives StudyActivity under Robolectric through the ways a study material is opened: a bought
 * book reached through BookDetailsActivity's purchase check, a guest preview, a stored copy with a
 * nested outline, a secret that decrypts to the wrong password, and a failing download. Each test
 * signs in through Users and reads materials through ApiModule's service. It then builds the
 * activity, answers its storage permission request through granted, and polls with Wait.until for
 * the asynchronous download and viewer callbacks. The page label ("current/total") is the main
 * probe of what the viewer loaded. Files are checked in the app's external Downloads directory,
 * where a material's file and its ".0" part live.
 */
package com.torteria.examhelper.study;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.torteria.examhelper.R;
import com.torteria.examhelper.database.ExamDatabase;
import com.torteria.examhelper.model.StudyMaterial;
import com.torteria.examhelper.model.User;
import com.torteria.examhelper.testsupport.Backend;
import com.torteria.examhelper.testsupport.Wait;
import com.torteria.examhelper.testsupport.Users;
import com.torteria.examhelper.ui.OfflineActivity;
import com.torteria.examhelper.ui.bookdetails.BookDetailsActivity;
import com.torteria.examhelper.ui.study.StudyActivity;
import com.torteria.examhelper.util.AesCipher;
import com.torteria.examhelper.util.ApiModule;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Reading a study material (StudyActivity) as BookDetailsActivity and OfflineActivity open it:
 * the secret from purchase_status decrypts to the PDF's password, the PDF comes from the portal
 * (backend stand-in) and opens in the viewer with its page label.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadingTest {

    /**
     * Both storage permissions. The order matches the two zeroes (PERMISSION_GRANTED) that granted
     * passes back for the activity's own request.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private Application app;

    @Before
    public void setUp() {
        // Runs before anything else so every activity and every helper that calls the API finds
        // the server running.
        Backend.ensureStarted();
        app = RuntimeEnvironment.getApplication();
        // The application-level grant does not replace the activity's own request (request code
        // 2), which every test still answers through granted.
        shadowOf(app).grantPermissions(STORAGE);
    }

    @Test
    public void boughtBookOpensWithItsPasswordAndResumesAtTheLastPageRead() throws Exception {
        User user = Users.signIn(app, "Rekha Reader", "");
        // Buying material 102 is what makes purchase_status report it bought, so
        // BookDetailsActivity starts the reader with a secret.
        redeem(user, "102");
        Intent open = studyIntent(openBook(material("102")));
        // the secret is the locked PDF's password, encrypted for this user
        assertNotEquals("", open.getStringExtra("secret"));

        // The controller is kept so the activity can later be paused, stopped and destroyed, which
        // is the step that splits the file.
        ActivityController<StudyActivity> first = Robolectric.buildActivity(StudyActivity.class, open).setup();
        StudyActivity reader = granted(first.get());
        // "1/3" means the full three-page book is open at its first page; the preview would show a
        // "/1" label instead.
        Wait.until("the PDF downloaded and opened", () -> "1/3".equals(text(reader, R.id.page)));
        assertEquals(View.VISIBLE, reader.findViewById(R.id.contentView).getVisibility());
        assertEquals(View.GONE, reader.findViewById(R.id.loadingView).getVisibility());
        assertEquals(3, ((RecyclerView) reader.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // read on to the last page, then leave: the file is kept only in its protected parts
        ((PDFView) reader.findViewById(R.id.pdfView)).setPositionOffset(1F, true);
        // An offset of 1 jumps to the end, and the label updates at once to the last of three
        // pages, with no wait needed.
        assertEquals("3/3", text(reader, R.id.page));
        // The local file name comes from the material's path; only its ".0" part may remain once
        // the activity is gone.
        String file = app.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS) + "/reasoning_handbook.pdf";
        // The full teardown removes the whole file and keeps the part; the last page read is
        // remembered for the resume offer below.
        first.pause().stop().destroy();
        assertFalse(new File(file).exists());
        assertTrue(new File(file + ".0").exists());

        // reopened from the offline list: restored from its parts (no download) and offered the last page
        StudyActivity again = granted(Robolectric.buildActivity(StudyActivity.class, offlineIntent()).setup().get());
        // Content is visible before any wait because the copy is rebuilt from the local part
        // rather than downloaded.
        assertEquals(View.VISIBLE, again.findViewById(R.id.contentView).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.loadingView).getVisibility());
        Wait.until("the restored PDF opened", () -> "1/3".equals(text(again, R.id.page)));
        // The latest dialog is the continue-reading offer, raised once the restored PDF has opened
        // at page 1.
        Dialog resume = ShadowDialog.getLatestDialog();
        assertEquals(again.getString(R.string.continue_reading_message), ((TextView) resume.findViewById(R.id.message)).getText().toString());
        // Accepting jumps to page 3, where the previous session ended, and dismisses the offer.
        resume.findViewById(R.id.positive).performClick();
        assertEquals("3/3", text(again, R.id.page));
        assertFalse(resume.isShowing());
    }

    @Test
    public void guestPreviewOpensWithoutASecret() throws Exception {
        // No one is signed in, so the book opens for a guest and its preview button is used
        // instead of the purchase path.
        BookDetailsActivity book = openBook(material("102"));
        book.findViewById(R.id.preview).performClick();
        Intent preview = shadowOf(book).getNextStartedActivity();
        // With no secret in the intent, StudyActivity has to open the file without a password.
        assertFalse(preview.hasExtra("secret"));

        StudyActivity reader = granted(Robolectric.buildActivity(StudyActivity.class, preview).setup().get());
        // the one-page preview, which is not locked (the viewer stand-in leaves the label of a
        // one-page document at loadComplete's count: "/1" tells the preview from the 3-page book)
        Wait.until("the preview opened", () -> text(reader, R.id.page).endsWith("/1"));
        assertEquals(1, ((PDFView) reader.findViewById(R.id.pdfView)).getPageCount());
        // only the full material is kept for offline reading
        assertTrue(new ExamDatabase(app).loadStudyItems().isEmpty());
        assertEquals("Reasoning Handbook", text(reader, R.id.name));
    }

    @Test
    public void nestedContentsListTheTopEntriesAndEachOpensItsPage() throws Exception {
        Users.signIn(app, "Nina Nested", "");
        // a stored copy whose contents nest: "Basics" (with "Terms" under it) and "Practice" on page 3
        File parts = new File(app.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "arithmetic_notes.pdf.0");
        try (PDDocument doc = new PDDocument()) {
            PDDocumentOutline outline = new PDDocumentOutline();
            for (String title : new String[]{"Basics", "Terms", "Practice"}) {
                PDPage page = new PDPage();
                doc.addPage(page);
                PDOutlineItem entry = new PDOutlineItem();
                entry.setTitle(title);
                entry.setDestination(page);
                (title.equals("Terms") ? outline.getFirstChild() : outline).addLast(entry);
            }
            doc.getDocumentCatalog().setDocumentOutline(outline);
            doc.save(parts);
        }
        // An empty secret works here because the document built above was saved without
        // encryption.
        Intent open = new Intent(app, StudyActivity.class).putExtra("item", material("101")).putExtra("secret", "");
        StudyActivity reader = granted(Robolectric.buildActivity(StudyActivity.class, open).setup().get());
        Wait.until("the stored copy opened", () -> "1/3".equals(text(reader, R.id.page)));
        RecyclerView index = reader.findViewById(R.id.recyclerView);
        assertEquals(2, index.getAdapter().getItemCount());
        // The adapter's count is known at once, but the rows must be laid out before a child can
        // be clicked.
        Wait.until("index rows", () -> index.getChildCount() == 2);
        // The second top-level row is Practice, whose destination is the third page.
        index.getChildAt(1).performClick();
        assertEquals("3/3", text(reader, R.id.page));
    }

    @Test
    public void wrongPasswordIsAnErrorThatEndsTheReading() throws Exception {
        User user = Users.signIn(app, "Wasim Wrong", "");
        redeem(user, "102");
        Intent open = studyIntent(openBook(material("102")));
        // a secret that decrypts well for this user but to another password
        String wrong = Base64.encodeToString("not-the-password".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        open.putExtra("secret", AesCipher.Companion.encrypt(wrong, user.getId() + user.getUsername()));

        ActivityController<StudyActivity> controller = Robolectric.buildActivity(StudyActivity.class, open).setup();
        StudyActivity reader = granted(controller.get());
        // The part must exist after the failure: the download was stored before the viewer
        // rejected the password.
        File parts = new File(app.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "reasoning_handbook.pdf.0");
        // once downloaded (and protected) the viewer reports the password error: the reader ends
        // without downloading again
        Wait.until("the error ended the reading", reader::isFinishing);
        assertTrue(parts.exists());
        assertEquals(View.GONE, reader.findViewById(R.id.loadingView).getVisibility());
        assertEquals(reader.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
        // An empty page label shows that the viewer never loaded a page.
        assertEquals("", text(reader, R.id.page));
        controller.pause().stop().destroy();
    }

    @Test
    public void downloadErrorOffersRetryOrLeave() throws Exception {
        Users.signIn(app, "Dev Download", "");
        // a free material whose file the portal no longer has
        StudyMaterial gone = new Gson().fromJson("{\"id\":9,\"pid\":\"109\",\"name\":\"Removed Notes\",\"path\":\"removed_notes.pdf\",\"price\":0}", StudyMaterial.class);
        Intent open = new Intent(app, StudyActivity.class).putExtra("item", gone).putExtra("secret", "");
        StudyActivity reader = granted(Robolectric.buildActivity(StudyActivity.class, open).setup().get());
        Dialog error = awaitDialog(reader.getString(R.string.download_error_message));
        // The button label is compared as a literal English string.
        assertEquals("Try again", ((TextView) error.findViewById(R.id.positive)).getText().toString());

        error.findViewById(R.id.positive).performClick();
        assertFalse(error.isShowing());
        // Retry restarts the download at once: the loading view returns and the progress label is
        // reset to 0%.
        assertEquals(View.VISIBLE, reader.findViewById(R.id.loadingView).getVisibility());
        assertEquals("0%", text(reader, R.id.left));
        Dialog again = awaitDialog(reader.getString(R.string.download_error_message));
        // Each failure shows a new dialog object, so the one now showing cannot be the first,
        // already-dismissed one.
        assertNotEquals(error, again);
        again.findViewById(R.id.negative).performClick();
        // The negative button ends the reader instead of retrying.
        assertTrue(reader.isFinishing());
    }

    // helpers

    /** A study material as the Study tab's MaterialsCallback reads it from "materials". */
    private StudyMaterial material(String pid) throws Exception {
        // Scans the live materials list the app itself fetches and throws AssertionError when pid
        // is absent, rather than returning null.
        for (JsonElement item : ApiModule.instance.provideApiService(app).getMaterials().execute().body().getAsJsonArray("materials")) {
            StudyMaterial material = new Gson().fromJson(item, StudyMaterial.class);
            if (pid.equals(material.getPid())) {
                return material;
            }
        }
        throw new AssertionError("no material " + pid);
    }

    /** The user buys the book with reward points, after two friends joined with the user's code. */
    private void redeem(User user, String pid) throws Exception {
        for (int i = 0; i < 2; i++) {
            // Each friend signs up with the user's username in upper case as the referral code.
            // The points from these two sign-ups are what the redemption below spends.
            Backend.registerUser(Users.newPhone(), "Friend " + i, "friend" + i + "@example.com", "secret1", user.getUsername().toUpperCase());
        }
        // A false error flag means the purchase went through, and the later purchase_status checks
        // rely on it.
        assertFalse(ApiModule.instance.provideApiService(app).redeemReferral(100, "book", 1, pid).execute().body().getErrorFlag());
    }

    private BookDetailsActivity openBook(StudyMaterial item) {
        return Robolectric.buildActivity(BookDetailsActivity.class, new Intent(app, BookDetailsActivity.class).putExtra("item", item)).setup().get();
    }

    /** What BookDetailsActivity starts once purchase_status says the book is bought. */
    private static Intent studyIntent(BookDetailsActivity book) {
        // A one-element array lets the lambda keep the intent it found, since it cannot assign a
        // local variable.
        Intent[] started = new Intent[1];
        // Polls because the reader is started only after the purchase_status reply arrives; each
        // poll consumes the next started intent.
        Wait.until("purchase_status", () -> (started[0] = shadowOf(book).getNextStartedActivity()) != null);
        assertEquals(StudyActivity.class.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    /** What a tap on the first saved material of the offline list starts. */
    private Intent offlineIntent() {
        OfflineActivity offline = Robolectric.buildActivity(OfflineActivity.class).setup().get();
        RecyclerView grid = offline.findViewById(R.id.recyclerView);
        // Waits until the grid has laid out at least one cell before clicking the first.
        Wait.until("offline grid", () -> grid.getChildCount() > 0);
        grid.getChildAt(0).performClick();
        return shadowOf(offline).getNextStartedActivity();
    }

    /** The system's answer to the storage permission request: granted. */
    private static StudyActivity granted(StudyActivity reader) {
        // Fails unless the activity requested permissions with request code 2, then answers that
        // request as granted for both permissions.
        assertEquals(2, shadowOf(reader).getLastRequestedPermission().requestCode);
        reader.onRequestPermissionsResult(2, STORAGE, new int[]{0, 0});
        return reader;
    }

    private static Dialog awaitDialog(String message) {
        Dialog[] shown = new Dialog[1];
        // Polls until the latest dialog is showing with exactly this message. The last clause
        // stores the dialog and is always true once reached. A dialog with no message view, or
        // with other text, keeps the poll going.
        Wait.until("dialog: " + message, () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView text = dialog == null ? null : dialog.findViewById(R.id.message);
            return dialog != null && dialog.isShowing() && text != null && message.equals(text.getText().toString()) && (shown[0] = dialog) != null;
        });
        return shown[0];
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
