// Stand-in for com.google.firebase.dynamiclinks.PendingDynamicLinkData (see FirebaseDynamicLinks.java).
package com.google.firebase.dynamiclinks;

import android.net.Uri;

/**
 * Only the link is kept here, while the real class also gives the click time and the minimum app
 * version.
 */
public class PendingDynamicLinkData {
    private final Uri link;

    PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }
}
