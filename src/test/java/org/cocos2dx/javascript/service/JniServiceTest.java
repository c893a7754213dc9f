/*
 * Calls the static JniService entry points and checks where each one lands. The tests cover
 * channel and network strings, the HPMutual notification, splash flags in prefs, pay and
 * subscription answers sent as JS scripts, and ad calls recorded by AdNetworkLib. Every test
 * starts from a launched activity. The set helper overwrites JniService's static fields so a test
 * can force a fresh lookup or run without an activity.
 */
package org.cocos2dx.javascript.service;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.nf.adnetwork.AdNetworkLib;
import com.nf.event.NFEvent;
import com.nf.jni.SdkDelegateHolder;
import com.nf.notification.NFNotification;
import com.nf.paystandin.BillingLib;

import org.cocos2dx.javascript.base.BaseAppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import testing.Launch;
import utils.Prefs;

@RunWith(RobolectricTestRunner.class)
public class JniServiceTest {
    /**
     * Collects the mType of each HPMutual notification that on receives.
     */
    private final List<String> heard = new ArrayList<>();
    private BaseAppActivity a;

    @Before
    public void start() {
        a = Launch.start().get();
    }

    private void on(NFEvent e) {
        heard.add(e.mType);
    }

    // the activity and the connectivity manager are static and kept from the first start
    private static void set(String field, Object value) {
        ReflectionHelpers.setStaticField(JniService.class, field, value);
    }

    @Test
    public void channelAndNetwork() {
        assertEquals("google_play", JniService.GetChannel());
        ShadowConnectivityManager cm = shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, 1, 0, true, true);
        // mTypeName is set directly so the network info carries the WIFI name that GetNetwork
        // reports.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        cm.setActiveNetworkInfo(wifi);
        set("connectivityManager", null);
        // The cached manager was cleared just before, so this call gets it again and sees the WIFI
        // network.
        assertEquals("WIFI", JniService.GetNetwork());
        cm.setActiveNetworkInfo(null);
        // With no active network the answer is none.
        assertEquals("none", JniService.GetNetwork());
        set("connectivityManager", null);
        set("mActivity", null);
        // With no activity the channel is empty, and MoreGame must return without throwing.
        assertEquals("", JniService.GetChannel());
        JniService.MoreGame();
        set("mActivity", a);
    }

    @Test
    public void moreGameAndInitSdkGoThroughTheirHandlers() {
        NFNotification.Subscribe("HPMutual", this, "on");
        JniService.MoreGame();
        // The same action requested by name through customMethod also posts HPMutual, which gives
        // two entries.
        com.nf.jni.JniService.customMethod("MoreGame", "");
        NFNotification.Unsubscribe("HPMutual");
        assertEquals(asList("MoreGame", "MoreGame"), heard);
        // The game's JniService instance is the delegate that SdkDelegateHolder holds.
        assertSame(JniService.getInstance(), SdkDelegateHolder.getDelegate());
        com.nf.jni.JniService.InitSdk(1);
    }

    @Test
    public void splashFlagsAreStoredForTheSplashAd() {
        JniService.SetSplashAdRemove("1");
        JniService.SetSplashAdRemoveTemp("1");
        // null leaves both flags as they were, which is true from the two calls above.
        JniService.SetSplashAdRemove(null);
        JniService.SetSplashAdRemoveTemp(null);
        assertTrue(Prefs.getBoolean("SplashIsRemoveAd") && Prefs.getBoolean("SplashTempRemove"));
        // Only "1" turns a flag on: "true" clears SplashIsRemoveAd, just as "0" clears
        // SplashTempRemove.
        JniService.SetSplashAdRemove("true");
        JniService.SetSplashAdRemoveTemp("0");
        assertFalse(Prefs.getBoolean("SplashIsRemoveAd") || Prefs.getBoolean("SplashTempRemove"));
    }

    @Test
    public void payAndSubsAreAnsweredUnpaid() {
        // Cleared so that only the two requests below are compared.
        BillingLib.getInstance().requests.clear();
        int n = Launch.scriptCount();
        JniService.JniPay(5);
        JniService.JniCheckSubs();
        assertEquals(asList("pay 5", "checkSubs"), BillingLib.getInstance().requests);
        // Pay is answered with the product number, an empty field, 0 and the reason, all joined by
        // #; subscription info comes back empty.
        assertEquals(asList("PlatformMgr.OnPayCallBack(\"5##0#billing unavailable\");", "PlatformMgr.OnPaySubInfo(\"\");"),
                Launch.scriptsSince(n));
    }

    @Test
    public void adCallsReachTheAdLib() {
        List<String> calls = AdNetworkLib.getInstance().calls;
        calls.clear();
        JniService.ShowAd(1, "home_banner");
        JniService.CloseAd(1);
        boolean ready = JniService.checkAD("3", "level_end");
        // The checkAD entry includes its own return value, so the assertion holds whatever
        // readiness the ad lib reports.
        assertEquals(asList("showAd 1 home_banner", "closeAd 1", "checkAD 3 level_end -> " + ready), calls);
        // The first argument is parsed as a number, so x makes checkAD throw
        // NumberFormatException.
        assertThrows(NumberFormatException.class, () -> JniService.checkAD("x", ""));
    }
}
