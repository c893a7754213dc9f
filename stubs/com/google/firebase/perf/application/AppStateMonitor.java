/*
 * Stand-in for the Firebase Performance SDK's app-state monitor, which is not served here.
 * registerActivityLifecycleCallbacks(Context) registers activity lifecycle callbacks on the
 * Application; registerForAppColdStart(listener) keeps a cold-start listener, and all kept
 * listeners are called once, on the first activity start that the monitor sees (a listener given
 * after that is not kept: the cold start is over). AppStateMonitor.calls records what it was told and saw; each line is written to android.util.Log. Watching
 * another Application (a new process; each Robolectric test has its own) starts over.
 */
package com.google.firebase.perf.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppStateMonitor {
    private static final String TAG = "AppStateMonitor";
    private static AppStateMonitor instance;

    /** Called once, on the first activity start. */
    public interface ColdStartListener {
        void onColdStart();
    }

    public final List<String> calls = new CopyOnWriteArrayList<>();
    /** The Application being watched, or null. */
    public volatile Application application;
    /** Whether the first activity start has been seen. */
    public volatile boolean coldStartSeen;
    private final List<ColdStartListener> coldStartListeners = new ArrayList<>();

    private final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityStarted(Activity activity) {
            activityStarted(activity);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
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

    private AppStateMonitor() {
    }

    public static synchronized AppStateMonitor getInstance() {
        if (instance == null) {
            instance = new AppStateMonitor();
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
        coldStartSeen = false;
        coldStartListeners.clear();
        application.registerActivityLifecycleCallbacks(callbacks);
        record("registerActivityLifecycleCallbacks: watching the activities of " + app.getPackageName());
    }

    public synchronized void registerForAppColdStart(ColdStartListener listener) {
        if (coldStartSeen) {
            record("registerForAppColdStart: cold start is over, " + listener.getClass().getSimpleName() + " not kept");
            return;
        }
        coldStartListeners.add(listener);
        record("registerForAppColdStart: cold-start listener " + listener.getClass().getSimpleName());
    }

    private void activityStarted(Activity activity) {
        List<ColdStartListener> toCall;
        synchronized (this) {
            record("activity started: " + activity.getClass().getSimpleName());
            if (coldStartSeen) {
                return;
            }
            coldStartSeen = true;
            toCall = new ArrayList<>(coldStartListeners);
            coldStartListeners.clear();
        }
        record("cold start: calling " + toCall.size() + " listener(s)");
        for (ColdStartListener listener : toCall) {
            listener.onColdStart();
        }
    }

    private void record(String line) {
        calls.add(line);
        Log.i(TAG, line);
    }
}
