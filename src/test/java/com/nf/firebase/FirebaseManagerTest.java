/*
 * Tests the Firebase_onEvent channel and the consent flow. Bundles, plain events, user properties
 * and ad impressions pushed on the channel become recorded analytics events with the expected
 * params. Consent results from the CMP lib are turned into cmp_ events at the next start and are
 * not sent again. Tests clear the shared recorded events before acting; names() filters them by
 * prefix.
 */
package com.nf.firebase;

import static org.junit.Assert.*;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.nf.ad.AdInfo;
import com.nf.base.CmpLib;
import com.nf.notification.NFNotification;
import com.nf.util.NFBundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import common.LocalStorage;
import platform.PlatformManager;
import testing.Launch;

@RunWith(RobolectricTestRunner.class)
public class FirebaseManagerTest {
    private final FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication());

    /**
     * An empty prefix returns every recorded event name, in order.
     */
    private List<String> names(String prefix) {
        List<String> names = new ArrayList<>();
        for (FirebaseAnalytics.Event e : analytics.events) if (e.name.startsWith(prefix)) names.add(e.name);
        return names;
    }

    /**
     * Pushes an AdInfo with platform, revenue and unit id on the channel's LogEvent_AdInfo type.
     */
    private static void impression(String platform, double revenue, String unit) {
        AdInfo info = new AdInfo();
        info.mAdPlatform = platform;
        info.mRevenue = revenue;
        info.adUnitId = unit;
        NFNotification.PushData("Firebase_onEvent", "LogEvent_AdInfo", info);
    }

    @Test
    public void onEventLogsBundlesAdImpressionsAndUserProperties() {
        Launch.start();
        analytics.events.clear();
        Bundle params = new Bundle();
        params.putString("k", "v");
        NFNotification.PushData("Firebase_onEvent", "LogEvent_NFBundle", "level_start", NFBundle.withStringEvent("level", "3"));
        NFNotification.PushData("Firebase_onEvent", "LogEvent", "plain", params);
        NFNotification.PushData("Firebase_onEvent", "UserProperty", "vip", "1");
        impression("applovin", 0.004, "unit1");
        impression("admob", 0.007, "");

        // The applovin impression yields ad_impression and Ad_Impression_Revenue, while admob
        // yields only the revenue event. Their sum 0.004 + 0.007 = 0.011 fires
        // Total_Ads_Revenue_001.
        assertEquals("[level_start, plain, ad_impression, Ad_Impression_Revenue, Ad_Impression_Revenue, Total_Ads_Revenue_001]",
                names("").toString());
        assertEquals("3", analytics.events.get(0).params.getString("level"));
        assertEquals("v", analytics.events.get(1).params.getString("k"));
        assertEquals("1", analytics.userProperties.get("vip"));
        assertEquals("unit1", analytics.events.get(2).params.getString("ad_unit_name"));
        // The admob impression had an empty unit id, so its revenue event has no ad_unit_name key
        // at all.
        assertFalse(analytics.events.get(4).params.containsKey("ad_unit_name"));
        assertEquals(0.011, analytics.events.get(5).params.getDouble("value"), 1e-6);
        // The stored TaichiTroasCache float reads 0 after the total event fired.
        assertEquals(0f, LocalStorage.getFloat("TaichiTroasCache"), 0);
    }

    @Test
    public void consentResultsAreSentOnceAtTheNextStart() {
        Activity activity = Launch.start().get();
        CmpLib cmp = (CmpLib) PlatformManager.getLibManager().getLib("nf_google_cmp_lib");
        boolean[] closed = {false};
        cmp.requestConsent(activity, 2, () -> closed[0] = true);
        assertTrue(closed[0] && cmp.isConsentObtained());

        analytics.events.clear();
        PlatformManager.getLibManager().register("nf_google_cmp_lib", null); // a new process
        Launch.start();
        assertEquals("[cmp_pop_show, cmp_pop_status]", names("cmp_").toString());
        assertEquals("", LocalStorage.getString("cmp_pop_show"));
        Bundle status = analytics.events.get(names("").indexOf("cmp_pop_status")).params;
        assertEquals("agree 2", status.getString("action") + " " + status.getString("source"));

        // Resetting puts consent back to not obtained, so later tests start from that state.
        cmp.resetConsent();
        assertFalse(cmp.isConsentObtained());
    }
}
