/*
 * Robolectric tests that drive the ad manager through the JNI entry points and check two things:
 * which revenue events reach the recorded Firebase analytics and Singular lists, and which calls
 * reach the ad network lib when ad blocking is on and when ads are picked by config position. Each
 * test starts the app with Launch.start(). The first test clears the analytics events and Singular
 * revenues before acting; the second clears the lib's call log. Both set skipAdLimit to true
 * around the ad calls and put it back afterwards.
 */
package com.nf.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.nf.adnetwork.AdNetworkLib;
import com.nf.jni.JniService;
import com.singular.sdk.Singular;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import platform.PlatformManager;
import testing.Launch;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    /**
     * Keeps only event names containing "mpression" or "Revenue", in recorded order, so both
     * "ad_impression" and "Ad_Impression_Revenue" match and unrelated events are dropped.
     */
    private static List<String> revenueEvents(FirebaseAnalytics fa) {
        List<String> names = new ArrayList<>();
        for (FirebaseAnalytics.Event e : fa.events) {
            if (e.name.contains("mpression") || e.name.contains("Revenue")) names.add(e.name);
        }
        return names;
    }

    @Test
    public void impressionGoesToFirebaseAndSingular() {
        Launch.start();
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication());
        fa.events.clear();
        Singular.adRevenues.clear();
        AdManager am = PlatformManager.getAdManager();
        // Set only around the show and close pair and reset right after, so the flag does not leak
        // into later steps.
        am.skipAdLimit = true;
        JniService.showAd(3, "level_end");
        JniService.closeAd(3);
        am.skipAdLimit = false;
        // One shown ad yields ad_impression and then Ad_Impression_Revenue. The last event carries
        // 0.0065, the same revenue Singular records together with the placement name.
        assertEquals(Arrays.asList("ad_impression", "Ad_Impression_Revenue"), revenueEvents(fa));
        assertEquals(0.0065, fa.events.get(fa.events.size() - 1).params.getDouble("value"), 1e-9);
        assertEquals(1, Singular.adRevenues.size());
        assertEquals(0.0065, Singular.adRevenues.get(0).revenue, 1e-9);
        assertEquals("level_end", Singular.adRevenues.get(0).adPlacementName);

        // A hand-built admob impression is fed straight to onAdImpression. It adds an
        // Ad_Impression_Revenue but no ad_impression. The running total 0.0065 + 0.004 = 0.0105
        // now fires Total_Ads_Revenue_001, which the first 0.0065 alone did not.
        AdInfo admob = new AdInfo();
        admob.mAdPlatform = "admob";
        admob.mRevenue = 0.004;
        am.onAdImpression(admob);
        assertEquals(Arrays.asList("ad_impression", "Ad_Impression_Revenue", "Ad_Impression_Revenue",
                "Total_Ads_Revenue_001"), revenueEvents(fa));
        assertEquals(0.0105, fa.events.get(fa.events.size() - 1).params.getDouble("value"), 1e-6);
        assertEquals(2, Singular.adRevenues.size());

        // lib_revenue_enabled is 0 in the lib config, so the tracker is driven directly
        fa.events.clear();
        // The first 0.006 emits nothing and the second emits Total_Ads_Revenue_001, so a single
        // 0.006 stays under the firing point while the pair reaches it.
        PlatformManager.getRevenueTracker().addRevenue("Total_Ads_Revenue", 0.006);
        assertTrue(revenueEvents(fa).isEmpty());
        PlatformManager.getRevenueTracker().addRevenue("Total_Ads_Revenue", 0.006);
        assertEquals(Arrays.asList("Total_Ads_Revenue_001"), revenueEvents(fa));
    }

    @Test
    public void blockingLetsOnlyRewardedThroughAndConfigAdsGoByPosition() {
        Launch.start();
        AdNetworkLib lib = AdNetworkLib.getInstance();
        PlatformManager.getAdManager().skipAdLimit = true;
        // The finally block resets skipAdLimit even when an assertion fails, because the ad
        // manager is shared across tests.
        try {
            lib.calls.clear();
            JniService.customMethod("AdBlocking", "true");
            assertFalse(JniService.checkAd(3, "level_end"));
            assertTrue(JniService.checkAd(4, "double_coins"));
            JniService.showAd(3, "level_end");
            org.cocos2dx.javascript.service.JniService.ShowAd(7, "resume");
            assertFalse(org.cocos2dx.javascript.service.JniService.checkAD("3", "level_end"));
            JniService.showAd(4, "double_coins");
            JniService.closeAd(4);
            assertEquals(Arrays.asList("checkAD 4 double_coins -> true", "showAd 4 double_coins", "closeAd 4"), lib.calls);

            JniService.customMethod("AdBlocking", "false");
            // Runs anything that unblocking posted to the main thread before the call log is
            // cleared.
            ShadowLooper.idleMainLooper();
            lib.calls.clear();
            // From the expected log, positions map to ad types: game_over to 3, resume_game to 14
            // and home_banner to 1. An unknown position answers false without any lib call.
            assertTrue(JniService.CheckConfigAd("game_over"));
            assertFalse(JniService.CheckConfigAd("resume_game"));
            assertFalse(JniService.CheckConfigAd("nowhere"));
            JniService.ShowConfigAd("home_banner");
            JniService.CloseConfigAd("home_banner");
            assertEquals(Arrays.asList("checkAD 3 game_over -> true", "checkAD 14 resume_game -> false",
                    "showAd 1 home_banner", "closeAd 1"), lib.calls);
            ShadowLooper.idleMainLooper(); // the closed banner loads again and can show at once
            JniService.ShowConfigAd("home_banner");
            // Showing the banner again right after its reload leaves unit "1_1" marked as not
            // loaded.
            assertFalse(PlatformManager.getAdManager().GetAdBase().mAdUnits.get("1_1").mIsLoaded);
        } finally {
            PlatformManager.getAdManager().skipAdLimit = false;
        }
    }
}
