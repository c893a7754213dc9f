/*
 * Tests the platform layer through the launched activity. It covers the splash screen and its
 * removal from another thread, the pause and resume path with background time and the splash ad
 * offer, and the level end count. It also covers the ad inspector button, config defaults and the
 * ShowSplashStatus switch. Views are found by their text among the content frame's children, and
 * private NFSplashAd fields are set by reflection to make the splash ad offerable. Effects are
 * read from JS scripts, the lifecycle tracker, prefs and analytics user properties.
 */
package platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.nf.adnetwork.AdNetworkLib;
import com.nf.splash.NFSplashAd;

import org.cocos2dx.javascript.base.BaseAppActivity;
import org.cocos2dx.javascript.service.JniService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Date;

import testing.Launch;
import utils.Prefs;

@RunWith(RobolectricTestRunner.class)
public class PlatformManagerTest {
    /**
     * The script the game receives on return to the foreground; two tests look for it.
     */
    private static final String ENTER_FOREGROUND = "NFPlatformMgr.EnterForeground(\"\");";

    /**
     * Looks only at direct children of the content frame and compares the text exactly; it returns
     * null when nothing matches, which is how the tests check removal.
     */
    private static View find(Activity activity, CharSequence text) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            View view = content.getChildAt(i);
            if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        }
        return null;
    }

    private static Field splash(String name) throws Exception {
        Field field = NFSplashAd.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** Lets the splash ad be offered, last shown at {@code date} (null: never). */
    private static void splashLastShown(Date date) throws Exception {
        // Clears the full screen ad flag and sets readyToShow and lastShowDate directly, skipping
        // a page load and a real earlier show.
        PlatformManager.getLifecycleTracker().setFullScreenAdShowing(false);
        splash("readyToShow").set(NFSplashAd.getInstance(), true);
        splash("lastShowDate").set(NFSplashAd.getInstance(), date);
    }

    @Test
    public void createShowsTheSplashScreenBelowTheSplashAdAndJsHideSplashRemovesIt() throws Exception {
        ActivityController<BaseAppActivity> controller = Launch.start();
        BaseAppActivity activity = controller.get();
        String name = activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The splash screen sits at index 1 and the splash ad's container at a higher index, so
        // the ad is drawn above it.
        assertEquals(1, content.indexOfChild(find(activity, name)));
        assertTrue(content.indexOfChild((View) activity.findViewById(com.nf.location.R.id.splash_web_view).getParent()) > 1);
        // hideSplash is called from another thread, as the engine would call it. The main looper
        // is then run so work posted to the UI thread is done before the check.
        Thread engine = new Thread(JniService::hideSplash);
        engine.start();
        engine.join();
        ShadowLooper.idleMainLooper();
        assertNull(find(activity, name));

        Configuration config = new Configuration(activity.getResources().getConfiguration());
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // A width greater than the height matches landscape; the same activity must survive the
        // change, and the splash screen must not come back.
        config.screenWidthDp = config.screenHeightDp + 1;
        controller.configurationChange(config);
        assertSame(activity, controller.get());
        assertNull(find(activity, name));
    }

    @Test
    public void pauseThenResumeTellsTheGameCountsTheBackgroundAndOffersTheSplashAd() throws Exception {
        ActivityController<BaseAppActivity> controller = Launch.start();
        LifecycleTracker tracker = PlatformManager.getLifecycleTracker();
        // A last show at new Date(0) lets this resume offer the splash ad, which the pause flag
        // below confirms.
        splashLastShown(new Date(0));
        long before = tracker.getBackgroundMillis();
        int n = Launch.scriptCount();
        controller.pause();
        Thread.sleep(30); // the observer reads the wall clock
        controller.resume();
        assertEquals(Collections.singletonList(ENTER_FOREGROUND), Launch.scriptsSince(n));
        // At least 25 of the 30 ms slept must be counted as background time, which leaves room for
        // clock granularity.
        assertTrue(tracker.getBackgroundMillis() - before >= 25);
        assertTrue(tracker.isPauseIgnored()); // the offered splash ad shows full screen
        long counted = tracker.getBackgroundMillis();
        controller.pause();
        Thread.sleep(30);
        controller.resume();
        // The second pause falls while the ad is shown and pauses are ignored, so no background
        // time is added.
        assertEquals(counted, tracker.getBackgroundMillis());
        // Closing the ad ends the ignored pause state.
        NFSplashAd.getInstance().close();
        assertFalse(tracker.isPauseIgnored());
    }

    @Test
    public void levelEndCountsFinishedLevels() throws Exception {
        BaseAppActivity activity = Launch.start().get();
        // Only level_end is counted: two of them and a level_start give 2, stored in prefs and
        // mirrored as a string user property.
        com.nf.jni.JniService.onEventCount("level_end", "{}");
        com.nf.jni.JniService.onEventCount("level_start", "{}");
        com.nf.jni.JniService.onEventCount("level_end", "{}");
        assertEquals(2, Prefs.getInt(LevelManager.LEVEL_END_COUNT, 0));
        assertEquals("2", FirebaseAnalytics.getInstance(activity).userProperties.get(LevelManager.LEVEL_END_COUNT));
    }

    @Test
    public void adInspectorButtonOpensTheInspectorAndHides() {
        BaseAppActivity activity = Launch.start().get();
        View button = find(activity, "Ad Inspector");
        assertTrue(button.isShown());
        AdNetworkLib.getInstance().calls.clear();
        button.performClick();
        // One click sends ShowAdInspector to the ad lib and hides the button.
        assertEquals(Collections.singletonList("ShowAdInspector"), AdNetworkLib.getInstance().calls);
        assertEquals(View.GONE, button.getVisibility());
    }

    @Test
    public void configDefaultsResumeWithoutPauseAndSplashStatus() throws Exception {
        // n is taken before the launch, so the check covers the first resume: a resume with no
        // pause before it sends no EnterForeground.
        int n = Launch.scriptCount();
        ActivityController<BaseAppActivity> controller = Launch.start();
        assertFalse(Launch.scriptsSince(n).contains(ENTER_FOREGROUND));

        LibConfig config = PlatformManager.getConfig();
        // Missing keys read as an empty string and as 0 rather than failing, and lib_singular_key
        // also reads as 0 through getInt.
        assertEquals("", config.getString("no_such_key"));
        assertEquals(0, config.getInt("no_such_key"));
        assertEquals(0, config.getInt("lib_singular_key"));

        // ShowSplashStatus false stops the offer: the resume below still adds background time, but
        // lastShowDate stays null.
        com.nf.jni.JniService.customMethod("ShowSplashStatus", "false");
        splashLastShown(null);
        long background = PlatformManager.getLifecycleTracker().getBackgroundMillis();
        controller.pause();
        Thread.sleep(30);
        controller.resume();
        assertTrue(PlatformManager.getLifecycleTracker().getBackgroundMillis() > background);
        assertNull(splash("lastShowDate").get(NFSplashAd.getInstance()));
    }
}
