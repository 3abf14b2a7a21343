// Stand-in for OneSignal 3.x (com.onesignal:OneSignal; the served one needs support-library,
// Firebase-messaging and Play-services classes that are not served): init keeps the app's
// notification handlers, and deliver(..), called in the push service's place (by a test or a
// run), hands them a notification as the push service would on receiving it and on its opening.
package com.onesignal;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public final class OneSignal {
    private static NotificationOpenedHandler openedHandler;
    private static NotificationReceivedHandler receivedHandler;

    private OneSignal() {
    }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public interface NotificationReceivedHandler {
        void notificationReceived(OSNotification notification);
    }

    /**
     * The context is ignored and nothing is registered: OneSignal 3.x registers the device with
     * its servers on init, so here notifications arrive only through deliver.
     */
    public static Builder startInit(Context context) {
        return new Builder();
    }

    /**
     * Delivers a push notification: the received handler gets it, and when opened is true the
     * opened handler then gets it as opened by the user.
     */
    public static void deliver(String title, String body, JSONObject additionalData, boolean opened) {
        OSNotificationPayload payload = new OSNotificationPayload();
        payload.title = title;
        payload.body = body;
        payload.additionalData = additionalData;
        try {
            payload.rawPayload = new JSONObject().put("title", title).put("body", body)
                    .put("additionalData", additionalData).toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        OSNotification notification = new OSNotification();
        notification.payload = payload;
        if (receivedHandler != null) {
            receivedHandler.notificationReceived(notification);
        }
        if (opened && openedHandler != null) {
            OSNotificationOpenResult result = new OSNotificationOpenResult();
            result.notification = notification;
            openedHandler.notificationOpened(result);
        }
    }

    public static final class Builder {
        private NotificationOpenedHandler openedHandler;
        private NotificationReceivedHandler receivedHandler;

        Builder() {
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            this.openedHandler = handler;
            return this;
        }

        public Builder setNotificationReceivedHandler(NotificationReceivedHandler handler) {
            this.receivedHandler = handler;
            return this;
        }

        public void init() {
            OneSignal.openedHandler = openedHandler;
            OneSignal.receivedHandler = receivedHandler;
        }
    }
}
