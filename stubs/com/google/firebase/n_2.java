/*
 * Stand-in for the Firebase core SDK, which is not served here: the startup-time record (renamed)
 * that PerfInitializer takes. When one is given, the app-start trace is started.
 */
package com.google.firebase;

public class n_2 {
    /** SystemClock.elapsedRealtime() at the moment the startup was recorded. */
    public final long elapsedRealtimeMs;

    public n_2(long elapsedRealtimeMs) {
        this.elapsedRealtimeMs = elapsedRealtimeMs;
    }
}
