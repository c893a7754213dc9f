/*
 * Checks the Singular module through the recording Singular class. The first test launches the app
 * and reads back the config that startup built. It then sends a named event and two ad revenue
 * records through the library manager and compares what Singular recorded. The second test points
 * LibConfig at a context whose package lacks the app's strings, and expects startSdk to leave the
 * config unset and log a warning. Singular.config, events and adRevenues are static, so each test
 * clears what it reads before acting.
 */
package com.nf.singular;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.nf.ad.data.AdRevenueData;
import com.singular.sdk.Singular;
import com.singular.sdk.SingularConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;

import platform.LibConfig;
import platform.PlatformManager;
import testing.Launch;

@RunWith(RobolectricTestRunner.class)
public class SingularMgrTest {
    @Test
    public void startsWithKeyAndSecretThenReportsEventsAndRevenue() {
        // Cleared before launch so the assertions below see only the config built by this start,
        // not one left from before.
        Singular.config = null;
        Launch.start();
        SingularConfig config = Singular.config;
        assertEquals("placeholder_singular_secret", config.secret);
        // The expected string fixes the API key, the single global app_version property and OAID
        // collection turned off, so any change to how the config is filled fails here.
        assertEquals("SingularConfig{apiKey=placeholder_singular_key, globalProperties={app_version=1.0.0}, oaidCollection=false}",
                config.toString());

        Singular.events.clear();
        Singular.adRevenues.clear();
        PlatformManager.getLibManager().getLib("nf_singular_lib").logEvent("tutorial_done");
        // a and b set different optional fields. The expected records below show that a's empty
        // adGroupId and adPlacementName are left out of its record, while its empty networkName is
        // kept.
        AdRevenueData a = new AdRevenueData(), b = new AdRevenueData();
        a.adPlatform = b.adPlatform = "AppLovin";
        a.currency = b.currency = "USD";
        a.revenue = b.revenue = 0.02;
        a.adUnitId = "u1";
        a.adGroupId = a.networkName = a.adPlacementName = "";
        a.adType = "REWARDED";
        b.adGroupId = "g1";
        b.adPlacementName = "home";
        PlatformManager.getLibManager().sendEvent(a);
        PlatformManager.getLibManager().sendEvent(b);
        assertEquals("[tutorial_done]", Singular.events.toString());
        assertEquals("[AdRevenue{adPlatform=AppLovin, currency=USD, revenue=0.02, adUnitId=u1, networkName=, adType=REWARDED}, "
                + "AdRevenue{adPlatform=AppLovin, currency=USD, revenue=0.02, adGroupId=g1, adPlacementName=home}]",
                Singular.adRevenues.toString());
    }

    @Test
    public void withoutKeyAndSecretOnlyWarns() throws Exception {
        Activity activity = Launch.start().get();
        // LibConfig reads the app's strings; a context of another package has none of them
        Method init = LibConfig.class.getDeclaredMethod("init", Context.class);
        init.setAccessible(true);
        // getApplicationContext returns the wrapper itself, so a lookup through the application
        // context also sees the foreign package name instead of reaching the real application.
        init.invoke(PlatformManager.getConfig(), new ContextWrapper(activity.getApplication()) {
            @Override
            public Context getApplicationContext() {
                return this;
            }

            @Override
            public String getPackageName() {
                return "no.such.app";
            }
        });
        try {
            Singular.config = null;
            ShadowLog.clear();
            SingularMgr.startSdk(activity);
            assertNull(Singular.config);
            // ShadowLog.clear above removes earlier lines, so the first line under the module's
            // tag must be this warning.
            assertEquals("sdk_key or sdk_secret is null", ShadowLog.getLogsForTag("nf_singular_lib").get(0).msg);
        } finally {
            // Runs in finally so LibConfig is initialised again with the real application even
            // when an assertion fails, and later tests read the app's strings.
            init.invoke(PlatformManager.getConfig(), activity.getApplication());
        }
    }
}
