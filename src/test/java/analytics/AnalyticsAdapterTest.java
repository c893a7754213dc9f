/*
 * Checks that launching the app makes the Firebase manager the event-analysis service, that
 * remote-config defaults replace preset zeros, and that analytics collection is enabled with a
 * Channel user property. The test seeds zeros, resets the manager's timeout and initialized flag,
 * clears user properties and disables collection first, so every asserted value must come from
 * start-up.
 */
package analytics;

import static org.junit.Assert.*;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.nf.firebase.FirebaseManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import config.AppConfig;
import config.ConfigUtil;
import platform.PlatformManager;
import testing.Launch;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsAdapterTest {
    @Test
    public void firebaseStartsWithRemoteConfigDefaultsAndLibConfig() {
        Map<String, String> zeros = new HashMap<>();
        for (String key : new String[]{"int_cd_double", "new_user_int_double", "app_update_long"}) zeros.put(key, "0");
        // Zeros for the three keys make the later checks show that start-up overwrote them with
        // 30, 300 and 1.
        ConfigUtil.putDefaults(zeros);
        FirebaseManager manager = FirebaseManager.getInstance();
        // Resetting the timeout and the initialized flag keeps a previous test's manager state
        // from satisfying the assertions.
        manager.timeout = 0;
        manager.initialized = false;
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication());
        analytics.userProperties.clear();
        analytics.setAnalyticsCollectionEnabled(false);

        Launch.start();
        assertSame(manager, PlatformManager.getEventAnalysis());
        assertEquals(30, ConfigUtil.getDouble("int_cd_double"), 0);
        assertEquals(300, ConfigUtil.getDouble("new_user_int_double"), 0);
        assertEquals(1, AppConfig.getLong("app_update_long"));
        assertEquals("lib_firebase_timeout is 0", 60, manager.timeout);
        assertTrue(manager.initialized);
        assertTrue(analytics.collectionEnabled);
        assertEquals("google_play", analytics.userProperties.get("Channel"));
    }
}
