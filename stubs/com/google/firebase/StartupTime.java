/*
 * Stand-in for the Firebase core SDK, which is not served here: the startup-time record that
 * PerfInitializer takes. When one is given, the app-start trace is started.
 */
package com.google.firebase;

public class StartupTime {
    /** SystemClock.elapsedRealtime() at the moment the startup was recorded. */
    public final long elapsedRealtimeMs;

    public StartupTime(long elapsedRealtimeMs) {
        this.elapsedRealtimeMs = elapsedRealtimeMs;
    }
}
