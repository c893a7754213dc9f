/*
 * Tests Crashlytics start and the Firebase_Data_Log channel. Start runs its init only once.
 * Exceptions, strings and log lines pushed on the channel reach the recording Crashlytics
 * instance. Perf start and stop messages on the same channel follow the performance collection
 * flag. Running traces are kept in FBPerformance.traces by key, and startAndStop pushes a start,
 * reads that trace, then pushes a stop.
 */
package com.nf.firebase;

import static org.junit.Assert.*;

import android.app.Activity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.metrics.Trace;
import com.nf.fb.perf.FBPerformance;
import com.nf.fbperf.R$bool;
import com.nf.notification.NFNotification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import perfconfig.PerformanceConfig;
import platform.PlatformManager;
import testing.Launch;
import utils.ReflectionUtils;

@RunWith(RobolectricTestRunner.class)
public class FBCrashlyticsTest {
    /**
     * One shared instance across tests, so each test clears the lists it checks.
     */
    private final FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();

    @Test
    public void startsOnceAndRecordsDataLog() {
        Launch.start();
        assertTrue(crashlytics.collectionEnabled);
        assertSame(FBPerformance.getInstance(), PlatformManager.getInstance().getAdapter("nf_firebase_performance_lib"));
        crashlytics.logs.clear();
        crashlytics.exceptions.clear();

        // A second start with the flag true leaves both lists empty, so its init work, including
        // the test crash, does not repeat.
        FBCrashlytics.start(Robolectric.buildActivity(Activity.class).get(), true);
        assertTrue("a second start runs no init, so no test crash", crashlytics.logs.isEmpty() && crashlytics.exceptions.isEmpty());

        Exception e = new IllegalStateException("boom");
        NFNotification.PushData("Firebase_Data_Log", "LogException", e);
        NFNotification.PushData("Firebase_Data_Log", "LogExceptionStr", "from js");
        NFNotification.PushData("Firebase_Data_Log", "LogNormal", "a line");
        // LogException records the object itself, while LogExceptionStr wraps the text in a plain
        // java.lang.Exception.
        assertEquals("[" + e + ", java.lang.Exception: from js]", crashlytics.exceptions.toString());
        assertEquals("[a line]", crashlytics.logs.toString());
    }

    @Test
    public void perfTracesFollowTheCollectionBool() {
        Activity activity = Launch.start().get();
        assertEquals("fb_performance_enabled", activity.getResources().getResourceEntryName(R$bool.performanceEnabledRes));
        // Switching the flag off first lets the next step show that FBPerformance init sets it
        // back from the true bool resource.
        PerformanceConfig.getInstance().setCollectionEnabled(false);
        // what FBCrashlytics.linkPerformance does: FBPerformance.Init reads the bool (true)
        ReflectionUtils.createAdapter("com.nf.fb.perf.FBPerformance", "getInstance", activity);
        assertTrue(PerformanceConfig.getInstance().isCollectionEnabled());

        // With collection on, the trace stored under "level" is named startup_trace, gets start
        // then stop, is marked completed and is removed from the map.
        Trace on = startAndStop("level");
        assertEquals("startup_trace", on.name);
        assertEquals("[start, stop]", on.calls.toString());
        assertTrue(Trace.completed.contains(on));
        assertFalse(FBPerformance.traces.containsKey("level"));

        // With collection off, a trace is still stored for the key but gets no calls and is never
        // completed. The finally block restores true for later tests.
        PerformanceConfig.getInstance().setCollectionEnabled(false);
        try {
            Trace off = startAndStop("menu");
            assertTrue(off.calls.isEmpty());
            assertFalse(Trace.completed.contains(off));
        } finally {
            PerformanceConfig.getInstance().setCollectionEnabled(true);
        }
    }

    /**
     * Fails the test when the start push stored no trace under the key; the trace is read before
     * the stop push.
     */
    private static Trace startAndStop(String key) {
        NFNotification.PushData("Firebase_Data_Log", "LogPerfStart", key);
        Trace trace = FBPerformance.traces.get(key);
        assertNotNull(trace);
        NFNotification.PushData("Firebase_Data_Log", "LogPerfStop", key);
        return trace;
    }
}
