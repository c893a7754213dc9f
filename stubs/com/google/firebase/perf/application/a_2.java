/*
 * Stand-in for the Firebase Performance SDK's app-state monitor (renamed members), which is not
 * served here. i(Context) registers activity lifecycle callbacks on the Application; j(listener)
 * keeps a cold-start listener, and all kept listeners are called once, on the first activity start
 * that the monitor sees (a listener given after that is not kept: the cold start is over).
 * a_2.calls records what it was told and saw; each line is written to android.util.Log. Watching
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

public class a_2 {
    private static final String TAG = "AppStateMonitor";
    private static a_2 instance;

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

    private a_2() {
    }

    public static synchronized a_2 b() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    public synchronized void i(Context context) {
        Context app = context.getApplicationContext();
        if (!(app instanceof Application)) {
            record("i: no Application to watch");
            return;
        }
        if (app == application) {
            record("i: already watching");
            return;
        }
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
        }
        application = (Application) app;
        coldStartSeen = false;
        coldStartListeners.clear();
        application.registerActivityLifecycleCallbacks(callbacks);
        record("i: watching the activities of " + app.getPackageName());
    }

    public synchronized void j(ColdStartListener listener) {
        if (coldStartSeen) {
            record("j: cold start is over, " + listener.getClass().getSimpleName() + " not kept");
            return;
        }
        coldStartListeners.add(listener);
        record("j: cold-start listener " + listener.getClass().getSimpleName());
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
