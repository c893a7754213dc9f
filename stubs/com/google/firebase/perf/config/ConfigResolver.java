/*
 * Stand-in for the Firebase Performance SDK's config resolver, which is not served here: one
 * instance per process (getInstance()) that keeps the application context setApplicationContext
 * gives it in applicationContext, records each call in calls and writes it to android.util.Log.
 */
package com.google.firebase.perf.config;

import android.content.Context;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConfigResolver {
    private static final String TAG = "PerfConfigResolver";
    private static ConfigResolver instance;

    public final List<String> calls = new CopyOnWriteArrayList<>();
    /** The application context last given to setApplicationContext, or null. */
    public volatile Context applicationContext;

    private ConfigResolver() {
    }

    public static synchronized ConfigResolver getInstance() {
        if (instance == null) {
            instance = new ConfigResolver();
        }
        return instance;
    }

    public void setApplicationContext(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        String line = "setApplicationContext: application context of " + applicationContext.getPackageName();
        calls.add(line);
        Log.i(TAG, line);
    }
}
