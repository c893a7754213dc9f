/*
 * Tests the Play Core manager's update check and review launching through the
 * GooglePlayCore_customMethod channel. The manager keeps a recording appUpdateFlow that tests null
 * out before each step, so that a new flow proves a check ran. The config value app_update_long,
 * activity results and the nf_firebase_lib registration each decide whether a check happens. The
 * second test restores the config default and the registration in finally.
 */
package com.nf.google;

import static org.junit.Assert.*;

import android.app.Activity;

import com.nf.firebase.FirebaseManager;
import com.nf.notification.NFNotification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import config.ConfigUtil;
import platform.PlatformManager;
import review.ReviewHelper;
import testing.Launch;

@RunWith(RobolectricTestRunner.class)
public class GooglePlayCoreManagerTest {
    private final GooglePlayCoreManager playCore = GooglePlayCoreManager.getInstance();

    private static void push(String type, Object data) {
        NFNotification.PushData("GooglePlayCore_customMethod", type, data);
    }

    @Test
    public void startChecksForUpdateAndReviewRequestsLaunchTheReview() {
        // Cleared first so the assertion counts only the flow that start creates.
        playCore.appUpdateFlow = null;
        Launch.start();
        assertEquals(1, playCore.appUpdateFlow.calls.size());
        assertTrue(playCore.appUpdateFlow.calls.get(0).startsWith("checkUpdate(BaseAppActivity)"));

        ReviewHelper.calls.clear();
        push("GotoReview", "");
        push("gotoReview", "");
        push("", "{\"type\":\"gotoReview\"}");
        push("", "{\"type\":\"other\"}");
        push("unknown", "");
        // GotoReview, gotoReview and a JSON body with type gotoReview each launch a review; type
        // other and unknown do not, giving 3.
        assertEquals(3, ReviewHelper.calls.size());
    }

    @Test
    public void updateCheckRuleAndActivityResults() {
        Activity activity = Launch.start().get();
        try {
            // Of these values, only "2" makes an appUpdate push create a flow. The loop leaves "2"
            // in place for the steps after it.
            for (String value : new String[]{"0", "-1", "3", "2"}) {
                playCore.appUpdateFlow = null;
                ConfigUtil.putDefaults(Collections.singletonMap("app_update_long", value));
                push("appUpdate", null);
                assertEquals("app_update_long " + value, value.equals("2"), playCore.appUpdateFlow != null);
            }
            playCore.appUpdateFlow = null;
            // A result that arrives before any flow exists is dropped. The result after the
            // appUpdate push reaches the flow as its second call, with RESULT_CANCELED printed as
            // 0.
            PlatformManager.getInstance().onActivityResult(7, Activity.RESULT_OK, null);
            push("appUpdate", null);
            PlatformManager.getInstance().onActivityResult(8, Activity.RESULT_CANCELED, null);
            assertEquals(2, playCore.appUpdateFlow.calls.size());
            assertEquals("onActivityResult(8, 0, null)", playCore.appUpdateFlow.calls.get(1));

            playCore.appUpdateFlow = null;
            // Without the nf_firebase_lib adapter, Init runs no update check.
            PlatformManager.getLibManager().register("nf_firebase_lib", null);
            playCore.Init(activity);
            assertNull("no check without nf_firebase_lib", playCore.appUpdateFlow);
        } finally {
            ConfigUtil.putDefaults(Collections.singletonMap("app_update_long", "1"));
            PlatformManager.getLibManager().register("nf_firebase_lib", FirebaseManager.getInstance());
        }
    }
}
