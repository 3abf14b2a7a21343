/*
 * Robolectric tests that drive LandingActivity's phone, registration/reset and password forms by
 * typing into fields and clicking buttons, then checking field errors, toasts and dialogs. Every
 * test starts through launch(), which builds the activity from the app's launcher intent, hands
 * the controller to the Started rule and advances the main looper so the phone form is ready. The
 * type, typeAndClick, error and shows helpers come from LandingJobsTest. Server replies arrive
 * asynchronously, so Wait.until polls for them before the asserts run.
 */
package com.torteria.examhelper.landing;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.torteria.examhelper.R;
import com.torteria.examhelper.dialog.CommonPromptDialog;
import com.torteria.examhelper.testsupport.Backend;
import com.torteria.examhelper.testsupport.Started;
import com.torteria.examhelper.testsupport.Users;
import com.torteria.examhelper.testsupport.Wait;
import com.torteria.examhelper.ui.landing.LandingActivity;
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

import java.time.Duration;

import static com.torteria.examhelper.landing.LandingJobsTest.error;
import static com.torteria.examhelper.landing.LandingJobsTest.shows;
import static com.torteria.examhelper.landing.LandingJobsTest.type;
import static com.torteria.examhelper.landing.LandingJobsTest.typeAndClick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 7: the rules the sign-in jobs rest on: the phone pattern, the registration form's checks in
 * their order, and the error replies each form shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LandingRulesTest {

    /**
     * Collects every activity controller a test builds; launch() adds each one so the activities
     * can be closed after the test.
     */
    @Rule
    public final Started started = new Started();
    private Application app;

    @Before
    public void setUp() {
        // Runs before each test because phone lookups, registration and OTP checks all go to this
        // backend.
        Backend.ensureStarted();
        app = RuntimeEnvironment.getApplication();
    }


    @Test
    public void phoneMustBeTenDigitsStartingSixToNine() {
        LandingActivity landing = launch();
        View form = landing.phoneFragment.getView();
        // An empty number gets its own "enter phone" error, which is distinct from the format
        // error the loop below checks.
        typeAndClick(form, R.id.etPhone, "", R.id.loginBtn);
        assertEquals(app.getString(R.string.enter_phone), error(form, R.id.tilPhone));
        // Each bad value breaks one part of the rule: a leading 5, nine digits, and an inner
        // space.
        for (String bad : new String[]{"5876543210", "987654321", "98765 4321"}) {
            typeAndClick(form, R.id.etPhone, bad, R.id.loginBtn);
            assertEquals(bad, app.getString(R.string.err_enter_valid_phone), error(form, R.id.tilPhone));
        }
        // A single "9" is still invalid, so this shows that an edit clears the error rather than
        // checking the number again.
        type(form, R.id.etPhone, "9");
        assertNull("typing clears the error", error(form, R.id.tilPhone));
        // None of the rejected numbers may have moved the activity on to the password or
        // registration form.
        assertFalse(landing.loginFragment.isAdded() || landing.registerFragment.isAdded());

        // Swaps the first digit of a fresh, unregistered number for 6, the lowest allowed leading
        // digit. An unknown number leads to the registration form, which must carry the same
        // phone.
        String lowest = "6" + Users.newPhone().substring(1);
        typeAndClick(form, R.id.etPhone, lowest, R.id.loginBtn);
        Wait.until("registration form", () -> shows(landing.registerFragment));
        assertEquals(lowest, landing.registerFragment.getPhone());
    }

    @Test
    public void registrationFormChecksFieldsInOrderThenOtpThenServer() {
        LandingActivity landing = launch();
        String phone = Users.newPhone();
        typeAndClick(landing.phoneFragment.getView(), R.id.etPhone, phone, R.id.loginBtn);
        Wait.until("registration form", () -> shows(landing.registerFragment));
        View form = landing.registerFragment.getView();

        // Each submit fills in only the field the previous error named, so the asserts pin the
        // order: name, email, email format, password, confirmation.
        submit(form);
        assertEquals(app.getString(R.string.enter_name), error(form, R.id.til_name));
        type(form, R.id.et_name, "Rule User");
        submit(form);
        assertEquals(app.getString(R.string.enter_email), error(form, R.id.til_email));
        // An address with no dot after the domain must fail the format check.
        type(form, R.id.et_email, "rule.user@example");
        submit(form);
        assertEquals(app.getString(R.string.invalid_email_address), error(form, R.id.til_email));
        type(form, R.id.et_email, "rule.user@example.com");
        submit(form);
        assertEquals(app.getString(R.string.enter_password), error(form, R.id.til_password));
        type(form, R.id.et_password, "abcde");
        submit(form);
        assertEquals(app.getString(R.string.confirm_passsword), error(form, R.id.til_confirm));

        // Matching five-character passwords pass the field checks, but the form then opens the
        // password hint dialog instead of going on.
        type(form, R.id.et_confirm, "abcde");
        submit(form);
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue("a five-character password opens the hint", hint instanceof CommonPromptDialog && hint.isShowing());
        assertEquals(app.getString(R.string.password_hint), ((TextView) hint.findViewById(R.id.title)).getText().toString());
        hint.dismiss();

        // Six characters pass the length rule, so this mismatch is caught on the confirm field.
        type(form, R.id.et_password, "abcdef");
        type(form, R.id.et_confirm, "abcdeg");
        submit(form);
        assertEquals(app.getString(R.string.password_not_matched), error(form, R.id.til_confirm));

        type(form, R.id.et_confirm, "abcdef");
        submit(form);
        // With every field valid and no OTP, the form reports a toast rather than a field error.
        assertEquals("no OTP typed", app.getString(R.string.cb_enter_otp), ShadowToast.getTextOfLatestToast());

        // One OTP digit is enough to reach the server, which rejects it. The rejection must leave
        // the activity open and store no session.
        type(form, R.id.otp1, "1");
        submit(form);
        Wait.until("server reply", () -> "Invalid or expired OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(landing.isFinishing());
        assertNull(SessionManager.instance.getLoggedInUser(app));
    }

    @Test
    public void loginAndResetFormsShowTheirErrors() {
        String phone = Users.newPhone();
        // Registers the user directly, so the phone form knows the number and moves to the
        // password form.
        Backend.registerUser(phone, "Error User", "error@example.com", "secret1", "");
        LandingActivity landing = launch();
        typeAndClick(landing.phoneFragment.getView(), R.id.etPhone, phone, R.id.loginBtn);
        Wait.until("password form", () -> shows(landing.loginFragment));
        View login = landing.loginFragment.getView();
        typeAndClick(login, R.id.etPassword, "", R.id.loginBtn);
        assertEquals(app.getString(R.string.enter_password), error(login, R.id.tilPassword));

        // Reset asks for confirmation first. Negative keeps the password form, and positive swaps
        // in the registration fragment as the reset form.
        login.findViewById(R.id.btn_reset).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.negative).performClick();
        assertFalse("No keeps the password form", landing.registerFragment.isAdded());
        login.findViewById(R.id.btn_reset).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        Wait.until("reset form", () -> shows(landing.registerFragment));
        View reset = landing.registerFragment.getView();
        // A one-digit OTP is rejected by the server, and the reset form must still be shown after
        // the error toast.
        type(reset, R.id.otp1, "1");
        type(reset, R.id.et_password, "newpass");
        typeAndClick(reset, R.id.et_confirm, "newpass", R.id.btnRegister);
        Wait.until("server reply", () -> "Invalid or expired OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue("stays on the reset form", shows(landing.registerFragment));
    }

    /**
     * setup() runs the activity through create, start and resume. The 1.5 seconds of looper time
     * let the launcher's delayed steps run before the phone form is used.
     */
    private LandingActivity launch() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<LandingActivity> controller = Robolectric.buildActivity(LandingActivity.class, launch).setup();
        started.add(controller);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return controller.get();
    }

    /**
     * Drains the main looper after the click so the validation error, dialog or toast exists
     * before the next assert reads it.
     */
    private static void submit(View form) {
        form.findViewById(R.id.btnRegister).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
