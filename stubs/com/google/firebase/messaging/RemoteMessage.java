// Stand-in for com.google.firebase.messaging.RemoteMessage (see FirebaseMessaging.java): a push's
// data, its string extras.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public Map<String, String> getData() {
        Map<String, String> data = new LinkedHashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // Keeps every string extra, where FCM's getData leaves out its own keys.
            if (value instanceof String) data.put(key, (String) value);
        }
        return data;
    }
}
