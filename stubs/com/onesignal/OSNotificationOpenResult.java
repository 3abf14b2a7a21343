// Stand-in for OneSignal 3.x's OSNotificationOpenResult (see OneSignal): the notification the
// user opened.
package com.onesignal;

public class OSNotificationOpenResult {
    /**
     * Only notification is kept; OneSignal's class also has an action field telling which button
     * was tapped.
     */
    public OSNotification notification;
}
