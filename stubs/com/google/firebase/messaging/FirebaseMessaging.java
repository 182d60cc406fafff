// Stand-in for com.google.firebase.messaging.FirebaseMessaging: Firebase Cloud Messaging needs
// Google Play services and Google's push servers, which this machine lacks. It hands out this
// install's registration token (made on first use, kept until deleted, as FCM keeps it); no push
// arrives through it.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private String token;

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public synchronized Task<String> getToken() {
        if (token == null) token = "stand-in-fcm-" + UUID.randomUUID();
        return Tasks.forResult(token);
    }

    /** The next getToken makes a new token. */
    public synchronized Task<Void> deleteToken() {
        token = null;
        return Tasks.forResult(null);
    }
}
