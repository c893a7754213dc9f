/*
 * Checks what linking the performance adapter through ReflectionUtils.createAdapter sets up: the
 * config resolver and app-state monitor receive the application at link time, while the
 * PerformanceMonitor is built later, either by getInstance or on the first activity start. Each
 * test starts from a created but unstarted activity, an initialized Firebase app and cleared
 * memory gauges.
 */
package app.perf.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.google.firebase.perf.application.AppStateMonitor;
import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import utils.ReflectionUtils;

/** PerfInitializer and PerformanceFactory as the program builds them. */
@RunWith(RobolectricTestRunner.class)
public class PerfInitTest {
    /**
     * Created but not started, so a test can trigger the first activity start itself.
     */
    private ActivityController<Activity> controller;

    /** What FBCrashlytics.init does: initializes Firebase, then links the performance adapter. */
    @Before
    public void linkPerformanceAdapter() {
        controller = Robolectric.buildActivity(Activity.class).create();
        FirebaseApp.initializeApp(controller.get());
        // Cleared before linking so the gauge test counts only the gauges that linking adds.
        SessionManager.getInstance().memoryGauges.clear();
        // Non-null means the adapter class is in this build and its getInstance and Init calls
        // succeeded.
        assertNotNull(ReflectionUtils.createAdapter("com.nf.fb.perf.FBPerformance", "getInstance", controller.get()));
    }

    /**
     * Compares against the current FirebaseApp, so a monitor left over from an earlier test's app
     * does not count.
     */
    private static boolean monitorBuiltForThisApp() {
        return PerformanceMonitor.instance != null && PerformanceMonitor.instance.firebaseApp == FirebaseApp.getInstance();
    }

    @Test
    public void linkingRunsPerfInitializerBeforeAnyMonitor() {
        assertSame(controller.get().getApplication(), ConfigResolver.getInstance().applicationContext);
        assertSame(controller.get().getApplication(), AppStateMonitor.getInstance().application);
        // Linking alone does not build a monitor for this app.
        assertFalse(monitorBuiltForThisApp());
    }

    @Test
    public void factoryMonitorIsMadeFromItsProviders() {
        PerformanceMonitor monitor = PerformanceMonitor.getInstance();
        assertSame(FirebaseApp.getInstance(), monitor.firebaseApp);
        assertSame(SessionManager.getInstance(), monitor.sessionManager);
        assertSame(ConfigResolver.getInstance(), monitor.configResolver);
        assertSame(RemoteConfigManager.getInstance(), monitor.remoteConfigManager);
        assertNotNull(monitor.remoteConfig.get());
        // A second getInstance returns the same monitor rather than building another.
        assertSame(monitor, PerformanceMonitor.getInstance());
        assertNotNull(monitor.installations.getId().getResult());
        // Repeated getId calls give the same installation id, while a forced token fetch fails
        // with the fixed message shown.
        assertEquals(monitor.installations.getId().getResult(), monitor.installations.getId().getResult());
        assertEquals("installation tokens need the Firebase servers",
                monitor.installations.getToken(true).getException().getMessage());
    }

    @Test
    public void coldStartListenerBuildsMonitorOnFirstActivityStart() {
        assertFalse(monitorBuiltForThisApp());
        controller.start();
        // Runs callbacks posted by the start before the checks.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppStateMonitor.getInstance().coldStartSeen);
        assertTrue(monitorBuiltForThisApp());
    }

    @Test
    public void gaugeCollectionStarts() {
        assertTrue(SessionManager.getInstance().gaugeCollectionStarted);
        // Exactly one memory gauge is recorded after linking.
        assertEquals(1, SessionManager.getInstance().memoryGauges.size());
    }
}
