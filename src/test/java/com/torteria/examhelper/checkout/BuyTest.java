/*
 * Drives a purchase from start to finish under Robolectric. openBook waits for purchase_status,
 * clickBuy captures the payment intent, and the test builds PaymentDetailsActivity from that
 * intent. awaitCheckout then waits for generate_hash and captures the checkout intent,
 * openCheckout runs the checkout, and hand passes each finished screen's result back to its
 * caller. Robolectric only records the activities that are started, so each step builds the next
 * screen from a captured intent and returns results by hand, idling the main looper after each
 * move. The helpers are static and package-visible so that CheckoutScreenTest follows the same
 * route and reuses find and click.
 */
package com.torteria.examhelper.checkout;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.payumoney.core.PayUmoneySdkInitializer;
import com.payumoney.core.c_2;
import com.payumoney.sdkui.ui.utils.PayUmoneyFlowManager;
import com.torteria.examhelper.R;
import com.torteria.examhelper.model.ExamSet;
import com.torteria.examhelper.model.StudyMaterial;
import com.torteria.examhelper.model.User;
import com.torteria.examhelper.ui.SeriesSetActivity;
import com.torteria.examhelper.ui.bookdetails.BookDetailsActivity;
import com.torteria.examhelper.ui.payment.PaymentDetailsActivity;
import com.torteria.examhelper.ui.series.PracticeActivity;
import com.torteria.examhelper.testsupport.Backend;
import com.torteria.examhelper.testsupport.Wait;
import com.torteria.examhelper.testsupport.Users;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.checkout.ui.CheckoutActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Buying a book or a test series (PaymentDetailsActivity as BookDetailsActivity and SeriesSetActivity
 * start it) against the backend stand-in and the PayUmoney stand-in, which answers unpaid unless a
 * test sets it paid.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyTest {

    /** A paid book of the stand-in's catalogue, as the Study tab hands it to BookDetailsActivity. */
    static final String BOOK = "{\"id\":2,\"pid\":\"102\",\"name\":\"Reasoning Handbook\",\"path\":\"reasoning_handbook.pdf\","
            + "\"image\":\"reasoning.png\",\"price\":49,\"instruction\":\"<p>Reasoning</p>\",\"preview\":\"reasoning_handbook_preview.pdf\"}";

    /**
     * Robolectric's application context, used for signing in and for reading string resources.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Runs before every test because every screen here sends real requests to the backend
        // while it is being set up.
        Backend.ensureStarted();
    }

    @After
    public void unpaid() {
        // Reset after every test because paidAnswerIsCheckedAndTheSeriesReReadsItsStatus turns it
        // on, and a later test that expects an unpaid checkout would otherwise get a paid one.
        PayUmoneyFlowManager.setPaidAnswer(false);
    }

    @Test
    public void unpaidCheckoutIsCancelledAndTheBookStaysLocked() {
        Users.signIn(app, "Asha Buyer", "");
        BookDetailsActivity book = openBook();
        Intent buy = clickBuy(book);
        // setup() runs the activity from create through resume, and the payment screen reads its
        // extras during that time. The generate_hash answer arrives later, which is why
        // awaitCheckout polls for it.
        PaymentDetailsActivity payment = Robolectric.buildActivity(PaymentDetailsActivity.class, buy).setup().get();
        ShadowActivity.IntentForResult flow = awaitCheckout(payment);

        // the flow got the merchant key and id decrypted with the user's key, and generate_hash's hash
        assertEquals(PayUmoneyFlowManager.REQUEST_CODE_PAYMENT, flow.requestCode);
        // Reads back the parameters the flow was started with, to check what the payment screen
        // passed on after decrypting the extras.
        PayUmoneySdkInitializer.PaymentParam param = c_2.a().paymentParam;
        assertEquals("EhTestKey7", param.getParams().get("key"));
        assertEquals("5512345", param.getParams().get("merchantId"));
        // Only the length of the hash is checked, because its value comes from the server's
        // answer.
        assertEquals(128, param.getMerchantHash().length());

        CheckoutActivity checkout = openCheckout(flow);
        // The trailing space in "Pay " matches the pay button's "Pay 49.00" label and not other
        // buttons that begin with "Pay", such as "Pay now".
        click(checkout, Button.class, "Pay ");
        idle();
        assertTrue(checkout.isFinishing());
        // The checkout's cancelled result goes to the payment screen, which shows the toast and
        // finishes. That result is then carried on to the book screen, so the order of these two
        // hand calls matters.
        hand(checkout, payment, flow.intent);
        assertEquals("Payment was cancelled", ShadowToast.getTextOfLatestToast());
        assertTrue(payment.isFinishing());
        hand(payment, book, buy);
        // Nothing is started from the book screen after a cancelled payment.
        assertNull(shadowOf(book).getNextStartedActivity());

        // purchase_status still says not bought: the book opens on its buy and preview buttons again
        BookDetailsActivity again = openBook();
        // A fresh book screen that passes openBook's wait and starts nothing shows that the server
        // still reports the book as not bought.
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void paidAnswerIsCheckedAndTheSeriesReReadsItsStatus() {
        User user = Users.signIn(app, "Ravi Buyer", "");
        ExamSet bankPo = new Gson().fromJson("{\"id\":2,\"name\":\"Bank PO Mock Series\",\"path\":\"bankpo\",\"pid\":202,\"price\":49,"
                + "\"setCount\":3,\"questionPerSet\":3,\"time\":15,\"options\":5,\"instructions\":\"<p>Mock</p>\"}", ExamSet.class);
        SeriesSetActivity series = Robolectric.buildActivity(SeriesSetActivity.class,
                new Intent(app, SeriesSetActivity.class).putExtra("series", bankPo)).setup().get();
        RecyclerView sets = series.findViewById(R.id.recyclerView);
        // The dialog taken right after setup is the one showing while purchase_status runs. Once
        // it closes, the set rows carry their price labels.
        Dialog loading = ShadowDialog.getLatestDialog();
        Wait.until("purchase_status", () -> !loading.isShowing());
        // Row 1 shows the buy label while the series is not bought; the same row is checked again
        // after paying.
        assertEquals("Buy now", price(sets, 1));
        row(sets, 1).performClick();
        ShadowActivity.IntentForResult buy = shadowOf(series).getNextStartedActivityForResult();
        assertEquals(PaymentDetailsActivity.class.getName(), buy.intent.getComponent().getClassName());
        PaymentDetailsActivity payment = Robolectric.buildActivity(PaymentDetailsActivity.class, buy.intent).setup().get();
        ShadowActivity.IntentForResult flow = awaitCheckout(payment);

        // this test's own calls: the gateway takes the money and the stand-in answers paid
        PayUmoneyFlowManager.setPaidAnswer(true);
        // Marks the user's latest transaction as paid on the backend, so that the
        // check_transaction wait below finds it paid.
        assertTrue(Backend.pay(Backend.lastTransaction(user.getPhone())));
        CheckoutActivity checkout = openCheckout(flow);
        click(checkout, Button.class, "Pay ");
        idle();
        hand(checkout, payment, flow.intent);
        // The payment screen finishes only after check_transaction answers, so the test polls for
        // it instead of asserting right away.
        Wait.until("check_transaction", payment::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(payment).getResultCode());
        assertEquals("Payment successful, Bank PO Mock Series is unlocked", ShadowToast.getTextOfLatestToast());

        // Handing the OK result to the series screen makes it read purchase_status again. The wait
        // ends once isFreeOf reports the new state.
        hand(payment, series, buy.intent);
        Wait.until("purchase_status after paying", () -> SeriesSetActivity.isFreeOf(series));
        assertEquals("Purchased", price(sets, 1));
        row(sets, 1).performClick();
        // The same row now starts PracticeActivity instead of the payment screen.
        assertEquals(PracticeActivity.class.getName(), shadowOf(series).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void missingOrUnreadableMerchantValuesShowTheError() {
        Users.signIn(app, "Meena Buyer", "");
        Intent buy = clickBuy(openBook());
        // The message both bad-extra cases must toast before the screen finishes.
        String error = app.getString(R.string.error_reuesting_purchase);

        // Works on a copy, so buy keeps its m_key for the salt case below.
        Intent withoutKey = new Intent(buy);
        withoutKey.removeExtra("m_key");
        PaymentDetailsActivity noKey = Robolectric.buildActivity(PaymentDetailsActivity.class, withoutKey).setup().get();
        // The extras are checked during setup, so the toast and the finish are already there
        // without idling.
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        assertTrue(noKey.isFinishing());

        // a salt this user's key does not decrypt
        ShadowToast.reset();
        // Only the salt extra is replaced; the key and the other extras stay as clickBuy captured
        // them.
        PaymentDetailsActivity badSalt = Robolectric.buildActivity(PaymentDetailsActivity.class, new Intent(buy).putExtra("salt", "c2FsdA==")).setup().get();
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        assertTrue(badSalt.isFinishing());
        // Idling first lets any posted start run, so the null results below show that neither
        // screen started the checkout.
        idle();
        assertNull(shadowOf(noKey).getNextStartedActivityForResult());
        assertNull(shadowOf(badSalt).getNextStartedActivityForResult());
    }

    @Test
    public void aHashTheServerRefusesEndsThePaymentWithItsMessage() {
        Users.signIn(app, "Nisha Buyer", "");
        // a product the server no longer offers: generate_hash answers with the error flag
        Intent buy = new Intent(clickBuy(openBook())).putExtra("pid", "999");
        PaymentDetailsActivity payment = Robolectric.buildActivity(PaymentDetailsActivity.class, buy).setup().get();
        // The refusal comes back asynchronously, so the test waits until the screen finishes.
        Wait.until("generate_hash", payment::isFinishing);
        assertEquals("Unknown product", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(payment).getNextStartedActivityForResult());
    }

    // the steps the app takes to reach the checkout, shared with CheckoutScreenTest

    /** BookDetailsActivity for the book, once purchase_status has answered "not bought" (buy and preview shown). */
    static BookDetailsActivity openBook() {
        // The method is static so CheckoutScreenTest can call it, and so it takes the context
        // itself instead of using the instance field.
        Context app = RuntimeEnvironment.getApplication();
        StudyMaterial item = new Gson().fromJson(BOOK, StudyMaterial.class);
        BookDetailsActivity book = Robolectric.buildActivity(BookDetailsActivity.class,
                new Intent(app, BookDetailsActivity.class).putExtra("item", item)).setup().get();
        View buttons = book.findViewById(R.id.preview_layout);
        // Waiting on preview_layout keeps the test from tapping buy before the screen knows the
        // purchase status.
        Wait.until("purchase_status: not bought", () -> buttons.getVisibility() == View.VISIBLE);
        return book;
    }

    /** Taps "buy now": the payment screen's intent, with the extras buyNow gives it. */
    static Intent clickBuy(BookDetailsActivity book) {
        book.findViewById(R.id.buy).performClick();
        // getNextStartedActivityForResult removes the intent from the shadow's queue, so later
        // calls see only newer starts.
        ShadowActivity.IntentForResult started = shadowOf(book).getNextStartedActivityForResult();
        assertEquals(PaymentDetailsActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("102", started.intent.getStringExtra("pid"));
        // The payment screen refuses to go on without m_key, as
        // missingOrUnreadableMerchantValuesShowTheError shows.
        assertNotNull(started.intent.getStringExtra("m_key"));
        return started.intent;
    }

    /** Waits for generate_hash's answer, after which the payment screen starts the checkout. */
    static ShadowActivity.IntentForResult awaitCheckout(PaymentDetailsActivity payment) {
        // peek leaves the intent queued, so the wait can poll repeatedly and the next line still
        // takes the intent.
        Wait.until("generate_hash", () -> shadowOf(payment).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult flow = shadowOf(payment).getNextStartedActivityForResult();
        assertEquals(CheckoutActivity.class.getName(), flow.intent.getComponent().getClassName());
        return flow;
    }

    /** The stand-in's checkout from the intent the flow started, 1.5 s on: one way to pay has opened. */
    static CheckoutActivity openCheckout(ShadowActivity.IntentForResult flow) {
        CheckoutActivity checkout = Robolectric.buildActivity(CheckoutActivity.class, flow.intent).setup().get();
        // Moves the paused main looper's clock forward by 1.5 s so the checkout's delayed work
        // runs. Without it, the pay button checks would see the screen before any way to pay has
        // opened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return checkout;
    }

    /** Hands a finished activity's result back to the one that started it. */
    static void hand(Activity finished, Activity caller, Intent request) {
        // Only a finishing activity has a final result to pass on.
        assertTrue(finished.isFinishing());
        // Cleared first so that starts the caller made earlier cannot answer a later
        // getNextStartedActivity check, such as the check that the book started nothing.
        shadowOf(caller).clearNextStartedActivities();
        // request must be the intent the caller itself started, because that is how the caller's
        // pending request is matched to this result.
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    static void idle() {
        // Runs everything queued on the main looper up to the current clock without moving time
        // forward; delayed tasks need idleFor instead.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View row(RecyclerView list, int position) {
        // Only rows that are currently bound have a view holder, which is why callers wait for the
        // first row before using it.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String price(RecyclerView sets, int position) {
        return ((TextView) row(sets, position).findViewById(R.id.price)).getText().toString();
    }

    /** The first shown view of the type whose text starts with the given text, or whose hint is that text. */
    static <T extends View> T find(Activity activity, Class<T> type, String text) {
        // Searches only the activity's own window, starting at its decor view.
        T view = find(activity.getWindow().getDecorView(), type, text);
        assertNotNull("no " + type.getSimpleName() + " \"" + text + "\" on the screen", view);
        return view;
    }

    private static <T extends View> T find(View view, Class<T> type, String text) {
        // A view matches when it has the type, is shown, and either text is null (any view of that
        // type) or it is a TextView whose text starts with text or whose hint equals it. For
        // example, "Pay " matches "Pay 49.00", and "UPI ID" matches an empty field by its hint.
        if (type.isInstance(view) && view.isShown()
                && (text == null || view instanceof TextView && (((TextView) view).getText().toString().startsWith(text)
                || text.equals(String.valueOf(((TextView) view).getHint()))))) {
            return type.cast(view);
        }
        // Depth-first in child order, so the first match in layout order wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Returns null instead of failing, so shown can test for a view's absence.
        return null;
    }

    static void click(Activity activity, Class<? extends View> type, String text) {
        View view = find(activity, type, text);
        // A disabled view fails the test here with a message naming it, instead of being clicked
        // silently with no effect.
        assertTrue(text + " is enabled", view.isEnabled());
        view.performClick();
    }

    static boolean shown(Activity activity, String text) {
        // Uses the private find, so a missing view gives false instead of failing an assertion.
        return find(activity.getWindow().getDecorView(), TextView.class, text) != null;
    }
}
