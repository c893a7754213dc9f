/*
 * Launches the app once and checks that the application is a CallBreakOvApplication, that the
 * activity's window is shown, and that each of six module names resolves to a library in the
 * library manager.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.cocos2dx.javascript.base.BaseAppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import platform.PlatformManager;
import testing.Launch;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void appStartsAndRegistersItsModules() {
        BaseAppActivity activity = Launch.start().get();

        assertTrue(RuntimeEnvironment.getApplication() instanceof CallBreakOvApplication);
        assertTrue(activity.getWindow().getDecorView().isShown());
        for (String name : new String[]{"nf_firebase_lib", "nf_firebase_performance_lib", "nf_ad_lib",
                "nf_google_cmp_lib", "nf_pay_lib", "nf_google_play_core_lib"}) {
            // The name is passed as the assertion message, so a failure says which module is
            // missing.
            assertNotNull(name, PlatformManager.getLibManager().getLib(name));
        }
    }
}
