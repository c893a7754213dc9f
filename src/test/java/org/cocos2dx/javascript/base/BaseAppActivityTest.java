/*
 * Exercises the base activity's reactions to the first-open time in prefs, the connectivity
 * broadcast, the back key, activity results and permission results. Effects are read from the JS
 * scripts the engine received since a count taken before the action. Other effects come from the
 * app update helper's calls list and from the Facebook notifications that onFacebook collects.
 */
package org.cocos2dx.javascript.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.nf.event.NFEvent;
import com.nf.google.GooglePlayCoreManager;
import com.nf.notification.NFNotification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import testing.Launch;
import update.AppUpdateHelper;
import util.SpUtil;
import utils.Prefs;

@RunWith(RobolectricTestRunner.class)
public class BaseAppActivityTest {
    /**
     * Each entry is a notification's name followed by its first object, for example Facebook_Login
     * 64206.
     */
    private final List<String> facebook = new ArrayList<>();

    private void onFacebook(NFEvent event) {
        facebook.add(event.mEventName + " " + event.getObject(0));
    }

    @Test
    public void firstStartStoresFirstOpenTimeOnce() {
        // There is no Launch here, so the stored value must come from the application's start
        // before the test ran.
        assertTrue(SpUtil.getLong("first_open_time") > 0);
        Prefs.putLong("first_open_time", 42L);
        // A second onCreate must keep the existing 42 rather than store a new time.
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(42L, SpUtil.getLong("first_open_time"));
    }

    @Test
    public void connectivityBroadcastTellsTheGame() {
        BaseAppActivity activity = Launch.start().get();
        // Scripts are counted before the broadcast so scriptsSince returns only what the broadcast
        // caused.
        int n = Launch.scriptCount();
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals(Collections.singletonList("PlatformMgr.SetNet(\"\");"), Launch.scriptsSince(n));
    }

    @Test
    public void backKeyFocusesTheGameViewAndKeepsTheActivity() {
        BaseAppActivity activity = Launch.start().get();
        View game = activity.getGLSurfaceView();
        View other = new View(activity);
        other.setFocusableInTouchMode(true);
        activity.addContentView(other, new ViewGroup.LayoutParams(10, 10));
        assertTrue(other.requestFocus());
        // other takes focus first so that the move is visible. The back down event is consumed,
        // and after the up event focus is on the game view while the activity is not finishing.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(game.isFocused());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void activityResultsReachTheAdaptersAndFacebookCodesTheFacebookChannels() throws Exception {
        BaseAppActivity activity = Launch.start().get();
        Field field = GooglePlayCoreManager.class.getDeclaredField("appUpdateFlow");
        field.setAccessible(true);
        // appUpdateFlow is private, so reflection fetches the helper whose calls list records each
        // onActivityResult.
        AppUpdateHelper update = (AppUpdateHelper) field.get(GooglePlayCoreManager.getInstance());
        update.calls.clear();
        NFNotification.Subscribe("Facebook_Login", this, "onFacebook");
        NFNotification.Subscribe("Facebook_Share", this, "onFacebook");
        try {
            // Each code goes through startActivityForResult and a RESULT_OK reply. All four reach
            // the update helper, but only 64206 and 64208 send both Facebook notifications.
            for (int code : new int[]{64205, 64206, 64208, 64209}) {
                Intent intent = new Intent("result" + code);
                activity.startActivityForResult(intent, code);
                shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null);
            }
        } finally {
            // Unsubscribed in finally so a failure does not leave this test's handler subscribed
            // to either name.
            NFNotification.Unsubscribe("Facebook_Login");
            NFNotification.Unsubscribe("Facebook_Share");
        }
        assertEquals(4, update.calls.size());
        // -1 is Activity.RESULT_OK, as passed to receiveResult.
        assertTrue(update.calls.get(0).startsWith("onActivityResult(64205, -1"));
        assertEquals(Arrays.asList("Facebook_Login 64206", "Facebook_Share 64206",
                "Facebook_Login 64208", "Facebook_Share 64208"), facebook);
    }

    @Test
    public void permissionResultsReachTheGame() {
        BaseAppActivity activity = Launch.start().get();
        int n = Launch.scriptCount();
        // Each permission becomes its own script of the form name#result, keeping the results as
        // given: 0 (granted) for the camera and -1 (denied) for audio.
        activity.onRequestPermissionsResult(7, new String[]{"android.permission.CAMERA",
                "android.permission.RECORD_AUDIO"}, new int[]{0, -1});
        assertEquals(Arrays.asList("PlatformMgr.RequestPermissionsResult(\"android.permission.CAMERA#0\");",
                "PlatformMgr.RequestPermissionsResult(\"android.permission.RECORD_AUDIO#-1\");"),
                Launch.scriptsSince(n));
    }
}
