/*
 * Robolectric tests that open each drawer screen with no extras and check what it shows and
 * starts. Each test signs a user in, builds the activity, and uses Wait.until for replies that
 * arrive asynchronously before it inspects views, toasts, dialogs and the intents the screen
 * started. The profile tests route a picked image through the local PickedImages provider, capture
 * the service intent the screen starts and run MyUploadService by hand. The referral tests
 * register extra users with the signed-in user's code to raise the reward total. Shared helpers
 * read TextViews by id or search the view tree for a label.
 */
package com.torteria.examhelper.screens;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.torteria.examhelper.MyUploadService;
import com.torteria.examhelper.R;
import com.torteria.examhelper.model.User;
import com.torteria.examhelper.testsupport.Backend;
import com.torteria.examhelper.testsupport.Started;
import com.torteria.examhelper.testsupport.Wait;
import com.torteria.examhelper.testsupport.Users;
import com.torteria.examhelper.ui.ContactsActivity;
import com.torteria.examhelper.ui.ProfileActivity;
import com.torteria.examhelper.ui.PurchasesActivity;
import com.torteria.examhelper.ui.SuggestionsActivity;
import com.torteria.examhelper.ui.main.MainActivity;
import com.torteria.examhelper.ui.products.ProductsActivity;
import com.torteria.examhelper.ui.referral.ReferralActivity;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The drawer's screens as the drawer opens them (no extras): profile with its picture upload,
 * refer and earn, my purchases, suggestions and contacts.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerScreensTest {

    /**
     * Holds activity controllers passed to add; profile() registers its controller here so the
     * screen is stopped once the test ends.
     */
    @Rule
    public final Started started = new Started();

    /**
     * Set in setUp before every test and used for sign-in, permissions, system services and the
     * shadowed service queue.
     */
    private Application app;

    @Before
    public void setUp() {
        // Runs before any sign-in or API call in the tests, since every test below talks to the
        // backend.
        Backend.ensureStarted();
        app = RuntimeEnvironment.getApplication();
    }

    // Profile

    @Test
    public void profileShowsUserAndUploadsPickedPicture() throws Exception {
        User user = Users.signIn(app, "Priya Sharma", "");
        ProfileActivity activity = profile();
        assertEquals("Priya Sharma", text(activity, R.id.name));
        assertEquals(user.getEmail(), text(activity, R.id.email));
        assertEquals(user.getPhone(), text(activity, R.id.phone));
        assertEquals(user.getUsername(), text(activity, R.id.username));

        // Granted before the tap so that a permission request does not come between the click and
        // the chooser that pickPicture expects to find.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Readable, so a real JPEG exists on disk and the provider returns its path, giving the
        // upload bytes to send.
        Uri picked = PickedImages.add(app, "avatar.jpg", true);
        pickPicture(activity, picked);

        // The upload reply arrives off the main thread, so the toast text is the signal that
        // update_image has answered.
        Wait.until("update_image answered", () -> "Profile picture updated".equals(ShadowToast.getTextOfLatestToast()));
        String stored = SessionManager.instance.getUser(app).getImage();
        // The stored image is a file URI that keeps the picked file's name, here avatar.jpg under
        // uploads/profilePics.
        assertTrue(stored, stored.startsWith("file:") && stored.endsWith("/uploads/profilePics/avatar.jpg"));
        // A non-zero length shows the bytes were copied, not just a path recorded.
        assertTrue(new File(Uri.parse(stored).getPath()).length() > 0);
        // The progress dialog must have been created for the upload and dismissed when it ended.
        assertTrue(activity.getProgressDialog() != null && !activity.getProgressDialog().isShowing());
    }

    @Test
    public void profileUploadOfUnreadablePickShowsUploadError() throws Exception {
        Users.signIn(app, "Anil Verma", "");
        ProfileActivity activity = profile();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Unreadable: PATHS gets no entry, so the provider's cursor has no rows and the upload has
        // no file.
        pickPicture(activity, PickedImages.add(app, "gone.jpg", false));

        Wait.until("upload_error", () -> activity.getString(R.string.upload_error).equals(ShadowToast.getTextOfLatestToast()));
        // The user's image stays empty because the failed upload never updates the session.
        assertEquals("", SessionManager.instance.getUser(app).getImage());
        assertTrue(!activity.getProgressDialog().isShowing());
    }

    /** The profile screen, stopped after the test so that its upload receiver no longer listens. */
    private ProfileActivity profile() {
        // setup() takes the activity through create, start and resume, so its views and receiver
        // are live.
        ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class).setup();
        started.add(controller);
        return controller.get();
    }

    /** Taps the picture, answers the gallery with the pick and runs the upload service it starts. */
    private void pickPicture(ProfileActivity activity, Uri picked) {
        // Tapping the picture starts a chooser for a result; the gallery intent travels inside it.
        activity.findViewById(R.id.image).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        Intent gallery = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        assertEquals("image/*", gallery.getType());
        // The result is delivered against the chooser intent so it matches the request code the
        // activity used.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // Robolectric records started services without running them, so the upload intent is taken
        // from the queue here.
        Intent upload = shadowOf(app).getNextStartedService();
        assertEquals(MyUploadService.class.getName(), upload.getComponent().getClassName());
        // Creates the service and calls onStartCommand once with flags 0 and start id 1, which
        // runs the upload.
        Robolectric.buildService(MyUploadService.class, upload).create().startCommand(0, 1);
    }

    /** The gallery's content provider: a picked image's file path under the _data column. */
    public static class PickedImages extends ContentProvider {
        /**
         * Must match the authority in the content URIs that add builds, or the resolver would find
         * no provider.
         */
        static final String AUTHORITY = "media.test";
        /**
         * Static so every provider instance sees the same entries; keys are full URI strings and
         * entries are never removed, so tests use distinct file names.
         */
        static final Map<String, String> PATHS = new HashMap<>();

        /** A picked image; when not readable, the gallery knows no file for it. */
        static Uri add(Context context, String name, boolean readable) throws Exception {
            // Registers a provider for the authority on every call; earlier PATHS entries stay
            // visible because the map is static.
            Robolectric.setupContentProvider(PickedImages.class, AUTHORITY);
            Uri uri = Uri.parse("content://" + AUTHORITY + "/images/" + name);
            if (readable) {
                File file = new File(context.getCacheDir(), name);
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // A 64 by 64 bitmap compressed to JPEG at quality 90 gives a small but
                    // non-empty file.
                    Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                PATHS.put(uri.toString(), file.getPath());
            }
            return uri;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // One column, _data, which is where the file path is looked up.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            // Unknown URIs give an empty cursor, not null, so callers see zero rows rather than an
            // exception.
            if (PATHS.containsKey(uri.toString())) {
                cursor.addRow(new Object[]{PATHS.get(uri.toString())});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports image/jpeg, whether or not a file was registered for it.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    // Refer and earn

    @Test
    public void referralShowsCodeCopiesItAndSharesShortLink() {
        Users.signIn(app, "Ravi Kumar", "");
        ReferralActivity activity = Robolectric.buildActivity(ReferralActivity.class).setup().get();
        // The referral code appears only after get_referral_details replies, so this waits for it.
        String code = loadedReferralCode(activity);
        // A new user with no referred friends starts at 0 points.
        assertEquals(String.format(activity.getString(R.string.total_reward_d), 0), text(activity, R.id.txt_reward));
        // The rules arrive as HTML passed to loadDataWithBaseURL, so the shadow's last call holds
        // the text.
        String rules = shadowOf((WebView) activity.findViewById(R.id.txt_rules)).getLastLoadDataWithBaseURL().data;
        assertTrue(rules, rules.contains("Refer and earn"));

        activity.findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.code_copied), ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.btn_refer).performClick();
        // A one-element array lets the lambda store the intent it finds, since a local variable
        // cannot be assigned inside it.
        Intent[] share = new Intent[1];
        // The share intent is started only after the short link is built asynchronously.
        Wait.until("share intent", () -> (share[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_SEND, share[0].getAction());
        String text = share[0].getStringExtra(Intent.EXTRA_TEXT);
        // The share text is share_string, a newline and a space, then the short link.
        String prefix = activity.getString(R.string.share_string) + "\n ";
        assertTrue(text, text.startsWith(prefix + "https://links.example/"));
        // the short link opens this app on the referral code
        Task<PendingDynamicLinkData> opened = FirebaseDynamicLinks.getInstance()
                .getDynamicLink(new Intent(Intent.ACTION_VIEW, Uri.parse(text.substring(prefix.length()))));
        // The long link behind the short one ends with the user's referral code.
        assertEquals("https://referral.example/" + code, opened.getResult().getLink().toString());
    }

    @Test
    public void upArrowLeavesReferralForMain() {
        Users.signIn(app, "Uma Up", "");
        ReferralActivity activity = Robolectric.buildActivity(ReferralActivity.class).setup().get();
        // handled: the activity navigates up to its parent (the system side of navigateUpTo is not run here)
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        // MainActivity is the declared parent, which is where navigating up leads.
        assertEquals(MainActivity.class.getName(), activity.getSupportParentActivityIntent().getComponent().getClassName());
    }

    @Test
    public void redeemWarnsBelowHundredPointsAndOpensShopWithPoints() {
        Users.signIn(app, "Meena Iyer", "");
        ReferralActivity first = Robolectric.buildActivity(ReferralActivity.class).setup().get();
        String code = loadedReferralCode(first);
        first.findViewById(R.id.btn_redeem).performClick();
        // At 0 points the redeem button shows the low-reward warning and starts nothing.
        assertEquals(first.getString(R.string.warning_low_reward_point), dialogMessage());
        assertNull(shadowOf(first).getNextStartedActivity());

        // Two registrations with this code take the total to 100 points, as the next screen shows.
        addReferredFriends(code, 2);
        // A new activity is built because the reward total is read when the screen loads.
        ReferralActivity again = Robolectric.buildActivity(ReferralActivity.class).setup().get();
        loadedReferralCode(again);
        assertEquals(String.format(again.getString(R.string.total_reward_d), 100), text(again, R.id.txt_reward));
        again.findViewById(R.id.btn_redeem).performClick();
        Intent shop = shadowOf(again).getNextStartedActivity();
        assertEquals(ProductsActivity.class.getName(), shop.getComponent().getClassName());
        // The points travel in the "rewards" extra; -1 is the default that would show it missing.
        assertEquals(100, shop.getIntExtra("rewards", -1));
    }

    private String loadedReferralCode(ReferralActivity activity) {
        // Waits until the code field is non-empty, then reads it again for the caller.
        Wait.until("get_referral_details", () -> text(activity, R.id.txt_referral_code).length() > 0);
        return text(activity, R.id.txt_referral_code);
    }

    private static void addReferredFriends(String code, int count) {
        for (int i = 0; i < count; i++) {
            // Each friend gets a new phone number and is registered with the given code as
            // referrer.
            Backend.registerUser(Users.newPhone(), "Friend " + i, "friend" + i + "@example.com", "secret1", code);
        }
    }

    // My purchases

    @Test
    public void purchasesListsWhatTheUserBought() throws Exception {
        User user = Users.signIn(app, "Kavya Nair", "");
        // The referral code used is the username in upper case; two friends give the 100 points
        // the redemption below spends.
        addReferredFriends(user.getUsername().toUpperCase(), 2);
        // the rewards shop's request: 100 points for the Reasoning Handbook
        assertTrue(!ApiModule.instance.provideApiService(app).redeemReferral(100, "book", 1, "102").execute().body().getErrorFlag());

        PurchasesActivity activity = Robolectric.buildActivity(PurchasesActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Rows are laid out once my_purchases replies; exactly one child means the single reward
        // purchase.
        Wait.until("my_purchases", () -> list.getAdapter() != null && list.getChildCount() == 1);
        View row = list.getChildAt(0);
        // A reward purchase is listed with a price of 0 and the item marked as a reward.
        assertEquals("Reasoning Handbook (study material) (reward)", text(row, R.id.details));
        assertEquals("Price : 0/-", text(row, R.id.price));
        assertEquals("Type : book", text(row, R.id.type));
        // Dates are shown as yyyy-MM-dd HH:mm:ss after the fixed label.
        assertTrue(text(row, R.id.date).matches("Purchased on : \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertTrue(text(row, R.id.validity).matches("Valid till : \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        // The loader is hidden once the list has loaded.
        assertEquals(View.GONE, activity.findViewById(R.id.loader).getVisibility());
    }

    // Suggestions

    @Test
    public void suggestionSendsMailToSupport() {
        User user = Users.signIn(app, "Suresh Rao", "");
        SuggestionsActivity activity = Robolectric.buildActivity(SuggestionsActivity.class).setup().get();
        assertEquals("Suresh Rao", text(activity, R.id.name));
        assertEquals(user.getEmail(), text(activity, R.id.email));
        assertEquals(user.getPhone(), text(activity, R.id.phone));

        ((EditText) activity.findViewById(R.id.message)).setText("The timer stops");
        ((RadioButton) activity.findViewById(R.id.complaint)).setChecked(true);
        // The button is found by its label text, since clickButton searches the view tree rather
        // than using an id.
        clickButton(activity, R.string.suggestion_send);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The mail goes only to the support address from resources, as a one-element array.
        assertArrayEquals(new String[]{activity.getString(R.string.support_email)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(activity.getString(R.string.app_name) + " Complaint", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body is the message, a space, a blank line, Regards, then name, email and phone on
        // separate lines.
        assertEquals("The timer stops \n\nRegards,\nSuresh Rao\n" + user.getEmail() + "\n" + user.getPhone(),
                mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void suggestionNeedsMessageAndTypeAndResetClears() {
        Users.signIn(app, "Lata Das", "");
        SuggestionsActivity activity = Robolectric.buildActivity(SuggestionsActivity.class).setup().get();
        EditText message = activity.findViewById(R.id.message);
        // With no message, the field shows an error and a toast; the type is not checked yet.
        clickButton(activity, R.string.suggestion_send);
        assertEquals("Enter the message", String.valueOf(message.getError()));
        assertEquals("Enter message", ShadowToast.getTextOfLatestToast());

        message.setText("Add more sets");
        clickButton(activity, R.string.suggestion_send);
        // With a message but no type chosen, a toast asks for the type and no mail chooser is
        // started.
        assertEquals("Please select type", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Reset empties name, email, phone and message and moves focus to the name field.
        clickButton(activity, R.string.suggestion_reset);
        for (int id : new int[]{R.id.name, R.id.email, R.id.phone, R.id.message}) {
            assertEquals("", text(activity, id));
        }
        assertTrue(activity.findViewById(R.id.name).hasFocus());
    }

    // Contacts

    @Test
    public void contactsShowsTextAndUpReturns() {
        // Contacts needs no signed-in user; it only shows static text.
        ContactsActivity activity = Robolectric.buildActivity(ContactsActivity.class).setup().get();
        assertNotNull(findText(activity.getWindow().getDecorView(), activity.getString(R.string.contacts_text)));
        ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
        // The action bar must show the up arrow for the home item to be offered.
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        shadowOf(activity).clickMenuItem(android.R.id.home);
        // Up on this screen finishes the activity rather than starting another.
        assertTrue(activity.isFinishing());
    }

    // helpers

    private static String text(Activity activity, int id) {
        // Throws if the id is missing or is not a TextView, which fails the test at that point.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String dialogMessage() {
        // Only the most recent dialog is read; it must be showing, and its message view must
        // exist.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(R.id.message)).getText().toString();
    }

    private static void clickButton(Activity activity, int label) {
        // Searches the whole decor view for the label; the match must be a Button before it is
        // clicked.
        View button = findText(activity.getWindow().getDecorView(), activity.getString(label));
        assertTrue(button instanceof Button);
        button.performClick();
    }

    /**
     * Depth-first search in child order that returns the first TextView whose text matches by
     * content, so spanned text also matches; it returns null when nothing matches.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
