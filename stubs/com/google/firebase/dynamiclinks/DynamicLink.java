// Stand-in for Firebase Dynamic Links' DynamicLink and its builders (the served 18.0.0 needs a
// link server that is gone): the long link is the domain prefix with the deep link and the
// Android package as query parameters; buildShortDynamicLink has the FirebaseDynamicLinks
// stand-in keep a short link for it.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

public final class DynamicLink {
    private DynamicLink() {
    }

    public static final class Builder {
        private final FirebaseDynamicLinks dynamicLinks;
        private Uri link;
        private String domainUriPrefix;
        private AndroidParameters androidParameters;

        Builder(FirebaseDynamicLinks dynamicLinks) {
            this.dynamicLinks = dynamicLinks;
        }

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix.endsWith("/")
                    ? domainUriPrefix.substring(0, domainUriPrefix.length() - 1) : domainUriPrefix;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters androidParameters) {
            this.androidParameters = androidParameters;
            return this;
        }

        public Task<ShortDynamicLink> buildShortDynamicLink() {
            if (link == null) {
                return Tasks.forException(new IllegalArgumentException("Link must be set"));
            }
            if (domainUriPrefix == null) {
                return Tasks.forException(new IllegalArgumentException("Domain URI prefix must be set"));
            }
            Uri.Builder longLink = Uri.parse(domainUriPrefix + "/").buildUpon()
                    .appendQueryParameter("link", link.toString());
            if (androidParameters != null) {
                longLink.appendQueryParameter("apn", androidParameters.packageName);
            }
            // The task is already complete, whereas Firebase asks its server and completes later,
            // and the short link resolves only on this device.
            return Tasks.forResult(new ShortDynamicLink(dynamicLinks.shorten(domainUriPrefix, longLink.build())));
        }
    }

    public static final class AndroidParameters {
        final String packageName;

        AndroidParameters(String packageName) {
            this.packageName = packageName;
        }

        /** Parameters for opening the link in this app. */
        public static final class Builder {
            private final String packageName;

            public Builder() {
                this.packageName = FirebaseApp.getInstance().getApplicationContext().getPackageName();
            }

            public AndroidParameters build() {
                return new AndroidParameters(packageName);
            }
        }
    }
}
