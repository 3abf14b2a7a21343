// Stand-in for OneSignal 3.x's OSNotification (see OneSignal): a delivered notification.
package com.onesignal;

public class OSNotification {
    /**
     * Only payload is kept; OneSignal's class also carries fields such as isAppInFocus and
     * androidNotificationId.
     */
    public OSNotificationPayload payload;
}
