// Stand-in for Firebase Dynamic Links' ShortDynamicLink (the served 18.0.0 needs a link server
// that is gone): the short link the FirebaseDynamicLinks stand-in keeps for a long link.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public class ShortDynamicLink {
    private final Uri shortLink;

    ShortDynamicLink(Uri shortLink) {
        this.shortLink = shortLink;
    }

    public Uri getShortLink() {
        return shortLink;
    }
}
