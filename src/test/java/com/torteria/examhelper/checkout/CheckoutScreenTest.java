/*
 * Tests the checkout screen after reaching it the way the app does, through BuyTest's static
 * helpers, and operates it by visible text with BuyTest's find and click. Each test fills fields
 * of the object from c_2.a() (banks, EMI plans, convenience fees, wallet balance) before it opens
 * the checkout, and clearSession empties them afterwards. The assertions read the pay button's
 * label and enabled state, and the price suffix each way-to-pay header takes when it opens. Every
 * path ends in assertUnpaid, meaning the checkout finished with a cancelled result.
 */
package com.torteria.examhelper.checkout;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.payumoney.core.c_2;
import com.payumoney.core.entity.o;
import com.torteria.examhelper.testsupport.Backend;
import com.torteria.examhelper.testsupport.Users;
import com.torteria.examhelper.ui.payment.PaymentDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import app.checkout.ui.CheckoutActivity;

import static com.torteria.examhelper.checkout.BuyTest.click;
import static com.torteria.examhelper.checkout.BuyTest.find;
import static com.torteria.examhelper.checkout.BuyTest.idle;
import static com.torteria.examhelper.checkout.BuyTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pieces of app.checkout.ui at work on the PayUmoney stand-in's checkout, reached as the app
 * reaches it (book, buy, payment screen): the ways to pay and their fees, UPI id check, wallet,
 * wallet quick pay and the leave-the-payment confirmation. The stand-in answers every payment unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutScreenTest {

    /** The PayUmoney account and fee table the stand-in's session offers this payment of 49.00. */
    private final c_2 session = c_2.a();

    @Before
    public void setUp() {
        Backend.ensureStarted();
    }

    @After
    public void clearSession() {
        // Everything a test put here is reset after that test, so values from one test cannot
        // reach a later test that calls c_2.a().
        session.walletBalance = 0;
        session.savedCards.clear();
        session.banks.clear();
        session.wallets.clear();
        session.emiPlans.clear();
        session.convenienceFees.clear();
    }

    @Test
    public void waysToPayPriceTheirFeeAndSetThePayButton() {
        session.banks.add(new o("SBIB", "State Bank of India", "NB", 0));
        session.banks.add(new o("HDFB", "HDFC Bank", "NB", 0));
        session.emiPlans.add(new o("EMI3", "3 months", "EMI", 0));
        // The key "NB:HDFB" is tied to the HDFC Bank entry, so choosing that bank adds 3.00: 49.00
        // + 3.00 = 52.00 on the pay button.
        session.convenienceFees.put("NB:HDFB", 3.0);
        // A UPI fee of 1.5 gives 49.00 + 1.50 = 50.50 once UPI is opened.
        session.convenienceFees.put("UPI", 1.5);
        CheckoutActivity checkout = checkout();

        // without saved cards the bank list opened by itself; no bank chosen yet
        Button pay = find(checkout, Button.class, "Pay ");
        assertEquals("Pay 49.00", pay.getText().toString());
        // The pay button stays disabled until a bank is chosen.
        assertFalse(pay.isEnabled());
        // A null text matches the first ListView that is shown, which here is the bank list.
        choose(find(checkout, ListView.class, null), "HDFC Bank");
        assertEquals("Pay 52.00", pay.getText().toString());
        assertTrue(pay.isEnabled());
        assertTrue(shown(checkout, "Amount to pay: 52.00"));
        // Tapping Details expands the breakdown of the total into its parts.
        find(checkout, TextView.class, "Details").performClick();
        assertTrue(shown(checkout, "Order amount: 49.00\nConvenience fee: 3.00\nTotal: 52.00"));

        // EMI drops the bank and waits for a plan; closing it puts its header back
        TextView emi = find(checkout, TextView.class, "EMI");
        emi.performClick();
        idle();
        // With no EMI fee set, the header shows the bare 49.00, and payment waits for a plan to be
        // chosen.
        assertEquals("EMI (Rs. 49.00)", emi.getText().toString());
        assertEquals("Pay 49.00", pay.getText().toString());
        assertFalse(pay.isEnabled());
        emi.performClick();
        idle();
        assertEquals("EMI", emi.getText().toString());

        TextView upi = find(checkout, TextView.class, "UPI");
        upi.performClick();
        idle();
        assertEquals("UPI (Rs. 50.50)", upi.getText().toString());
        assertEquals("Pay 50.50", pay.getText().toString());
        // The pay button stays disabled while the UPI ID has not been verified.
        assertFalse(pay.isEnabled());

        // Net banking closed and opened again offers its banks once more
        TextView netBanking = find(checkout, TextView.class, "Net banking");
        netBanking.performClick();
        idle();
        // Closing and reopening Net banking, and then choosing from the list, shows that the banks
        // were offered again.
        netBanking.performClick();
        idle();
        choose(find(checkout, ListView.class, null), "State Bank of India");
        assertTrue(pay.isEnabled());
    }

    @Test
    public void upiIdIsVerifiedBeforeThePayment() {
        CheckoutActivity checkout = checkout();
        find(checkout, TextView.class, "UPI").performClick();
        idle();
        EditText upiId = find(checkout, EditText.class, "UPI ID");
        // An ID without an "@" part is refused below, while "student@upi" gets through to the
        // payment.
        upiId.setText("student");
        click(checkout, Button.class, "Verify and pay");
        idle();
        assertEquals("Incorrect UPI ID", String.valueOf(find(checkout, TextInputLayout.class, null).getError()));
        assertFalse(find(checkout, Button.class, "Pay ").isEnabled());
        // A refused ID keeps the checkout open so the user can correct it.
        assertFalse(checkout.isFinishing());

        upiId.setText("student@upi");
        click(checkout, Button.class, "Verify and pay");
        idle();
        assertUnpaid(checkout);
    }

    @Test
    public void walletToggleClosesTheOpenWayAndPricesTheWallet() {
        session.walletBalance = 100;
        // A wallet fee of 1.0 gives 49.00 + 1.00 = 50.00, and the balance of 100 covers it.
        session.convenienceFees.put("WALLET", 1.0);
        CheckoutActivity checkout = checkout();
        Button pay = find(checkout, Button.class, "Pay ");
        Button addCard = find(checkout, Button.class, "Add a card");

        CheckBox wallet = find(checkout, CheckBox.class, "Use PayUmoney wallet");
        wallet.performClick();
        idle();
        assertEquals("Use PayUmoney wallet (Rs. 50.00)", wallet.getText().toString());
        assertEquals("Pay 50.00", pay.getText().toString());
        assertTrue(pay.isEnabled());
        // Ticking the wallet closes whichever way to pay was open, so its "Add a card" button is
        // no longer shown.
        assertFalse(addCard.isShown());

        wallet.performClick();
        idle();
        assertEquals("Use PayUmoney wallet", wallet.getText().toString());
        // Unticking drops the suffix and puts the plain 49.00 back on the pay button.
        assertEquals("Pay 49.00", pay.getText().toString());
    }

    @Test
    public void walletQuickPayNeedsAnAmountThenTheOneTimePassword() {
        session.walletBalance = 100;
        CheckoutActivity checkout = checkout();
        find(checkout, CheckBox.class, "Use PayUmoney wallet").performClick();
        idle();
        click(checkout, Button.class, "Pay ");
        idle();

        EditText amount = find(checkout, EditText.class, "Amount");
        Button payNow = find(checkout, Button.class, "Pay now");
        // The amount field opens already filled, so Pay now starts enabled.
        assertTrue(payNow.isEnabled());
        // A field holding only a space counts as empty.
        amount.setText(" ");
        assertFalse(payNow.isEnabled());
        amount.setText("49");
        assertTrue(payNow.isEnabled());
        payNow.performClick();

        Button verify = find(checkout, Button.class, "Verify and pay");
        // Verify and pay stays disabled for a second after Pay now, and turns on after the looper
        // clock moves one second.
        assertFalse(verify.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(verify.isEnabled());
        // the code comes by SMS, ahead of a longer number that is no code
        checkout.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("format", "3gpp")
                .putExtra("pdus", new Object[]{smsPdu("123456 is your PayUmoney OTP. Help: 18001234567")}));
        idle();
        EditText otp = find(checkout, EditText.class, "One-time password");
        assertEquals("123456", otp.getText().toString());
        // The keyboard's done action submits the password just as the button does.
        otp.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        assertUnpaid(checkout);
    }

    @Test
    public void loggingOutOutlivesATurnOfTheScreen() {
        session.walletBalance = 100;
        Users.signIn(RuntimeEnvironment.getApplication(), "Kiran Payer", "");
        // Builds the chain by hand instead of calling checkout(), because recreate needs the
        // ActivityController.
        PaymentDetailsActivity payment = Robolectric.buildActivity(PaymentDetailsActivity.class, BuyTest.clickBuy(BuyTest.openBook())).setup().get();
        ActivityController<CheckoutActivity> checkout = Robolectric.buildActivity(CheckoutActivity.class, BuyTest.awaitCheckout(payment).intent).setup();
        find(checkout.get(), TextView.class, "Log out").performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // the screen turns during the logout's two seconds
        checkout.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After two seconds the wallet balance is 0 even though the screen was rebuilt; the last
        // argument is the double comparison's delta.
        assertEquals(0, session.walletBalance, 0);
        assertFalse(checkout.get().isFinishing());
    }

    @Test
    public void leavingAsksFirst() {
        CheckoutActivity checkout = checkout();
        // Back does not leave at once: it shows the cancel question on the checkout first.
        checkout.onBackPressed();
        idle();
        assertTrue(shown(checkout, "Do you want to cancel this payment?"));
        click(checkout, Button.class, "No");
        idle();
        assertFalse(shown(checkout, "Do you want to cancel this payment?"));
        // Answering No removes the question and leaves the pay button on screen.
        assertTrue(shown(checkout, "Pay "));

        checkout.onBackPressed();
        idle();
        click(checkout, Button.class, "Yes");
        idle();
        assertUnpaid(checkout);
    }

    /** The checkout as the app opens it for a signed-in user buying the book. */
    private CheckoutActivity checkout() {
        // Signs in on every call, so each test starts from its own signed-in user.
        Users.signIn(RuntimeEnvironment.getApplication(), "Kiran Payer", "");
        Intent buy = BuyTest.clickBuy(BuyTest.openBook());
        PaymentDetailsActivity payment = Robolectric.buildActivity(PaymentDetailsActivity.class, buy).setup().get();
        return BuyTest.openCheckout(BuyTest.awaitCheckout(payment));
    }

    private static void choose(ListView list, String option) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Options are matched by the adapter item's toString, which for the banks is the name
            // shown, such as "HDFC Bank".
            if (option.equals(list.getAdapter().getItem(i).toString())) {
                // The list treats this as a tap on row i; the row view is null and i is used as
                // the id too.
                list.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        // Fails with the option's name if the list does not offer it.
        throw new AssertionError(option + " is not offered");
    }

    /** An SMS-DELIVER PDU (GSM 7-bit, from 1234) with the given text of letters, digits and punctuation. */
    private static byte[] smsPdu(String text) {
        // The header's last byte is the character count, not the count of packed bytes.
        byte[] head = {0, 4, 4, (byte) 0x81, 0x21, 0x43, 0, 0, 0x42, 0x10, 0x10, 0, 0, 0, 0, (byte) text.length()};
        // Seven bits per character, rounded up to whole bytes: the 47-character text used here
        // packs into (47*7+7)/8 = 42 bytes after the header.
        byte[] pdu = Arrays.copyOf(head, head.length + (text.length() * 7 + 7) / 8);
        // Character i starts at bit 7i of the body. Its low bits go into byte bit/8, shifted left
        // by bit%8; for example, i = 2 gives bit 14, byte 1 and a shift of 6.
        for (int i = 0, bit = 0; i < text.length(); i++, bit += 7) {
            pdu[head.length + bit / 8] |= (byte) (text.charAt(i) << (bit % 8));
            // A seven-bit character that starts at offset 2 to 7 in its byte runs past that byte.
            // Its remaining high bits, char >> (8 - offset), go into the next byte: at offset 6
            // the top five bits land in byte 2. At offset 0 or 1 the character fits in one byte.
            if (bit % 8 > 1) {
                pdu[head.length + bit / 8 + 1] |= (byte) (text.charAt(i) >> (8 - bit % 8));
            }
        }
        return pdu;
    }

    private static void assertUnpaid(CheckoutActivity checkout) {
        // A cancelled checkout both finishes and sets RESULT_CANCELED; both are checked.
        assertTrue(checkout.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(checkout).getResultCode());
    }
}
