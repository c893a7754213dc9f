/*
 * Stand-in for the Firebase Performance SDK's session manager, which is not served here: one
 * instance per process. initializeGaugeCollection() starts gauge collection: it marks it started
 * and takes the first gauge, the memory the runtime uses at that moment (SessionManager.memoryGauges),
 * records the call in SessionManager.calls and writes it to android.util.Log.
 */
package com.google.firebase.perf.session;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SessionManager {
    private static final String TAG = "PerfSessionManager";
    private static SessionManager instance;

    public final List<String> calls = new CopyOnWriteArrayList<>();
    /** Used-memory gauges in bytes, in the order they were taken. */
    public final List<Long> memoryGauges = new CopyOnWriteArrayList<>();
    public volatile boolean gaugeCollectionStarted;

    private SessionManager() {
    }

    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    public synchronized void initializeGaugeCollection() {
        gaugeCollectionStarted = true;
        Runtime runtime = Runtime.getRuntime();
        long used = runtime.totalMemory() - runtime.freeMemory();
        memoryGauges.add(used);
        String line = "initializeGaugeCollection: gauge collection started, used memory " + used + " bytes";
        calls.add(line);
        Log.i(TAG, line);
    }
}
