// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics: Crashlytics needs a Firebase
// project, the build id that its Gradle plugin writes into the app, and Google's report servers,
// none of which this machine has. It records what it is sent: whether collection is on, the user
// id and the log lines (the latest 64), and prints each change and each non-fatal report (the
// exception with the user id and the number of log lines at that time), as the console shows them.
package com.google.firebase.crashlytics;

import java.util.ArrayDeque;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private static final int MAX_LOGS = 64;

    private boolean collectionEnabled = true;

    private String userId;

    private final ArrayDeque<String> logs = new ArrayDeque<>();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
        System.out.println("crashlytics: collection " + (enabled ? "on" : "off"));
    }

    public synchronized boolean isCrashlyticsCollectionEnabled() {
        return collectionEnabled;
    }

    public synchronized void setUserId(String id) {
        userId = id;
        System.out.println("crashlytics: user " + id);
    }

    public synchronized void log(String message) {
        if (logs.size() == MAX_LOGS) logs.removeFirst();
        logs.addLast(message);
    }

    /** A non-fatal report; with collection off it stays on the device, as the SDK keeps it unsent. */
    public synchronized void recordException(Throwable throwable) {
        System.out.println("crashlytics: non-fatal " + throwable + " user=" + userId + " logs=" + logs.size()
                + (collectionEnabled ? "" : " (kept, collection off)"));
    }
}
