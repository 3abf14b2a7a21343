/*
 * Sends usage events to Crashlytics Answers through one shared AnalyticsEvents object: screen
 * views, shares, referral steps, test start and completion, and purchases. Each method builds a
 * fresh event and fills its fixed fields from the arguments. It then copies any extra key and
 * value pairs in as custom attributes and logs the event through the matching Answers call.
 * Nothing is kept between calls, so the methods can run in any order.
 */
package com.torteria.examhelper.util;

import com.crashlytics.android.answers.PurchaseEvent;
import com.crashlytics.android.answers.ShareEvent;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.crashlytics.android.answers.CustomEvent;

import java.math.BigDecimal;
import java.util.Currency;

/**
 * Shared AnalyticsEvents instance; every method sends its event through Answers.getInstance().
 */
public final class Analytics {
    /**
     * Created once when the class loads; callers reach every tracking method through it.
     */
    public static final Analytics.AnalyticsEvents instance = new Analytics.AnalyticsEvents();


    /**
     * The no-argument constructor is private, so new instances can only come from the marker
     * constructor below.
     */
    public static final class AnalyticsEvents implements Companion {
        /**
         * Name, type and id are set first, then each extra pair is added with getFirst() and getSecond() as
         * arguments. With no extras, nothing more is added.
         */
        public final void trackEvent(String name, String type, String id, kotlin.Pair<String, String>... extra) {
            ContentViewEvent event = new ContentViewEvent();
            event.putContentName(name);
            event.putContentType(type);
            event.putContentId(id);
            if (!(extra.length == 0)) {
                for (int i = 0; i < extra.length; ++i) {
                    kotlin.Pair<String, String> pair = extra[i];
                    event.putCustomAttribute(pair.getFirst(), pair.getSecond());
                }
            }

            Answers.getInstance().logContentView(event);
        }

        public final void trackShare(String username, String userid, kotlin.Pair<String, String>... extra) {
            ShareEvent event = new ShareEvent();
            // The content name and an empty content type are fixed here; only the id and the
            // extras come from the caller.
            event.putContentName("ApplicationController share");
            event.putContentType("");
            event.putContentId(userid);
            // Passing null as the extras array makes this length check throw NullPointerException;
            // varargs callers that pass nothing get an empty array and skip the loop.
            if (!(extra.length == 0)) {
                for (int i = 0; i < extra.length; ++i) {
                    kotlin.Pair<String, String> pair = extra[i];
                    event.putCustomAttribute(pair.getFirst(), pair.getSecond());
                }
            }

            Answers.getInstance().logShare(event);
        }

        /**
         * A registration through a referral is logged as a share event with type Register, keyed
         * by androidId, and carries the referral code as an attribute.
         */
        public final void trackReferralRegistration(String androidId, String referralCode) {
            ShareEvent event = new ShareEvent();
            event.putContentName("Register From Referral");
            event.putContentType("Register");
            event.putContentId(androidId);
            event.putCustomAttribute("ReferralCode", referralCode);
            Answers.getInstance().logShare(event);
        }

        /**
         * Same shape as trackReferralRegistration but with type Click. trackFriendReferral and
         * trackRedeemReferral differ only in content name, and the redeem form adds a Product
         * attribute.
         */
        public final void trackAppLinkOpen(String userid, String referralCode) {
            ShareEvent event = new ShareEvent();
            event.putContentName("App Link Open");
            event.putContentType("Click");
            event.putContentId(userid);
            event.putCustomAttribute("ReferralCode", referralCode);
            Answers.getInstance().logShare(event);
        }

        public final void trackFriendReferral(String userid, String referralCode) {
            ShareEvent event = new ShareEvent();
            event.putContentName("Friend Referral");
            event.putContentType("Click");
            event.putContentId(userid);
            event.putCustomAttribute("ReferralCode", referralCode);
            Answers.getInstance().logShare(event);
        }

        public final void trackRedeemReferral(String userid, String referralCode, String product) {
            ShareEvent event = new ShareEvent();
            event.putContentName("Redeem Referral");
            event.putContentType("Click");
            event.putContentId(userid);
            event.putCustomAttribute("ReferralCode", referralCode);
            event.putCustomAttribute("Product", product);
            Answers.getInstance().logShare(event);
        }

        public final void trackTestCompleted(String name, String id, kotlin.Pair<String, String>... extra) {
            // Custom events are grouped by this event name, so name and testId go in as attributes
            // rather than content fields; extras are added after them.
            CustomEvent event = new CustomEvent("Test Completed");
            event.putCustomAttribute("name", name);
            event.putCustomAttribute("testId", id);
            if (!(extra.length == 0)) {
                for (int i = 0; i < extra.length; ++i) {
                    kotlin.Pair<String, String> pair = extra[i];
                    event.putCustomAttribute(pair.getFirst(), pair.getSecond());
                }
            }

            Answers.getInstance().logCustom(event);
        }

        public final void trackTestStarted(String name, String id, kotlin.Pair<String, String>... extra) {
            // The event name differs from the one trackTestCompleted uses, so starts and
            // completions are counted as separate events.
            CustomEvent event = new CustomEvent("Test sarted");
            event.putCustomAttribute("name", name);
            event.putCustomAttribute("testId", id);
            if (!(extra.length == 0)) {
                for (int i = 0; i < extra.length; ++i) {
                    kotlin.Pair<String, String> pair = extra[i];
                    event.putCustomAttribute(pair.getFirst(), pair.getSecond());
                }
            }

            Answers.getInstance().logCustom(event);
        }

        public final void trackPurchase(float amount, String name, String type, String itemId, boolean success, kotlin.Pair<String, String>... extra) {
            PurchaseEvent purchase = new PurchaseEvent();
            purchase.putItemName(name);
            // The float goes through String.valueOf before BigDecimal, so the price keeps its
            // short decimal form: 99.99f becomes 99.99, whereas converting the float as a double
            // would carry its binary error into many extra digits.
            purchase.putItemPrice(new BigDecimal(String.valueOf(amount)));
            purchase.putItemType(type);
            // Every purchase is reported in Indian rupees, whatever currency the amount was meant
            // in.
            purchase.putCurrency(Currency.getInstance("INR"));
            // The success flag is recorded on the event, so failed purchases are logged as well
            // and can be told apart from completed ones.
            purchase.putSuccess(success);
            if (!(extra.length == 0)) {
                for (int i = 0; i < extra.length; ++i) {
                    kotlin.Pair<String, String> pair = extra[i];
                    purchase.putCustomAttribute(pair.getFirst(), pair.getSecond());
                }
            }

            Answers.getInstance().logPurchase(purchase);
        }

        /** Name the payment screen reports a purchase by. */
        public final void logPurchase(float amount, String name, String type, String itemId, boolean success, kotlin.Pair<String, String>... extra) {
            // Passes extra on as the same array, so its pairs are added exactly as trackPurchase
            // adds them.
            trackPurchase(amount, name, type, itemId, success, extra);
        }

        private AnalyticsEvents() {
        }

        /**
         * Delegates to the private constructor; the marker argument is ignored.
         */
        public AnalyticsEvents(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    /** The type some screens hold the shared instance as. */
    public interface Companion {
        void trackTestStarted(String name, String id, kotlin.Pair<String, String>... extra);

        void trackTestCompleted(String name, String id, kotlin.Pair<String, String>... extra);
    }
}
