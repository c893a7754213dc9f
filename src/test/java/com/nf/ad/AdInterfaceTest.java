/*
 * Exercises ad units end to end through JniService after app launch: startup loading and
 * memory-dependent unit ids, retry backoff for a unit that never fills, the effects of an
 * interstitial show and close on status, prefs, pause handling and game scripts, rewarded shows
 * behind a loading view, and cooldown and new-user limits. Units are found by type_index keys in
 * the ad base's map, and time moves forward only by idling the main looper.
 */
package com.nf.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.app.ActivityManager;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.nf.adnetwork.AdNetworkUnit;
import com.nf.jni.JniService;
import com.nf.model.NFParamAd;
import com.nf.splash.NFSplashAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import platform.PlatformManager;
import testing.Launch;
import utils.Prefs;

@RunWith(RobolectricTestRunner.class)
public class AdInterfaceTest {
    /**
     * Advances the main looper's clock by ms, running every task that falls due.
     */
    private static void idle(long ms) {
        idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    private static AdInterface unit(String key) {
        return PlatformManager.getAdManager().GetAdBase().mAdUnits.get(key);
    }

    /**
     * True when one script contains every part; the labeled continue moves to the next script at
     * the first missing part.
     */
    private static boolean anyScript(List<String> scripts, String... parts) {
        outer:
        for (String s : scripts) {
            for (String p : parts) if (!s.contains(p)) continue outer;
            return true;
        }
        return false;
    }

    /**
     * The loading view is found as a ProgressBar added directly to the content view.
     */
    private static boolean loadingShown(Activity a) {
        ViewGroup content = a.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof ProgressBar) return true;
        }
        return false;
    }

    /**
     * Sets the shadowed total memory; gb << 30 gives bytes, for example 2 becomes 2147483648.
     */
    private static void setTotalMemory(long gb) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.totalMem = gb << 30;
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setMemoryInfo(info);
    }

    @Test
    public void unitsLoadAtStartAndAnEmptyUnitRetriesWithBackoffTenTimes() {
        // With 2 GB set before launch, the interstitial resolves its low-memory unit id.
        setTotalMemory(2);
        Launch.start();
        for (String key : new String[]{"3_1", "4_1", "7_1", "1_1"}) assertTrue(key, unit(key).mIsLoaded);
        assertEquals("interstitial_low", unit("3_1").GetAdUnitId());
        assertEquals("rewarded_main", unit("4_1").GetAdUnitId());
        setTotalMemory(8);
        // Clearing the cached id makes GetAdUnitId resolve again, now for 8 GB.
        unit("3_1").mAdUnitId = null;
        assertEquals("interstitial_main", unit("3_1").GetAdUnitId());

        // This unit never fills, so loadRequests counts its attempts: one at launch, ten in total
        // within an hour, after which loading stops and the retry attempt is back at 0.
        AdNetworkUnit u = (AdNetworkUnit) unit("14_1");
        assertEquals(1, u.loadRequests);
        idle(TimeUnit.HOURS.toMillis(1));
        assertEquals(10, u.loadRequests);
        assertFalse(u.mIsLoading);
        assertEquals(0, u.mRetryAttempt);

        // A load request from the game starts a new attempt, number 11.
        JniService.onLoadAd(14, "resume_game");
        assertEquals(11, u.loadRequests);
        PlatformManager.getAdManager().GetAdObjectByIdx(14, 1).mAdConfigData.RefreshTime = 5;
        // The one-millisecond steps pin each retry exactly: the first at 11 s, the next 7 s after
        // it.
        idle(10_999);
        assertEquals(11, u.loadRequests);
        idle(1); // 10 s + 2^0 s
        assertEquals(12, u.loadRequests);
        idle(6_999);
        assertEquals(12, u.loadRequests);
        idle(1); // 5 s + 2^1 s
        assertEquals(13, u.loadRequests);

        int[] loads = {0};
        // A stub unit under a custom key counts its loadAd calls; TryLoadAd(-1) defers the load,
        // and idle(0) runs it before the key is removed.
        AdInterface keyed = new AdInterface(null, "p", 14, "14_keyed") {
            @Override
            public void loadAd() { loads[0]++; }
        };
        PlatformManager.getAdManager().GetAdBase().mAdUnits.put("14_keyed", keyed);
        keyed.TryLoadAd(-1);
        idle(0);
        PlatformManager.getAdManager().GetAdBase().mAdUnits.remove("14_keyed");
        assertEquals("a delayed load reaches the unit by the key it was built with", 1, loads[0]);
    }

    @Test
    public void interstitialShowBlocksUntilClosedOrStaleAndTellsTheGame() {
        Launch.start();
        // skipAdLimit lifts the cooldown and new-user limits so the show can happen; the finally
        // restores it for later tests.
        PlatformManager.getAdManager().skipAdLimit = true;
        try {
            AdInterface u = unit("3_1");
            assertTrue(JniService.checkAd(3, "level_end"));
            int n = Launch.scriptCount();
            JniService.showAd(3, "level_end");
            // While status is 2 the ad counts as showing: checkAd refuses, the splash is not
            // ready, and pauses are ignored.
            assertEquals(2, u.mAdStatus);
            assertTrue(u.CheckShowEdStatus());
            assertFalse(JniService.checkAd(3, "level_end"));
            assertFalse((Boolean) ReflectionHelpers.getField(NFSplashAd.getInstance(), "readyToShow"));
            assertTrue(PlatformManager.getLifecycleTracker().isPauseIgnored());

            // Closing sets status 3, counts the end in prefs, stops ignoring pauses and sends
            // background-simulation scripts plus an AdStatusListen with status 3 for the
            // placement.
            JniService.closeAd(3);
            assertEquals(3, u.mAdStatus);
            assertEquals(1, Prefs.getInt("interstitial_end_count", 0));
            assertFalse(PlatformManager.getLifecycleTracker().isPauseIgnored());
            List<String> scripts = Launch.scriptsSince(n);
            assertTrue(scripts.contains("NFPlatformMgr.SimulateBackgroundAction(\"1\");"));
            assertTrue(scripts.contains("NFPlatformMgr.SimulateBackgroundAction(\"0\");"));
            assertTrue(anyScript(scripts, "PlatformMgr.AdStatusListen(", "\\\"mStatus\\\":3", "level_end"));
            assertFalse((Boolean) ReflectionHelpers.getField(NFSplashAd.getInstance(), "readyToShow"));
            // The splash becomes ready only 3 s after the close.
            idle(3_000);
            assertTrue((Boolean) ReflectionHelpers.getField(NFSplashAd.getInstance(), "readyToShow"));

            // A show that began 15 s ago counts as stale: the check fails and resets the status to
            // 0.
            u.mAdStatus = 2;
            u.mShowTime = System.currentTimeMillis() - 15_000;
            assertFalse(u.CheckShowEdStatus());
            assertEquals(0, u.mAdStatus);
        } finally {
            PlatformManager.getAdManager().skipAdLimit = false;
        }
    }

    @Test
    public void rewardedShowsLoadingViewRewardsAndEndsPendingShowOnLoadFailure() {
        Activity a = Launch.start().get();
        int n = Launch.scriptCount();
        JniService.showAd(4, "double_coins");
        JniService.closeAd(4);
        // After the first close the unit is reloading, so this show puts up the loading view;
        // later it is gone, the reward script has been sent and the unit shows with status 2.
        JniService.showAd(4, "free_chips"); // reloading: waits behind the loading view
        assertTrue(loadingShown(a));
        List<String> scripts = Launch.scriptsSince(n);
        assertFalse(loadingShown(a));
        assertTrue(anyScript(scripts, "PlatformMgr.OnVideoAdReward(", "\\\"mStatus\\\":4", "double_coins"));
        assertEquals(2, unit("4_1").mAdStatus);
        JniService.closeAd(4);

        // A type 12 unit built from a bare config never fills, so its show waits behind the
        // loading view until the load request fails, which ends the pending show and removes the
        // view.
        AdObject config = new AdObject();
        config.mType = 12;
        config.mIdx = 1;
        config.mAdConfigData = new NFParamAd();
        AdNetworkUnit u = new AdNetworkUnit(a, config);
        PlatformManager.getAdManager().GetAdBase().AddAdUnit("12_1", u);
        u.initAd();
        JniService.showAd(12, "free_chips");
        assertTrue(loadingShown(a));
        idleMainLooper();
        assertEquals(1, u.loadRequests);
        assertFalse(loadingShown(a));
    }

    @Test
    public void interstitialLimitsFollowConfigAndSkipAdLimitAndCacheKeepsIdsOnce() {
        Launch.start();
        AdManager am = PlatformManager.getAdManager();
        AdInterface u = unit("3_1");
        long now = System.currentTimeMillis();
        AdInterface.isNewUser = true;
        try {
            // A show 29 s ago is still inside the cooldown and one 31 s ago is outside it, so the
            // cooldown lies between the two.
            u.updateCd();
            u.int_cd_time = now - 29_000;
            assertFalse(u.checkCd());
            u.int_cd_time = now - 31_000;
            assertTrue(u.checkCd());
            // First opened 299 s ago still counts as a new user, 301 s ago no longer does, so the
            // new-user window lies between them.
            Prefs.putLong("first_open_time", now - 299_000);
            assertTrue(u.checkNewUser());
            assertFalse(JniService.checkAd(3, "level_end"));
            JniService.showAd(3, "level_end");
            assertTrue(u.mIsLoaded); // not shown while the user is new

            // With skipAdLimit set, both checks pass and checkAd succeeds although the user is
            // new.
            am.skipAdLimit = true;
            u.updateCd();
            assertTrue(u.checkCd());
            assertFalse(u.checkNewUser());
            assertTrue(JniService.checkAd(3, "level_end"));
            am.skipAdLimit = false;

            Prefs.putLong("first_open_time", now - 301_000);
            assertFalse(u.checkNewUser());
        } finally {
            am.skipAdLimit = false;
            // Restores the static new-user flag for later tests.
            AdInterface.isNewUser = true;
        }

        // Loading again leaves the cache count at 1, so the same id is not added twice.
        assertEquals(1, u.getCacheCount());
        u.loadAd();
        assertEquals(1, u.getCacheCount());
    }
}
