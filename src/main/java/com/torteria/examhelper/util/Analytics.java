package com.torteria.examhelper.util;

import com.crashlytics.android.a.E;
import com.crashlytics.android.a.T;
import com.crashlytics.android.a.b_2;
import com.crashlytics.android.a.t;
import com.crashlytics.android.a.u;

import java.math.BigDecimal;
import java.util.Currency;

/**
 * Shared AnalyticsEvents instance; every method sends its event through b_2.u().
 */
public final class Analytics {
    public static final Analytics.AnalyticsEvents instance = new Analytics.AnalyticsEvents();


    public static final class AnalyticsEvents {
        /**
         * Name, type and id are set first, then each extra pair is added with c() and d() as
         * arguments. With no extras, nothing more is added.
         */
        public final void trackEvent(String name, String type, String id, g.c_2<String, String>... extra) {
            t event = new t();
            event.b(name);
            event.c(type);
            event.a(id);
            if (!(extra.length == 0)) {
                for (int i = 0; i < extra.length; ++i) {
                    g.c_2<String, String> pair = extra[i];
                    event.a(pair.c(), pair.d());
                }
            }

            b_2.u().a(event);
        }

        /**
         * The name is fixed and userid is the id; extra pairs are added after it, as in
         * trackEvent.
         */
        public final void trackShare(String username, String userid, g.c_2<String, String>... extra) {
            T event = new T();
            event.b("ApplicationController share");
            event.c("");
            event.a(userid);
            if (!(extra.length == 0)) {
                for (int i = 0; i < extra.length; ++i) {
                    g.c_2<String, String> pair = extra[i];
                    event.a(pair.c(), pair.d());
                }
            }

            b_2.u().a(event);
        }

        /**
         * Each referral method adds a ReferralCode attribute; trackRedeemReferral also adds
         * Product.
         */
        public final void trackReferralRegistration(String androidId, String referralCode) {
            T event = new T();
            event.b("Register From Referral");
            event.c("Register");
            event.a(androidId);
            event.a("ReferralCode", referralCode);
            b_2.u().a(event);
        }

        public final void trackAppLinkOpen(String userid, String referralCode) {
            T event = new T();
            event.b("App Link Open");
            event.c("Click");
            event.a(userid);
            event.a("ReferralCode", referralCode);
            b_2.u().a(event);
        }

        public final void trackFriendReferral(String userid, String referralCode) {
            T event = new T();
            event.b("Friend Referral");
            event.c("Click");
            event.a(userid);
            event.a("ReferralCode", referralCode);
            b_2.u().a(event);
        }

        public final void trackRedeemReferral(String userid, String referralCode, String product) {
            T event = new T();
            event.b("Redeem Referral");
            event.c("Click");
            event.a(userid);
            event.a("ReferralCode", referralCode);
            event.a("Product", product);
            b_2.u().a(event);
        }

        /**
         * Started and completed events carry name and testId attributes before any extra pairs.
         */
        public final void trackTestCompleted(String name, String id, g.c_2<String, String>... extra) {
            u event = new u("Test Completed");
            event.a("name", name);
            event.a("testId", id);
            if (!(extra.length == 0)) {
                for (int i = 0; i < extra.length; ++i) {
                    g.c_2<String, String> pair = extra[i];
                    event.a(pair.c(), pair.d());
                }
            }

            b_2.u().a(event);
        }

        public final void trackTestStarted(String name, String id, g.c_2<String, String>... extra) {
            u event = new u("Test sarted");
            event.a("name", name);
            event.a("testId", id);
            if (!(extra.length == 0)) {
                for (int i = 0; i < extra.length; ++i) {
                    g.c_2<String, String> pair = extra[i];
                    event.a(pair.c(), pair.d());
                }
            }

            b_2.u().a(event);
        }

        public final void trackPurchase(float amount, String name, String type, String itemId, boolean success, g.c_2<String, String>... extra) {
            E purchase = new E();
            purchase.a(name);
            // Going through String.valueOf keeps the float's short decimal form: 0.1f becomes 0.1,
            // not 0.100000001490116119384765625.
            purchase.b(new BigDecimal(String.valueOf(amount)));
            purchase.b(type);
            // The currency is always INR, whatever amount the caller passes.
            purchase.a(Currency.getInstance("INR"));
            purchase.a(success);
            if (!(extra.length == 0)) {
                for (int i = 0; i < extra.length; ++i) {
                    g.c_2<String, String> pair = extra[i];
                    purchase.a(pair.c(), pair.d());
                }
            }

            b_2.u().a(purchase);
        }

        private AnalyticsEvents() {
        }

        /**
         * The marker argument is ignored.
         */
        public AnalyticsEvents(g.c.b.a_2 marker) {
            this();
        }
    }

}
