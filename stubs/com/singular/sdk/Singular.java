/*
 * Stand-in for the Singular SDK, which is not served here. Its API is static, so what it is told is
 * kept in static fields: the config and context given to init, the events and ad revenues reported
 * after init (Singular.events, Singular.adRevenues) and one line per call (Singular.calls). What is
 * reported before init has no configured app to go to and is dropped (logged, not kept). Each call
 * is written to android.util.Log.
 */
package com.singular.sdk;

import android.content.Context;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Singular {
    private static final String TAG = "Singular";
    public static final List<String> calls = new CopyOnWriteArrayList<>();
    public static final List<String> events = new CopyOnWriteArrayList<>();
    public static final List<AdRevenue> adRevenues = new CopyOnWriteArrayList<>();
    /** The config given to init, or null before init. */
    public static volatile SingularConfig config;
    public static volatile Context context;

    private Singular() {
    }

    public static synchronized void init(Context ctx, SingularConfig singularConfig) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        config = singularConfig;
        record("init " + singularConfig);
    }

    public static void event(String name) {
        if (config == null) {
            record("event " + name + " dropped: not initialized");
            return;
        }
        events.add(name);
        record("event " + name);
    }

    public static void adRevenue(AdRevenue data) {
        if (config == null) {
            record("adRevenue " + data + " dropped: not initialized");
            return;
        }
        adRevenues.add(data);
        record("adRevenue " + data);
    }

    private static void record(String line) {
        calls.add(line);
        Log.i(TAG, line);
    }
}
