// Stand-in for Firebase Dynamic Links' FirebaseDynamicLinks (the served 18.0.0 needs a link
// server that is gone): buildShortDynamicLink gives a short link under the domain prefix and
// keeps short -> long link in this device's shared preferences ("firebase_dynamic_links"), and
// getDynamicLink resolves a short or long link opened by an intent back to its deep link, also on
// a later launch. Needs FirebaseApp.initializeApp(context) first.
package com.google.firebase.dynamiclinks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.security.SecureRandom;
import java.util.Map;

public class FirebaseDynamicLinks {
    private static final String LINK_CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final int SUFFIX_LENGTH = 17;

    private static FirebaseDynamicLinks instance;

    private final FirebaseApp app;
    private final SharedPreferences shortLinks;
    private final SecureRandom random = new SecureRandom();

    private FirebaseDynamicLinks(FirebaseApp app) {
        this.app = app;
        this.shortLinks = app.getApplicationContext().getSharedPreferences("firebase_dynamic_links", Context.MODE_PRIVATE);
    }

    public static synchronized FirebaseDynamicLinks getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseDynamicLinks(app);
        }
        return instance;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder(this);
    }

    /**
     * The deep link of the dynamic link the intent opened, or a null result when the intent
     * carries none.
     */
    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent != null ? intent.getData() : null;
        if (data == null) {
            return Tasks.forResult(null);
        }
        // A URI with no kept entry is read as a long link itself, so a short link made elsewhere
        // gives a null result instead of being resolved by a server.
        String longLink = shortLinks.getString(data.toString(), data.toString());
        String deepLink = Uri.parse(longLink).getQueryParameter("link");
        return Tasks.forResult(deepLink == null ? null : new PendingDynamicLinkData(Uri.parse(deepLink)));
    }

    /** Keeps a new short link for the long link (or gives the one it already has). */
    synchronized Uri shorten(String domainUriPrefix, Uri longLink) {
        for (Map.Entry<String, ?> entry : shortLinks.getAll().entrySet()) {
            if (entry.getKey().startsWith(domainUriPrefix + "/") && longLink.toString().equals(entry.getValue())) {
                return Uri.parse(entry.getKey());
            }
        }
        StringBuilder shortLink = new StringBuilder(domainUriPrefix).append('/');
        for (int i = 0; i < SUFFIX_LENGTH; i++) {
            shortLink.append(LINK_CHARACTERS.charAt(random.nextInt(LINK_CHARACTERS.length())));
        }
        shortLinks.edit().putString(shortLink.toString(), longLink.toString()).commit();
        return Uri.parse(shortLink.toString());
    }
}
