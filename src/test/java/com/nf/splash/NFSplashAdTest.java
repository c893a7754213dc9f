/*
 * Drives the splash web ad through the launched activity. Helpers reset the NFSplashAd singleton
 * and the recorded analytics events, find the splash WebView and the bridge registered on it as
 * androidClient, and advance the main looper by set times. The tests call the bridge's onAdShow as
 * the page would. They then read the splash views' visibility and the last nf_Splash event params
 * to follow show, countdown, close, refresh and the remove-ad flags. Each test starts from
 * freshProcess so that a singleton or events from an earlier test do not carry over.
 */
package com.nf.splash;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.nf.location.R;

import org.cocos2dx.javascript.service.JniService;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import app.ad.web.WebAdBridge;
import platform.PlatformManager;
import testing.Launch;

@RunWith(RobolectricTestRunner.class)
public class NFSplashAdTest {
    @Before
    public void fresh() throws Exception {
        freshProcess();
    }

    /** A new process: a fresh NFSplashAd singleton and no analytics events. */
    public static void freshProcess() throws Exception {
        Field f = NFSplashAd.class.getDeclaredField("sInstance");
        f.setAccessible(true);
        // The static sInstance is nulled by reflection so the next getInstance does not return the
        // old object.
        f.set(null, null);
        events().clear();
    }

    public static List<FirebaseAnalytics.Event> events() {
        // Events are read from the analytics instance bound to the test application; the event
        // helper searches this list.
        return FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).events;
    }

    /** The params of the last event of that name, null when there is none. */
    public static Bundle event(String name) {
        Bundle last = null;
        // The whole list is walked and last is overwritten on each match, so the latest event of
        // that name wins; two nf_SplashShow events give the params of the second.
        for (FirebaseAnalytics.Event e : events()) if (e.name.equals(name)) last = e.params;
        return last;
    }

    public static WebView web(Activity a) {
        return a.findViewById(R.id.splash_web_view);
    }

    public static WebAdBridge bridge(Activity a) {
        // The cast fails if the object registered under androidClient is not a WebAdBridge.
        return (WebAdBridge) shadowOf(web(a)).getJavascriptInterface("androidClient");
    }

    public static void idle(long ms) {
        // Moves the paused main looper clock forward by ms and runs each task due by then, so
        // countdowns and the auto close are reached without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static int visibility(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    @Test
    public void initSplashAddsLayoutForOrientationAndLoadsSavedUrl() {
        Activity a = Launch.start().get();
        WebView w = web(a);
        // The portrait launch gives a layout narrower than it is tall; the landscape launch below
        // expects the reverse.
        assertTrue(w.getLayoutParams().width < w.getLayoutParams().height);
        assertEquals(a.getString(com.nf_cc_common_lib.R.string.lib_splash_url), shadowOf(w).getLastLoadedUrl());
        assertEquals("Loading", event("nf_SplashLoading").getString("nf_value"));
        assertEquals(View.INVISIBLE, visibility(a, R.id.splash_close_button));

        // A URL set on the singleton before the next start is the one that start loads.
        NFSplashAd.getInstance().setAdUrl("https://ads.example.org/s.html");
        // Switches the configuration to landscape for the second Launch.start.
        RuntimeEnvironment.setQualifiers("+land");
        w = web(Launch.start().get());
        assertTrue(w.getLayoutParams().width > w.getLayoutParams().height);
        assertEquals("https://ads.example.org/s.html", shadowOf(w).getLastLoadedUrl());
    }

    @Test
    public void pageShowSteppedCountsDownAndClosesItself() {
        Activity a = Launch.start().get();
        View root = (View) web(a).getParent();
        // With a show delay of 1, the first onAdShow below only reports nf_show 0 and keeps the
        // container gone; the second one shows it.
        NFSplashAd.getInstance().setShowDelayTimes(1);
        NFSplashAd.getInstance().setCloseRate(1000);
        NFSplashAd.getInstance().setCloseRate(0);

        bridge(a).onAdShow("first");
        // idle(0) runs the tasks already posted to the main looper, so the work onAdShow posts is
        // done before the asserts.
        idle(0);
        assertEquals("first", event("nf_SplashWebAdShow").getString("nf_value"));
        assertEquals("0", event("nf_SplashShow").getString("nf_show"));
        assertEquals(View.GONE, root.getVisibility());

        bridge(a).onAdShow("second");
        idle(0);
        Bundle show = event("nf_SplashShow");
        assertEquals("1", show.getString("nf_show"));
        assertEquals("1", show.getString("nf_id"));
        assertEquals("0", show.getString("nf_removeAd"));
        assertEquals(View.VISIBLE, root.getVisibility());
        // -1 is MATCH_PARENT, so the shown container fills its parent's width.
        assertEquals(-1, root.getLayoutParams().width);
        // While the ad is up the lifecycle tracker ignores pauses; the flag is cleared again after
        // the auto close below.
        assertTrue(PlatformManager.getLifecycleTracker().isPauseIgnored());

        // The timeline after the show: at 4.5 s the close button is still invisible, by 5.5 s it
        // is visible, and by 13.5 s the ad has closed itself with nf_auto 1 and no close was
        // reported before.
        idle(4500);
        assertEquals(View.INVISIBLE, visibility(a, R.id.splash_close_button));
        idle(1000);
        assertEquals(View.VISIBLE, visibility(a, R.id.splash_close_button));
        assertNull(event("nf_SplashClose"));
        idle(8000);
        assertEquals(View.GONE, root.getVisibility());
        assertEquals("1", event("nf_SplashClose").getString("nf_auto"));
        assertFalse(PlatformManager.getLifecycleTracker().isPauseIgnored());
    }

    @Test
    public void closeButtonHidesTheAdAndReportsTheTimeLeft() {
        Activity a = Launch.start().get();
        bridge(a).onAdShow("x");
        idle(6000);
        a.findViewById(R.id.splash_close_button).performClick();
        assertEquals(View.GONE, ((View) web(a).getParent()).getVisibility());
        Bundle close = event("nf_SplashClose");
        // A click after 6 s of display reports nf_time "7", and nf_auto 0 marks the close as not
        // timed.
        assertEquals("7", close.getString("nf_time"));
        assertEquals("0", close.getString("nf_auto"));
    }

    @Test
    public void refreshAfterIntervalUnlessRemovedOrBlocked() throws Exception {
        ActivityController<?> c = Launch.start();
        Activity a = c.get();
        NFSplashAd ad = NFSplashAd.getInstance();
        ad.setRefreshInterval(1);
        ad.setRefreshInterval(-5);
        // Two pause and resume cycles before the interval has passed record no nf_SplashShow.
        c.pause().resume();
        c.pause().resume();
        assertNull(event("nf_SplashShow"));
        Thread.sleep(1050); // the interval is kept on the wall clock (java.util.Date)

        // Each of these tryRefresh calls is made under one blocker in turn: the temporary remove
        // flag, the remove flag, and updateReadyState(true). With the call at 2.9 s of looper
        // time, the assert below shows that none of them records a show.
        JniService.SetSplashAdRemoveTemp("1");
        ad.tryRefresh(false);
        JniService.SetSplashAdRemoveTemp("0");
        JniService.SetSplashAdRemove("1");
        ad.tryRefresh(false);
        JniService.SetSplashAdRemove("0");
        ad.updateReadyState(true);
        ad.tryRefresh(false);
        ad.updateReadyState(false);
        idle(2900);
        ad.tryRefresh(false);
        assertNull(event("nf_SplashShow"));
        idle(200);
        // Loading about:blank takes the WebView off the ad page; the last assert then shows that
        // tryRefresh loaded ad.getUrl() again.
        web(a).loadUrl("about:blank");
        ad.tryRefresh(false);
        assertEquals("2", event("nf_SplashShow").getString("nf_id"));
        assertEquals(View.VISIBLE, ((View) web(a).getParent()).getVisibility());
        assertEquals(ad.getUrl(), shadowOf(web(a)).getLastLoadedUrl());
    }

    @Test
    public void removeAdAtStartKeepsTheAdHidden() {
        // The remove flag is set after a first start, so the second start begins with it already
        // stored.
        Launch.start();
        JniService.SetSplashAdRemove("1");
        Activity a = Launch.start().get();
        bridge(a).onAdShow("x");
        // 14 s is past the 13.5 s at which the earlier test saw the auto close, yet no
        // nf_SplashClose is recorded, since nf_show stayed 0.
        idle(14000);
        Bundle show = event("nf_SplashShow");
        assertEquals("0", show.getString("nf_show"));
        assertEquals("1", show.getString("nf_removeAd"));
        assertNull(event("nf_SplashClose"));
        events().clear();
        // While the flag is set, a direct show() records nothing and leaves the container gone.
        NFSplashAd.getInstance().show();
        assertNull(event("nf_SplashShow"));
        assertEquals(View.GONE, ((View) web(a).getParent()).getVisibility());

        String url = NFSplashAd.getInstance().getUrl();
        // An empty URL is ignored and the previous one is kept; for a string that is not a URL,
        // getUrlHost gives an empty string.
        NFSplashAd.getInstance().setAdUrl("");
        assertEquals(url, NFSplashAd.getInstance().getUrl());
        NFSplashAd.getInstance().setAdUrl("not a url");
        assertEquals("", NFSplashAd.getInstance().getUrlHost());
    }
}
