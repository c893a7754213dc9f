/*
 * Stand-in for the Firebase Crashlytics SDK, which is not served here: one instance per process
 * that keeps the collection switch, the log lines and the recorded exceptions it is told
 * (public fields; tests read or clear them) and writes each to android.util.Log.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static FirebaseCrashlytics instance;

    /** Last value given to setCrashlyticsCollectionEnabled (the SDK collects by default). */
    public volatile boolean collectionEnabled = true;
    /** Messages given to log(String), in order. */
    public final List<String> logs = new CopyOnWriteArrayList<>();
    /** Throwables given to recordException, in order. */
    public final List<Throwable> exceptions = new CopyOnWriteArrayList<>();

    private FirebaseCrashlytics() {
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
        Log.i(TAG, "setCrashlyticsCollectionEnabled(" + enabled + ")");
    }

    public void recordException(Throwable throwable) {
        if (throwable == null) {
            Log.w(TAG, "recordException(null) ignored");
            return;
        }
        exceptions.add(throwable);
        Log.e(TAG, "recordException: " + throwable, throwable);
    }

    public void log(String message) {
        logs.add(message);
        Log.i(TAG, "log: " + message);
    }
}
