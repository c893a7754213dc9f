package com.alranix.service;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nf.ad.AdInfo;
import com.nf.notification.NFNotification;

import org.cocos2dx.javascript.base.BaseAppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import testing.Launch;

@RunWith(RobolectricTestRunner.class)
public class JavaToJsServiceTest {
    private final JavaToJsService js = JavaToJsService.getInstance();

    @Test
    public void escapesTheParameterOnTheGlThread() {
        Launch.start();
        int n = Launch.scriptCount();
        js.JniJavaToJs("F", "q\"b\\\n\r\t'\u2028\u2029\u0001\u001f ok");
        js.JniJavaToJs("C", "G", null);
        assertEquals(n, Launch.scriptCount());
        assertEquals(asList("PlatformMgr.F(\"q\\\"b\\\\\\n\\r\\t\\'\\u2028\\u2029\\u0001\\u001f ok\");", "C.G(\"null\");"),
                Launch.scriptsSince(n));
    }

    @Test
    public void eachCallBuildsItsScript() {
        BaseAppActivity a = Launch.start().get();
        int n = Launch.scriptCount();
        AdInfo info = new AdInfo();
        info.mPlaceId = "p";
        js.OnPayResult("sku", null, 1, "e");
        js.OnVideoAdReward(1, 2, "p", "v", "i", "5");
        js.OnVideoAdReward(info);
        js.AdStatusListen(0, 1, "9", "0.5", "net", "p");
        js.AdStatusListen(info);
        js.enterForeground();
        js.simulateBackgroundAction("1");
        js.SendSkuDetails("d");
        js.SendSkuSubsDetails("s");
        js.OnPaySubInfo("i");
        js.OnPayFail();
        js.onPause();
        js.onResume();
        // nf_use_jni_push is off: PushJniService's reward and pause reach the game through JS
        PushJniService.OnVideoAdRewardTest(a, info);
        NFNotification.PushData("ActivityBase", "SimulateBackgroundAction", "0");
        String j = "\"" + info.toJSString().replace("\"", "\\\"") + "\");";
        List<String> want = new ArrayList<>(asList("PlatformMgr.OnPayCallBack(\"sku#null#1#e\");",
                "PlatformMgr.OnVideoAdReward(\"1#2#p#v#i#5\");", "PlatformMgr.OnVideoAdReward(" + j,
                "PlatformMgr.AdStatusListen(\"0#1#9#0.5#net#p\");", "PlatformMgr.AdStatusListen(" + j,
                "NFPlatformMgr.EnterForeground(\"\");", "NFPlatformMgr.SimulateBackgroundAction(\"1\");",
                "PlatformMgr.OnSkuDetails(\"d\");", "PlatformMgr.OnSkuSubsDetails(\"s\");", "PlatformMgr.OnPaySubInfo(\"i\");",
                "PlatformMgr.OnPayCallBack(\"\");", "PlatformMgr.onPause(\"\");", "PlatformMgr.onResume(\"\");",
                "PlatformMgr.OnVideoAdReward(" + j, "NFPlatformMgr.SimulateBackgroundAction(\"0\");"));
        List<String> got = new ArrayList<>(Launch.scriptsSince(n));
        Collections.sort(want);
        Collections.sort(got);
        assertEquals(want, got);
    }

    @Test
    public void withoutInitTheExceptionIsReported() {
        BaseAppActivity a = Launch.start().get();
        List<Throwable> ex = FirebaseCrashlytics.getInstance().exceptions;
        ex.clear();
        int n = Launch.scriptCount();
        js.Init(null);
        js.JniJavaToJs("F", "x");
        js.JniJavaToJs("C", "F", "x");
        js.OnVideoAdReward(new AdInfo());
        js.OnVideoAdReward(1, 2, "p", "v", "i", "5");
        js.AdStatusListen(new AdInfo());
        js.AdStatusListen(0, 1, "9", "0.5", "net", "p");
        js.enterForeground();
        js.simulateBackgroundAction("1");
        js.Init(a);
        assertEquals(0, Launch.scriptsSince(n).size());
        assertEquals(8, ex.size());
        assertEquals("JniJavaToJs this.appActivity is null", ex.get(0).getMessage());
    }
}
