/*
 * Stand-in for the Firebase Performance SDK's app-start trace, which is not served here.
 * registerActivityLifecycleCallbacks(Context) starts watching the activities of the Application
 * and records when the first activity is created, started and resumed; the nested
 * StartFromBackgroundRunnable, run on the main thread right after startup, records whether an
 * activity had been created by then (if not, the app was started in the background). The public fields and AppStartTrace.calls show what was recorded;
 * each line is written to android.util.Log. Watching another Application (a new process; each
 * Robolectric test has its own) starts over.
 */
package com.google.firebase.perf.metrics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppStartTrace {
    private static final String TAG = "AppStartTrace";
    private static AppStartTrace instance;

    /** Runs on the main thread after startup; records whether the start was in the background. */
    public static class StartFromBackgroundRunnable implements Runnable {
        private final AppStartTrace trace;

        public StartFromBackgroundRunnable(AppStartTrace trace) {
            this.trace = trace;
        }

        @Override
        public void run() {
            trace.mainThreadReached();
        }
    }

    public final List<String> calls = new CopyOnWriteArrayList<>();
    /** The Application being watched, or null. */
    public volatile Application application;
    /** SystemClock.elapsedRealtime() of each step; -1 until it happened. */
    public volatile long watchStartMs = -1;
    public volatile long firstCreatedMs = -1;
    public volatile long firstStartedMs = -1;
    public volatile long firstResumedMs = -1;
    /** Null until StartFromBackgroundRunnable ran; then whether no activity had been created by that time. */
    public volatile Boolean startedInBackground;

    private final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            if (firstCreatedMs < 0) {
                firstCreatedMs = SystemClock.elapsedRealtime();
                record("first activity created: " + activity.getClass().getSimpleName());
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (firstStartedMs < 0) {
                firstStartedMs = SystemClock.elapsedRealtime();
                record("first activity started: " + activity.getClass().getSimpleName());
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (firstResumedMs < 0) {
                firstResumedMs = SystemClock.elapsedRealtime();
                record("first activity resumed: app start took " + (firstResumedMs - watchStartMs) + " ms");
                activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    private AppStartTrace() {
    }

    public static synchronized AppStartTrace getInstance() {
        if (instance == null) {
            instance = new AppStartTrace();
        }
        return instance;
    }

    public synchronized void registerActivityLifecycleCallbacks(Context context) {
        Context app = context.getApplicationContext();
        if (!(app instanceof Application)) {
            record("registerActivityLifecycleCallbacks: no Application to watch");
            return;
        }
        if (app == application) {
            record("registerActivityLifecycleCallbacks: already watching");
            return;
        }
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
        }
        application = (Application) app;
        watchStartMs = SystemClock.elapsedRealtime();
        firstCreatedMs = firstStartedMs = firstResumedMs = -1;
        startedInBackground = null;
        application.registerActivityLifecycleCallbacks(callbacks);
        record("registerActivityLifecycleCallbacks: watching the start of " + app.getPackageName());
    }

    private void mainThreadReached() {
        startedInBackground = firstCreatedMs < 0;
        record(startedInBackground ? "started in the background" : "started in the foreground");
    }

    private void record(String line) {
        calls.add(line);
        Log.i(TAG, line);
    }
}
