// Stand-in for Firebase Dynamic Links' PendingDynamicLinkData (the served 18.0.0 needs a link
// server that is gone): the deep link of the dynamic link an intent opened.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public class PendingDynamicLinkData {
    private final Uri link;

    PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }
}
