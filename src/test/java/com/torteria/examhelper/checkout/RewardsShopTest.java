/*
 * Tests the rewards shop by earning points for a newly signed-in user through real registrations.
 * shopWithFriends registers friends with the user's username as their referral code. It then opens
 * ProductsActivity with 50 points per friend in the "rewards" extra and waits for get_all_products
 * to bind the first row. A redeem goes from a row tap to a confirmation CommonPromptDialog, then
 * its positive button, the redeem_referral request and a second prompt; awaitPrompt tells that
 * prompt apart by excluding the confirmation it was given. The refusal test relies on the backend
 * remembering the points a user has spent between requests.
 */
package com.torteria.examhelper.checkout;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torteria.examhelper.R;
import com.torteria.examhelper.dialog.CommonPromptDialog;
import com.torteria.examhelper.model.User;
import com.torteria.examhelper.testsupport.Backend;
import com.torteria.examhelper.testsupport.Wait;
import com.torteria.examhelper.testsupport.Users;
import com.torteria.examhelper.ui.main.MainActivity;
import com.torteria.examhelper.ui.products.ProductsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.torteria.examhelper.checkout.BuyTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rewards shop (ProductsActivity, opened with the referral points as ReferralActivity opens it)
 * against the backend stand-in, where each friend who registers with the user's code earns 50 points.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardsShopTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Backend.ensureStarted();
    }

    @Test
    public void shopOffersWhatThePointsAffordAndARedeemReturnsHome() {
        ProductsActivity shop = shopWithFriends("Priya Saver", 3);
        RecyclerView products = shop.findViewById(R.id.rv_product_list);
        // 150 points: the 100 and 150 point products, not the 200 one
        assertEquals(2, products.getAdapter().getItemCount());
        assertEquals("Reasoning Handbook (study material)", text(row(products, 0), R.id.tv_details));
        assertEquals("Price: 150 points", text(row(products, 1), R.id.tv_price));

        row(products, 1).performClick();
        CommonPromptDialog confirm = (CommonPromptDialog) ShadowDialog.getLatestDialog();
        // The message quotes the name and price of row 1, so tapping that row redeems the
        // 150-point product.
        assertEquals("Do you want to redeem \"Bank PO Mock Series (all sets)\" by spending 150 reward amount?", text(confirm, R.id.message));
        confirm.findViewById(R.id.positive).performClick();
        // The confirmation is passed in so the wait does not mistake it for the result prompt.
        CommonPromptDialog done = awaitPrompt(confirm);
        assertEquals("Congratulation!!", text(done, R.id.title));
        assertEquals("Redeem Successful", text(done, R.id.message));

        done.findViewById(R.id.positive).performClick();
        Intent home = shadowOf(shop).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // CLEAR_TOP together with NEW_TASK returns to MainActivity and clears the screens above
        // it.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags());
    }

    @Test
    public void redeemingSpendsThePointsAndARefusalShowsTheServersMessage() {
        ProductsActivity shop = shopWithFriends("Vikram Saver", 2);
        RecyclerView products = shop.findViewById(R.id.rv_product_list);
        // 2 × 50 = 100 points, which affords only the cheapest product.
        assertEquals(1, products.getAdapter().getItemCount());
        // Redeems once, then closes the success prompt with its negative button, so the test stays
        // in the shop.
        awaitPrompt(confirm(products)).findViewById(R.id.negative).performClick();

        // the 100 points are spent: the same product again is refused, with no success prompt
        confirm(products);
        // A refusal shows only a toast, so the wait polls for the toast's text.
        Wait.until("the refusal", () -> "Not enough reward points".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog() instanceof CommonPromptDialog);
    }

    /** A signed-in user whose code the given number of friends registered with, in the shop with those points. */
    private ProductsActivity shopWithFriends(String name, int friends) {
        User user = Users.signIn(app, name, "");
        for (int i = 0; i < friends; i++) {
            // The user's username is passed as the referral code. Each friend needs a new phone
            // number, and each registration is what earns the 50 points.
            Backend.registerUser(Users.newPhone(), "Friend " + i, "friend" + i + "@example.com", "secret1", user.getUsername());
        }
        ProductsActivity shop = Robolectric.buildActivity(ProductsActivity.class,
                new Intent(app, ProductsActivity.class).putExtra("rewards", 50 * friends)).setup().get();
        RecyclerView products = shop.findViewById(R.id.rv_product_list);
        // Waits until the first row is bound, so that row(products, 0) has a view holder.
        Wait.until("get_all_products", () -> products.findViewHolderForAdapterPosition(0) != null);
        return shop;
    }

    /** Taps the first product and says yes to the confirmation, which it returns. */
    private static CommonPromptDialog confirm(RecyclerView products) {
        row(products, 0).performClick();
        CommonPromptDialog confirm = (CommonPromptDialog) ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.positive).performClick();
        return confirm;
    }

    private static CommonPromptDialog awaitPrompt(Dialog after) {
        // All three conditions are needed: a CommonPromptDialog, not the earlier dialog, and
        // actually showing.
        Wait.until("redeem_referral", () -> ShadowDialog.getLatestDialog() instanceof CommonPromptDialog
                && ShadowDialog.getLatestDialog() != after && ShadowDialog.getLatestDialog().isShowing());
        return (CommonPromptDialog) ShadowDialog.getLatestDialog();
    }

    private static String text(Object parent, int id) {
        // Dialog and View both have findViewById but share no common type for it, hence the
        // branch.
        TextView view = parent instanceof Dialog ? ((Dialog) parent).findViewById(id) : ((android.view.View) parent).findViewById(id);
        return view.getText().toString();
    }
}
