/*
 * Stand-in for the Firebase Performance SDK's custom trace, which is not served here. A trace is
 * made by app.perf.init.PerformanceMonitor.newTrace, which tells it whether collection is on at
 * that moment. A collecting trace records its start and stop (times and lines in Trace.calls) and,
 * once stopped, joins Trace.completed (what the SDK would send); a trace made while collection was
 * off records nothing. Everything is written to android.util.Log.
 */
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Trace {
    private static final String TAG = "PerfTrace";
    /** Traces that were started and stopped while collecting, in the order they stopped. */
    public static final List<Trace> completed = new CopyOnWriteArrayList<>();

    public final String name;
    /** Whether collection was on when the trace was made. */
    public final boolean collecting;
    /** What the trace recorded, one line per start or stop. */
    public final List<String> calls = new CopyOnWriteArrayList<>();
    /** SystemClock.elapsedRealtime() at start and stop; -1 until recorded. */
    public volatile long startMs = -1;
    public volatile long stopMs = -1;

    public Trace(String name, boolean collecting) {
        this.name = name;
        this.collecting = collecting;
    }

    public synchronized void start() {
        if (!collecting) {
            Log.i(TAG, "start " + name + ": collection is off, nothing recorded");
            return;
        }
        if (startMs >= 0) {
            Log.w(TAG, "start " + name + ": already started");
            return;
        }
        startMs = SystemClock.elapsedRealtime();
        calls.add("start");
        Log.i(TAG, "start " + name);
    }

    public synchronized void stop() {
        if (!collecting) {
            Log.i(TAG, "stop " + name + ": collection is off, nothing recorded");
            return;
        }
        if (startMs < 0 || stopMs >= 0) {
            Log.w(TAG, "stop " + name + ": not running");
            return;
        }
        stopMs = SystemClock.elapsedRealtime();
        calls.add("stop");
        completed.add(this);
        Log.i(TAG, "stop " + name + " after " + (stopMs - startMs) + " ms");
    }

    @Override
    public String toString() {
        return "Trace{" + name + ", collecting=" + collecting + ", " + calls + "}";
    }
}
