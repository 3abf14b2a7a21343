/*
 * Launches LandingActivity as the system would, through the package manager's launch intent or
 * through a resolved VIEW intent for a link. It then walks the phone check, password login,
 * registration, password reset and skip flows through real views against the test Backend. launch
 * builds the activity, hands its controller to the Started rule and advances the main looper 1500
 * ms, so the splash and its routing finish first. Server replies come back asynchronously, so
 * every step that waits on the network polls with Wait.until, mostly through shows(). Results are
 * checked in SessionManager.instance, and the saved token by a real API call through ApiModule.
 */
package com.torteria.examhelper.landing;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.torteria.examhelper.R;
import com.torteria.examhelper.auth.AuthSession;
import com.torteria.examhelper.model.ReferralResponse;
import com.torteria.examhelper.model.UserProfile;
import com.torteria.examhelper.model.User;
import com.torteria.examhelper.testsupport.Backend;
import com.torteria.examhelper.testsupport.Started;
import com.torteria.examhelper.testsupport.Users;
import com.torteria.examhelper.testsupport.Wait;
import com.torteria.examhelper.ui.landing.LandingActivity;
import com.torteria.examhelper.ui.main.MainActivity;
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
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 7: the start and sign-in jobs, each from the launcher activity the manifest names (through
 * the Application and its injector) against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LandingJobsTest {

    @Rule
    public final Started started = new Started();
    private Application app;

    @Before
    public void setUp() {
        // The backend is started before the Application or any screen makes a request.
        Backend.ensureStarted();
        app = RuntimeEnvironment.getApplication();
    }


    @Test
    public void splashShowsPhoneFormWithoutSessionAndGoesOnToMainWithOne() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The lifecycle stops short of visible, so the window has run no frames and the starting
        // state of the splash can be checked.
        ActivityController<LandingActivity> controller = Robolectric.buildActivity(LandingActivity.class, launch)
                .create().start().postCreate(null).resume();
        started.add(controller);
        LandingActivity landing = controller.get();
        assertNotNull("left panel slides in", landing.findViewById(R.id.exam).getAnimation());
        assertNotNull("right panel slides in", landing.findViewById(R.id.helper).getAnimation());
        // The logo stays hidden and the form container gone until the splash animations finish.
        assertEquals(View.INVISIBLE, landing.findViewById(R.id.logo).getVisibility());
        assertEquals(View.GONE, landing.findViewById(R.id.fm_layout).getVisibility());
        // shown, the window runs its frames: the panels slide, the logo grows, then the routing
        controller.visible();
        // 1500 ms covers the panel slides, the logo growth and the routing, the same time launch()
        // allows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(landing.findViewById(R.id.exam).getAnimation());
        assertEquals(View.VISIBLE, landing.findViewById(R.id.logo).getVisibility());
        // The logo must reach full scale exactly, with a delta of 0.
        assertEquals(1f, landing.findViewById(R.id.logo).getScaleY(), 0f);
        assertTrue(landing.phoneFragment.getView().findViewById(R.id.etPhone).isShown());
        // With no session the splash ends on the phone form and starts nothing.
        assertNull(shadowOf(landing).getNextStartedActivity());

        // With a saved session, a second launch goes straight to MainActivity and finishes itself.
        User user = Users.signIn(app, "Routed User", "");
        LandingActivity again = launch(null);
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
        assertEquals(user.getId(), SessionManager.instance.getLoggedInUser(app).getId());
    }

    @Test
    public void phoneCheckRefusesBadPatternAndRoutesRegisteredAndNewPhones() {
        LandingActivity landing = launch(null);
        View phoneForm = landing.phoneFragment.getView();
        // This number fails the screen's pattern check, so the TextInputLayout shows
        // err_enter_valid_phone and neither next form is added.
        typeAndClick(phoneForm, R.id.etPhone, "5876543210", R.id.loginBtn);
        assertEquals(app.getString(R.string.err_enter_valid_phone), error(phoneForm, R.id.tilPhone));
        assertFalse(landing.loginFragment.isAdded() || landing.registerFragment.isAdded());

        String registered = Users.newPhone();
        // Registering straight with the backend means the phone check finds the number and moves
        // to the password form, showing the phone.
        Backend.registerUser(registered, "Known User", "known@example.com", "secret1", "");
        typeAndClick(phoneForm, R.id.etPhone, registered, R.id.loginBtn);
        Wait.until("password form", () -> shows(landing.loginFragment));
        assertEquals(registered, text(landing.loginFragment.getView(), R.id.txtPhone));

        // A second launch is used for the new number, because the first screen is now on the
        // password form.
        LandingActivity other = launch(null);
        String fresh = Users.newPhone();
        typeAndClick(other.phoneFragment.getView(), R.id.etPhone, fresh, R.id.loginBtn);
        Wait.until("registration form", () -> shows(other.registerFragment));
        assertEquals(AuthSession.AuthMode.MODE_REGISTER, other.registerFragment.getMode());
        assertEquals(fresh, other.registerFragment.getPhone());
        // An unknown number switches to register mode, and the backend records the OTP it sent.
        assertNotNull("an OTP was sent", Backend.lastOtp(fresh));
        assertEquals(View.VISIBLE, other.registerFragment.getView().findViewById(R.id.til_name).getVisibility());
    }

    @Test
    public void passwordLoginShowsServerMessageThenStoresSessionWhoseTokenLaterCallsCarry() throws Exception {
        String phone = Users.newPhone();
        // registerUser returns the account as JSON, parsed here for its API key and username.
        UserProfile reply = new Gson().fromJson(
                Backend.registerUser(phone, "Login User", "login@example.com", "secret1", ""), UserProfile.class);
        LandingActivity landing = toPasswordForm(phone);
        View form = landing.loginFragment.getView();

        typeAndClick(form, R.id.etPassword, "wrong1", R.id.loginBtn);
        // A wrong password shows the server's own message as a toast and stores no secret.
        Wait.until("server message", () -> "Incorrect password".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(SessionManager.instance.getSecret(app));

        typeAndClick(form, R.id.etPassword, "secret1", R.id.loginBtn);
        Wait.until("main screen", landing::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
        // The saved secret is exactly the API key the backend issued when the account was created.
        assertEquals(reply.getApiKey(), SessionManager.instance.getSecret(app));
        User user = SessionManager.instance.getLoggedInUser(app);
        assertEquals(phone, user.getPhone());
        assertEquals("Login User", user.getName());

        // get_referral_details answers only the user the Authorization header names
        ReferralResponse details = ApiModule.instance.provideApiService(app).getReferralDetails().execute().body();
        // The expected code is this user's username in upper case, so a match shows the call
        // carried the token just saved.
        assertEquals(reply.toProfile().getUsername().toUpperCase(), details.getReferralCode());
    }

    @Test
    public void registrationWithSmsOtpAndLinkReferralSignsInAndCreditsReferrer() throws Exception {
        String referrerPhone = Users.newPhone();
        UserProfile referrer = new Gson().fromJson(
                Backend.registerUser(referrerPhone, "Referrer", "ref@example.com", "secret1", ""), UserProfile.class);
        // A referral code is the referrer's username in upper case.
        String code = referrer.toProfile().getUsername().toUpperCase();
        // Launching from the shared link is what prefills the code checked on the registration
        // form.
        LandingActivity landing = launch(referralLink(code));

        String phone = Users.newPhone();
        typeAndClick(landing.phoneFragment.getView(), R.id.etPhone, phone, R.id.loginBtn);
        Wait.until("registration form", () -> shows(landing.registerFragment));
        View form = landing.registerFragment.getView();
        assertEquals(code, text(form, R.id.et_referral));

        Bundle extras = new Bundle();
        // A successful SmsRetriever broadcast carrying a message that starts with the OTP, as
        // delivered to the app's receiver.
        extras.putParcelable(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS));
        extras.putString(SmsRetriever.EXTRA_SMS_MESSAGE, Backend.lastOtp(phone) + " is your verification code");
        app.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtras(extras));
        shadowOf(Looper.getMainLooper()).idle();
        // The app pulls the code out of the message and spreads it over the six boxes; read back
        // in order, they must give the whole OTP.
        assertEquals(Backend.lastOtp(phone), otpBoxes(form));

        type(form, R.id.et_name, "New User");
        type(form, R.id.et_email, "new.user@example.com");
        type(form, R.id.et_password, "secret1");
        typeAndClick(form, R.id.et_confirm, "secret1", R.id.btnRegister);
        Wait.until("main screen", landing::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
        User user = SessionManager.instance.getLoggedInUser(app);
        assertEquals(phone, user.getPhone());
        assertEquals("new.user@example.com", user.getEmail());
        assertNotNull(SessionManager.instance.getSecret(app));

        // Switching the stored secret to the referrer's key makes the next call ask about the
        // referrer, whose pending count must now be above zero.
        SessionManager.instance.saveSecret(app, referrer.getApiKey());
        ReferralResponse details = ApiModule.instance.provideApiService(app).getReferralDetails().execute().body();
        assertTrue("the referrer earned points", details.getTotalPendingCount() > 0);
    }

    @Test
    public void forgotPasswordResetsWithHandTypedOtpAndNewPasswordLogsIn() {
        String phone = Users.newPhone();
        Backend.registerUser(phone, "Forgetful", "forget@example.com", "secret1", "");
        LandingActivity landing = toPasswordForm(phone);

        // Reset first asks for confirmation in a dialog.
        landing.loginFragment.getView().findViewById(R.id.btn_reset).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.que_reset_password), ((TextView) prompt.findViewById(R.id.message)).getText().toString());
        // The card colour is read from the title's parent, whose background must be a plain
        // ColorDrawable. Each button's text must differ from it to stay readable.
        int card = ((ColorDrawable) ((View) prompt.findViewById(R.id.title).getParent()).getBackground()).getColor();
        for (int button : new int[]{R.id.neutral, R.id.negative, R.id.positive}) {
            assertNotEquals("readable button", card, ((TextView) prompt.findViewById(button)).getCurrentTextColor());
        }
        // Confirming opens the registration form in reset mode, with the name and email fields
        // hidden.
        prompt.findViewById(R.id.positive).performClick();
        Wait.until("reset form", () -> shows(landing.registerFragment));
        View form = landing.registerFragment.getView();
        assertEquals(View.GONE, form.findViewById(R.id.til_name).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.til_email).getVisibility());

        String otp = Backend.lastOtp(phone);
        // One digit is typed into each box by hand. This relies on the OTP being six characters,
        // since substring throws on a shorter one.
        int[] boxes = {R.id.otp1, R.id.otp2, R.id.otp3, R.id.otp4, R.id.otp5, R.id.otp6};
        for (int i = 0; i < 6; i++) {
            type(form, boxes[i], otp.substring(i, i + 1));
        }
        type(form, R.id.et_password, "newpass");
        typeAndClick(form, R.id.et_confirm, "newpass", R.id.btnRegister);
        // After the reset the registration form is removed and the password form comes back for
        // the same phone.
        Wait.until("password form again", () -> !landing.registerFragment.isAdded() && shows(landing.loginFragment));
        View login = landing.loginFragment.getView();
        assertEquals(phone, text(login, R.id.txtPhone));

        typeAndClick(login, R.id.etPassword, "newpass", R.id.loginBtn);
        Wait.until("main screen", landing::isFinishing);
        assertEquals(phone, SessionManager.instance.getLoggedInUser(app).getPhone());
    }

    @Test
    public void skipOpensMainWithoutSession() {
        LandingActivity landing = launch(null);
        // Skip goes to MainActivity with no request, so idling alone is enough before checking.
        landing.phoneFragment.getView().findViewById(R.id.btn_skip).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
        assertTrue(landing.isFinishing());
        assertNull(SessionManager.instance.getLoggedInUser(app));
        assertNull(SessionManager.instance.getSecret(app));
    }

    @Test
    public void referralLinkAtLaunchStoresCodeAndLogsEvent() {
        // Logs are cleared so that only this launch's lines are searched.
        ShadowLog.clear();
        // a tapped link of either host opens the app
        assertEquals(LandingActivity.class.getName(), tapped(Uri.parse("https://referral.example/FRIEND42")).getComponent().getClassName());
        launch(referralLink("FRIEND42"));
        // The code in the link is stored for the later registration.
        assertEquals("FRIEND42", SessionManager.instance.getReferral(app));
        // The launch logs, under the "Answers" tag, an entry naming the event and the code.
        assertTrue(ShadowLog.getLogsForTag("Answers").stream()
                .anyMatch(log -> log.msg.contains("App Link Open") && log.msg.contains("FRIEND42")));
    }

    // --- the app's path, as a person takes it

    /** Launches the manifest's launcher activity, or the activity a tapped link resolves to, and lets the splash pass. */
    private LandingActivity launch(Uri link) {
        // A null link means a plain launcher start; otherwise the activity the link resolves to.
        Intent launch = link == null ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()) : tapped(link);
        ActivityController<? extends Activity> controller;
        try {
            // The class comes from the resolved component rather than being fixed, so a wrong
            // manifest entry fails here or at the cast below.
            controller = Robolectric.buildActivity(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        } catch (ClassNotFoundException e) {
            // Turned into an AssertionError so the test fails without declaring a checked
            // exception.
            throw new AssertionError(e);
        }
        started.add(controller);
        // The splash needs 1500 ms to run its animations and routing before any form can be used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return (LandingActivity) controller.get();
    }

    /** A tapped link as the system opens it: a browsable VIEW intent, resolved by the package manager. */
    private Intent tapped(Uri link) {
        Intent view = new Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE);
        // MATCH_DEFAULT_ONLY matches what the system resolves for an implicit start, and exactly
        // one match means the link is not ambiguous.
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(view, PackageManager.MATCH_DEFAULT_ONLY);
        assertEquals(1, found.size());
        // Setting the class explicitly makes the intent carry a component, which launch() reads.
        return view.setClassName(app, found.get(0).activityInfo.name);
    }

    private LandingActivity toPasswordForm(String phone) {
        LandingActivity landing = launch(null);
        typeAndClick(landing.phoneFragment.getView(), R.id.etPhone, phone, R.id.loginBtn);
        Wait.until("password form", () -> shows(landing.loginFragment));
        return landing;
    }

    /** The dynamic link a friend shares: the stand-in's long form of https://referral.example/<code>. */
    static Uri referralLink(String code) {
        // Builds the long form of the shared link. The "link" parameter carries the referral URL
        // ending in the code (FRIEND42 gives a path of /FRIEND42), and "apn" names the package.
        // appendQueryParameter encodes the inner URL.
        return Uri.parse("https://links.example/").buildUpon()
                .appendQueryParameter("link", "https://referral.example/" + code)
                .appendQueryParameter("apn", "com.torteria.examhelper").build();
    }

    static boolean shows(Fragment fragment) {
        // isShown needs the view and all its parents visible and attached, so a fragment that is
        // added but hidden or still detached does not count.
        return fragment.isAdded() && fragment.getView() != null && fragment.getView().isShown();
    }

    static void type(View form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    static void typeAndClick(View form, int field, String text, int button) {
        type(form, field, text);
        form.findViewById(button).performClick();
        // Idling runs what the click posted on the main thread; network replies still have to be
        // awaited with Wait.until.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View form, int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    static String error(View form, int layout) {
        CharSequence error = ((TextInputLayout) form.findViewById(layout)).getError();
        // A missing error comes back as null rather than the text "null", so it can be compared
        // with assertNull.
        return error == null ? null : error.toString();
    }

    /**
     * Joins the six boxes in order, so a six-digit OTP spread one digit per box reads back whole.
     */
    static String otpBoxes(View form) {
        StringBuilder otp = new StringBuilder();
        for (int id : new int[]{R.id.otp1, R.id.otp2, R.id.otp3, R.id.otp4, R.id.otp5, R.id.otp6}) {
            otp.append(text(form, id));
        }
        return otp.toString();
    }
}
