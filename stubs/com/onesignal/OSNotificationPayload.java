// Stand-in for OneSignal 3.x's OSNotificationPayload (see OneSignal): what a notification says,
// its extra data, and the whole push as JSON text.
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {
    /**
     * Only these four fields are kept; OneSignal's payload also has others, such as notificationID
     * and launchURL.
     */
    public String title;
    public String body;
    public JSONObject additionalData;
    public String rawPayload;
}
