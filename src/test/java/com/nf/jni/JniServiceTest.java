/*
 * Exercises the static JniService entry points and where their calls land. It covers customMethod
 * switches, customMethodByString queries, event counting, ad calls and pay calls, which reach
 * platform modules, the NFNotification bus or the SDK delegate. Before each test the app starts
 * and on() is subscribed to three bus keys, so events on them are recorded in heard as
 * "type,arg,arg". After each test the cocos JniService is put back as delegate and the keys are
 * unsubscribed. rec() installs a recording Rec delegate, and setting the delegate to null shows
 * what each call does with no delegate.
 */
package com.nf.jni;

import static com.nf.jni.JniService.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.metrics.Trace;
import com.nf.adnetwork.AdNetworkLib;
import com.nf.event.NFEvent;
import com.nf.notification.NFNotification;
import com.nf.paystandin.BillingLib;
import com.nf.util.NFBundle;

import org.cocos2dx.javascript.base.BaseAppActivity;
import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import platform.PlatformManager;
import review.ReviewHelper;
import testing.Launch;
import utils.Prefs;

@RunWith(RobolectricTestRunner.class)
public class JniServiceTest {
    /**
     * Bus keys whose events the tests watch; they are subscribed and unsubscribed together.
     */
    private static final String[] KEYS = {"GPGames_customMethod", "LocalNotification", "ShuShuOnEvent"};
    private final List<String> heard = new ArrayList<>();
    private BaseAppActivity act;

    /**
     * Records the event type followed by each object it carries, joined with commas.
     */
    private void on(NFEvent e) {
        StringBuilder s = new StringBuilder(e.mType);
        for (int i = 0; i < e.getCount(); i++) s.append(',').append(e.getObject(i));
        heard.add(s.toString());
    }

    /**
     * Recording delegate. The void overrides add a line to got, while the string and leaderboard
     * ones return values built from their arguments so a test can see them come back through
     * JniService.
     */
    static class Rec extends SdkDelegateHolder {
        final List<String> got = new ArrayList<>();

        public void customMethod(String t, String d) { got.add(t + " " + d); }
        public String customMethodByString(String t, String d) { return t + ":" + d; }
        public String getLeaderBoardId(int id) { return "lb" + id; }
        public void onEventCount(String n, NFBundle b) { got.add(n + " " + b.getBundle().size()); }
        public void showAD(int t, String p) { got.add("showAD " + p); }
        /**
         * The sized overload records the width, so the log tells it apart from the plain showAD.
         */
        public void showAD(int t, String p, int w, int h) { got.add("showAD " + p + " " + w); }
        public void toPay(int m, int t) { got.add("toPay " + m + " " + t); }
    }

    /**
     * Installs a fresh Rec as delegate for the started activity and returns it for checks.
     */
    private Rec rec() {
        Rec d = new Rec();
        SdkDelegateHolder.setDelegate(d, act);
        return d;
    }

    @Before
    public void start() {
        act = Launch.start().get();
        for (String k : KEYS) NFNotification.Subscribe(k, this, "on");
    }

    @After
    public void restore() {
        // Also called in the middle of the clipboard test, to get the default delegate back before
        // its last ExitGame.
        SdkDelegateHolder.setDelegate(org.cocos2dx.javascript.service.JniService.getInstance(), act);
        for (String k : KEYS) NFNotification.Unsubscribe(k);
    }

    @Test
    public void switchesReachTheirModules() {
        // After TRUE and then an empty value the flag is on, and "yes" turns it off, so "yes" is
        // not read as true.
        customMethod("AdBlocking", "TRUE");
        customMethod("AdBlocking", "");
        assertTrue(PlatformManager.getAdManager().getAdBlocking());
        customMethod("AdBlocking", "yes");
        assertFalse(PlatformManager.getAdManager().getAdBlocking());
        customMethod("ShowSplashStatus", "false");
        assertFalse(PlatformManager.getAppPlatform().isShowSplashStatus());
        ReviewHelper.calls.clear();
        customMethod("GotoReview", "");
        // The review request is posted to the main looper, so it must be idled before counting.
        ShadowLooper.idleMainLooper();
        assertEquals(1, ReviewHelper.calls.size());
        BillingLib.getInstance().requests.clear();
        customMethod("checkSubs", "");
        assertEquals(asList("checkSubs"), BillingLib.getInstance().requests);
    }

    @Test
    public void dataLogReachesCrashlyticsAndPerf() {
        FirebaseCrashlytics c = FirebaseCrashlytics.getInstance();
        c.logs.clear();
        c.exceptions.clear();
        Trace.completed.clear();
        // Text from LogException and LogExceptionStr arrives as plain java.lang.Exception, while
        // logException(Throwable) keeps the thrown class. The perf start and stop complete one
        // trace.
        customMethod("LogNormal", "n");
        customMethod("LogException", "e1");
        customMethod("LogExceptionStr", "e2");
        logException(new IllegalStateException("e3"));
        customMethod("LogPerfStart", "t");
        customMethod("LogPerfStop", "t");
        assertEquals(asList("n"), c.logs);
        assertEquals("[java.lang.Exception: e1, java.lang.Exception: e2, java.lang.IllegalStateException: e3]",
                c.exceptions.toString());
        assertEquals(1, Trace.completed.size());
    }

    @Test
    public void cmpAndPrivacyPolicy() throws JSONException {
        String url = "https://example.com/privacy.html";
        // After a request, consentStatus answers Obtained; an empty query answers "0", and so does
        // consentStatus after reset.
        customMethod("CMPPolicy", "request reset");
        assertEquals("Obtained", customMethodByString("CMPPolicy", "consentStatus"));
        assertEquals("0", customMethodByString("CMPPolicy", ""));
        customMethod("CMPPolicy", "reset");
        assertEquals("0", customMethodByString("CMPPolicy", "consentStatus"));
        // The PrivacyPolicy query returns the privacy URL for "privacy", the subscribe page for
        // "subscribe privacy" and an empty string for empty data.
        assertEquals(url, customMethodByString("PrivacyPolicy", "privacy"));
        assertEquals("https://example.com/subscribe.html", customMethodByString("PrivacyPolicy", "subscribe privacy"));
        assertEquals("", customMethodByString("PrivacyPolicy", ""));
        // An empty request opens no web view dialog; "privacy" opens one that loads the privacy
        // URL.
        customMethod("PrivacyPolicy", "");
        ShadowLooper.idleMainLooper();
        assertNull(act.findViewById(com.nf.common.lib.R.id.dialog_web_view));
        customMethod("PrivacyPolicy", "privacy");
        ShadowLooper.idleMainLooper();
        assertEquals(url, shadowOf((WebView) act.findViewById(com.nf.common.lib.R.id.dialog_web_view)).getLastLoadedUrl());
    }

    @Test
    public void jsonErrorsAreLoggedAndStopTheCall() {
        Rec d = rec();
        customMethod("LocalNotification", "{\"title\":\"t\",\"content\":\"c\"}");
        customMethod("LocalNotification", "{bad");
        customMethod("LocalNotification", "");
        assertTrue(heard.isEmpty() && d.got.isEmpty());
        assertEquals(3, ShadowLog.getLogsForTag("nf_common_lib").stream().filter(l -> l.msg.contains("customMethod error")).count());
        String ok = "{\"title\":\"t\",\"content\":\"c\",\"time_long\":9}";
        customMethod("LocalNotification", ok);
        assertEquals(asList("ShareText,t,c,9"), heard);
        assertEquals(asList("LocalNotification " + ok), d.got);
    }

    @Test
    public void scoresAndLeaderboardsFollowTheDelegate() {
        // With the default delegate, a score goes out with an empty leaderboard id and a board
        // request shows all boards. With Rec, type_int 1 maps to lb1 and board type 2 shows lb2. A
        // score without type_int is dropped while Rec is installed, but with a null delegate it is
        // sent with an empty id and an empty callback.
        String score = "{\"type_int\":1,\"score_long\":100,\"callBackName\":\"cb\"}", board = "{\"type_int\":2}";
        customMethod("SubmitScore", score);
        customMethod("LeaderboardScores", board);
        rec();
        customMethod("SubmitScore", score);
        customMethod("SubmitScore", "{\"score_long\":5}");
        customMethod("LeaderboardScores", board);
        customMethod("LeaderboardScores", "");
        SdkDelegateHolder.setDelegate(null, act);
        customMethod("SubmitScore", "{\"score_long\":7}");
        customMethod("LeaderboardScores", board);
        String all = "LeaderboardScores,showAllLeaderboards";
        assertEquals(asList("SubmitScore,,100,cb", all, "SubmitScore,lb1,100,cb", "LeaderboardScores,showLeaderboard,lb2",
                all, "SubmitScore,,7,", all), heard);
    }

    @Test
    public void delegateTakesClipboardExitAndThreeArgumentCalls() {
        ClipboardManager clip = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
        List<AppEventsLogger.Event> events = AppEventsLogger.created.get(AppEventsLogger.created.size() - 1).events;
        customMethod("CopyTextToClipboard", "abc");
        customMethod("Facebook_Logger", "LogEvent", "e1");
        SdkDelegateHolder.setDelegate(null, act);
        customMethod("Facebook_Logger", "LogEvent", "e2");
        customMethod("CopyTextToClipboard", "xyz");
        customMethod("ExitGame", "");
        assertEquals("abc", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(act.isFinishing());
        assertEquals("[e1 null, e2 null]", events.toString());
        restore();
        customMethod("ExitGame", "");
        assertTrue(act.isFinishing());
    }

    @Test
    public void customMethodByStringAnswers() throws JSONException {
        ActivityManager.MemoryInfo mem = new ActivityManager.MemoryInfo();
        // 4L << 30 is 4294967296 bytes (4 GiB) of total memory, which the device level query
        // reports as "1".
        mem.totalMem = 4L << 30;
        shadowOf((ActivityManager) act.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(mem);
        assertEquals("1", customMethodByString("GetDeviceLevel", ""));
        assertTrue(new File(customMethodByString("GetShareFilePath", "")).getParentFile().isDirectory());
        assertEquals("1.0.0", customMethodByString("GetAppVersion", ""));
        shadowOf(act.getApplication()).grantPermissions("android.permission.CAMERA");
        assertEquals("true", customMethodByString("CheckPermission", "{\"permission\":\"android.permission.CAMERA\"}"));
        assertEquals("false", customMethodByString("CheckPermission", "{\"permission\":\"android.permission.SEND_SMS\"}"));
        // Data without a permission key throws JSONException out of customMethodByString instead
        // of answering.
        assertThrows(JSONException.class, () -> customMethodByString("CheckPermission", "{}"));
        // An unknown type answers an empty string with the default delegate and with none. Rec
        // answers "Other:x".
        assertEquals("", customMethodByString("Other", "x"));
        SdkDelegateHolder.setDelegate(null, act);
        assertEquals("", customMethodByString("Other", "x"));
        rec();
        assertEquals("Other:x", customMethodByString("Other", "x"));
        assertEquals("true", customMethodByString("ExitGame", ""));
        assertTrue(act.isFinishing());
    }

    @Test
    public void eventsReachAnalyticsWithStringValues() throws JSONException {
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(act);
        fa.events.clear();
        Rec d = rec();
        // Params reach analytics as strings, so 1 becomes "1". The string "true" under ShuShu is
        // removed from the params and sends one LogEvent_NFBundle on the bus, while the boolean
        // false stays as "false" and sends nothing. Empty data gives empty params, and level_end
        // also raises the level_end_count pref to 1. Malformed JSON throws out of the call.
        onEventCount("e1", "{\"n\":1,\"ShuShu\":\"true\"}");
        onEventCount("e2", "{\"ShuShu\":false}");
        onEventCount("level_end", "");
        assertThrows(JSONException.class, () -> onEventCount("e3", "{bad"));
        onEventUserProperty("k", "v");
        Bundle p = fa.events.get(0).params;
        assertEquals("1", p.get("n"));
        assertFalse(p.containsKey("ShuShu"));
        assertEquals("false", fa.events.get(1).params.get("ShuShu"));
        assertTrue(fa.events.get(2).params.isEmpty());
        assertTrue(heard.size() == 1 && heard.get(0).startsWith("LogEvent_NFBundle,e1,"));
        // The delegate sees each event with the param count left after ShuShu handling: 1, 1 and
        // 0.
        assertEquals(asList("e1 1", "e2 1", "level_end 0"), d.got);
        assertEquals(1, Prefs.getInt("level_end_count", 0));
        assertEquals("v", fa.userProperties.get("k"));
    }

    @Test
    public void deviceAndBuildInfo() {
        // Under the default Robolectric setup the build counts as debug, on the google_play
        // channel with version 1.0.0.
        assertTrue(IsDebug());
        assertFalse(IsPad());
        assertFalse(isIphoneX());
        assertEquals("google_play", getChannel());
        assertEquals("1.0.0", getAppVersion());
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void isPadOnLargeScreens() {
        assertTrue(IsPad());
    }

    @Test
    public void adCallsReachTheAdLibOrTheDelegate() {
        List<String> calls = AdNetworkLib.getInstance().calls;
        calls.clear();
        boolean ready = checkAd(3, "level_end");
        assertFalse(CheckConfigAd("nowhere"));
        boolean configReady = CheckConfigAd("double_coins");
        showAd(1, "home_banner");
        showAd(1, "home_banner", 320, 50);
        ShowConfigAd("home_banner");
        closeAd(1);
        CloseConfigAd("home_banner");
        rec().IsShowAdCustomize = true;
        showAd(3, "level_end");
        showAd(3, "level_end", 320, 50);
        String banner = "showAd 1 home_banner";
        assertEquals(asList("checkAD 3 level_end -> " + ready, "checkAD 4 double_coins -> " + configReady,
                banner, banner, banner, "closeAd 1", "closeAd 1"), calls);
        assertEquals(asList("showAD level_end", "showAD level_end 320"), ((Rec) SdkDelegateHolder.getDelegate()).got);
    }

    @Test
    public void toPayFollowsThePayMode() {
        BillingLib b = BillingLib.getInstance();
        b.requests.clear();
        Rec d = rec();
        int mode = b.payMode;
        b.payMode = 1;
        toPay(7, 1);
        toPay(8, 2);
        toPay(9, 3);
        b.payMode = 0;
        toPay(6, 1);
        b.payMode = mode;
        assertEquals(asList("buySubs 7", "buyInApp 8", "pay 6"), b.requests);
        assertEquals(asList("toPay 7 1", "toPay 8 2", "toPay 9 3", "toPay 6 1"), d.got);
    }
}
