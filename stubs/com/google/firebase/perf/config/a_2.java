/*
 * Stand-in for the Firebase Performance SDK's config resolver (renamed members), which is not
 * served here: one instance per process (g()) that keeps the application context O(Context) gives
 * it in a_2.applicationContext, records each call in a_2.calls and writes it to android.util.Log.
 */
package com.google.firebase.perf.config;

import android.content.Context;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class a_2 {
    private static final String TAG = "PerfConfigResolver";
    private static a_2 instance;

    public final List<String> calls = new CopyOnWriteArrayList<>();
    /** The application context last given to O, or null. */
    public volatile Context applicationContext;

    private a_2() {
    }

    public static synchronized a_2 g() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    public void O(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        String line = "O: application context of " + applicationContext.getPackageName();
        calls.add(line);
        Log.i(TAG, line);
    }
}
