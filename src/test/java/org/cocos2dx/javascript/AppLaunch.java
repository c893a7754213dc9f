package org.cocos2dx.javascript;

import android.view.View;
import android.view.ViewGroup;

import org.cocos2dx.javascript.base.BaseAppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import platform.PlatformManager;

/**
 * The start: the host's part. Builds the launcher activity under the manifest's application, takes
 * it through create, start, resume, a pause and a resume, and prints what the app did. Run it with
 * mvn -q test -Dtest=AppLaunch (its name keeps it out of the test run).
 */
@RunWith(RobolectricTestRunner.class)
public class AppLaunch {
    @Test
    public void launch() {
        ShadowLog.stream = System.out;
        ActivityController<BaseAppActivity> controller = Robolectric.buildActivity(BaseAppActivity.class);
        controller.create().start().resume().visible();
        ShadowLooper.idleMainLooper();
        controller.pause().resume();
        ShadowLooper.idleMainLooper();

        System.out.println("== modules registered");
        for (String name : new String[]{"nf_firebase_lib", "nf_firebase_performance_lib", "nf_singular_lib",
                "nf_ad_lib", "nf_google_cmp_lib", "nf_pay_lib", "nf_google_play_core_lib"}) {
            Object lib = PlatformManager.getLibManager().getLib(name);
            System.out.println(name + " -> " + (lib == null ? "none" : lib.getClass().getName()));
        }
        System.out.println("== JS calls the engine received");
        for (String script : Cocos2dxJavascriptJavaBridge.getScripts()) {
            System.out.println(script);
        }
        System.out.println("== views on screen");
        print(controller.get().getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        System.out.println(indent + view.getClass().getSimpleName()
                + (view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.GONE ? " (gone)" : " (invisible)")
                + " " + view.getWidth() + "x" + view.getHeight());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
