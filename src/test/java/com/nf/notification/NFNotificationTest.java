/*
 * Tests the NFNotification bus. Handlers subscribe to a key by object and method name, and
 * PushData delivers event name, type and values to the first handler on that key. PushGet variants
 * return the handler's answer, or a default when no handler exists. Bundles made with
 * withStringEvent are recycled after dispatch. Unsubscribe and onDestroy drop handlers, and a
 * throwing handler is only logged. Each test uses its own key names on the static bus.
 */
package com.nf.notification;

import static org.junit.Assert.*;

import android.app.Activity;

import com.nf.event.NFEvent;
import com.nf.jni.JniService;
import com.nf.util.NFBundle;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import testing.Launch;

@RunWith(RobolectricTestRunner.class)
public class NFNotificationTest {
    /**
     * Handler methods are private and found by the name passed to Subscribe; got keeps each
     * delivery and asked keeps the last queried event.
     */
    static class Handler {
        final List<List<Object>> got = new ArrayList<>();
        NFEvent asked;

        private void on(NFEvent e) {
            List<Object> values = new ArrayList<>(Arrays.asList(e.mEventName, e.mType));
            for (int i = 0; i < e.getCount(); i++) values.add(e.getObject(i));
            // A bundle in the second value slot is replaced by its "k" string, read during
            // dispatch because an auto-recycled bundle is emptied afterwards.
            if (e.getObject(1) instanceof NFBundle) values.set(3, ((NFBundle) e.getObject(1)).getBundle().getString("k"));
            got.add(values);
        }

        /**
         * Answers by type: "bool" gives true, "int" returns its string for PushGetInt to parse,
         * "str" joins the first two strings, and any other type echoes the first object.
         */
        private Object get(NFEvent e) {
            asked = e;
            switch (e.mType) {
                case "bool": return true;
                case "int": return e.getString();
                case "str": return e.getString(0) + e.getString(1);
                default: return e.getObject();
            }
        }

        /**
         * Throws on every call, so the bus's handling of a failing handler can be checked.
         */
        private void boom(NFEvent e) {
            throw new IllegalStateException("boom");
        }
    }

    /**
     * Searches every captured log message, whatever its tag.
     */
    private static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains(text));
    }

    @Test
    public void gameExitReachesAppPlatformThroughTheBus() throws Exception {
        Activity first = Launch.start().get();
        JniService.customMethod("ExitGame", "");
        assertTrue(first.isFinishing());

        Activity second = Launch.start().get();
        assertEquals("true", JniService.customMethodByString("ExitGame", ""));
        assertTrue(second.isFinishing());
    }

    @Test
    public void pushDataOverloadsReachTheFirstHandlerWithValuesInOrder() throws Exception {
        Handler h = new Handler(), later = new Handler();
        NFNotification.Subscribe("t8_push", h, "on");
        // The second subscriber on the same key never receives anything, and a null value keeps
        // its place in the list.
        NFNotification.Subscribe("t8_push", later, "on");
        JSONObject json = new JSONObject();
        NFBundle bundle = NFBundle.obtain().addValue("k", "v");

        NFNotification.PushData("t8_push", "t0");
        NFNotification.PushData("t8_push", "t1", 1);
        NFNotification.PushData("t8_push", "t2", 1, "b");
        NFNotification.PushData("t8_push", "t3", 1, null, 3);
        NFNotification.PushData("t8_push", "t4", 1, 2, 3, 4);
        NFNotification.PushData("t8_push", "j", "s", json);
        NFNotification.PushData("t8_push", "b", "s", bundle);

        assertEquals(Arrays.asList(Arrays.asList("t8_push", "t0"), Arrays.asList("t8_push", "t1", 1),
                Arrays.asList("t8_push", "t2", 1, "b"), Arrays.asList("t8_push", "t3", 1, null, 3),
                Arrays.asList("t8_push", "t4", 1, 2, 3, 4), Arrays.asList("t8_push", "j", "s", json),
                Arrays.asList("t8_push", "b", "s", "v")), h.got);
        assertTrue(later.got.isEmpty());
        // A bundle from obtain() keeps its contents after dispatch.
        assertEquals("v", bundle.getBundle().getString("k"));

        // A key with no subscriber is logged along with its value count.
        NFNotification.PushData("t8_none", "x", 1);
        assertTrue(logged("PushData 1 not find t8_none"));
    }

    @Test
    public void autoRecycleBundleIsRecycledAfterDispatch() {
        Handler h = new Handler();
        NFNotification.Subscribe("t8_bundle", h, "on");
        NFBundle bundle = NFBundle.withStringEvent("k", "v");
        NFNotification.PushData("t8_bundle", "b", "s", bundle);
        NFBundle legacy = NFBundle.withStringEvent("k", "w");
        NFNotification.Push("t8_bundle", "LogEvent_NFBundle", "s", legacy);

        assertEquals(Arrays.asList(Arrays.asList("t8_bundle", "b", "s", "v"),
                Arrays.asList("t8_bundle", "LogEvent_NFBundle", "s", "w")), h.got);
        assertTrue(bundle.getBundle().isEmpty() && !bundle.autoRecycle && legacy.getBundle().isEmpty());
        List<NFBundle> pooled = new ArrayList<>();
        // Takes up to 64 bundles from the pool until the recycled instance comes back.
        for (int i = 0; i < 64 && !pooled.contains(bundle); i++) pooled.add(NFBundle.obtain());
        assertTrue(pooled.contains(bundle));
    }

    @Test
    public void pushGetReturnsTheHandlersAnswerOrADefault() {
        Handler h = new Handler();
        NFNotification.Subscribe("t8_get", h, "get");
        assertTrue(NFNotification.PushGetBool("t8_get", "bool"));
        // The handler returns "42" as a string and PushGetInt parses it; "x" makes it throw
        // NumberFormatException.
        assertEquals(42, NFNotification.PushGetInt("t8_get", "int", "42"));
        assertEquals("ab", NFNotification.PushGetString("t8_get", "str", "a", "b"));
        Object o = new Object();
        assertSame(o, NFNotification.PushGetObject("t8_get", "obj", o));
        // The queried event's type is cleared once the answer is returned, since the event object
        // is reused.
        assertNull("the asked event is cleaned and pooled again", h.asked.mType);
        assertThrows(NumberFormatException.class, () -> NFNotification.PushGetInt("t8_get", "int", "x"));

        // With no handler the defaults are false, 0, an empty string and null.
        assertFalse(NFNotification.PushGetBool("t8_unknown", "bool"));
        assertEquals(0, NFNotification.PushGetInt("t8_unknown", "int", "42"));
        assertEquals("", NFNotification.PushGetString("t8_unknown", "str", "a", "b"));
        assertNull(NFNotification.PushGetObject("t8_unknown", "obj", o));
    }

    @Test
    public void unsubscribeAndOnDestroyDropHandlersAndAThrowingHandlerIsOnlyLogged() {
        Handler first = new Handler(), second = new Handler();
        NFNotification.Subscribe("t8_unsub", first, "on");
        // After Unsubscribe, the push of "x" reaches nobody, and only the handler subscribed later
        // receives "y".
        NFNotification.Unsubscribe("t8_unsub");
        NFNotification.PushData("t8_unsub", "x");
        NFNotification.Subscribe("t8_unsub", second, "on");
        NFNotification.PushData("t8_unsub", "y");
        assertTrue(first.got.isEmpty());
        assertEquals(1, second.got.size());

        // A separate bus instance with its own subscriptions; after onDestroy it answers null for
        // the same query.
        NFNotification bus = new NFNotification();
        bus.subscribe("t8_own", new Handler(), "get");
        assertEquals("ab", bus.pushGetObject("t8_own", "str", "a", "b"));
        bus.onDestroy();
        assertNull(bus.pushGetObject("t8_own", "str", "a", "b"));

        // A throwing handler makes PushData return normally and PushGetObject return null, and the
        // exception text is logged.
        NFNotification.Subscribe("t8_boom", new Handler(), "boom");
        NFNotification.PushData("t8_boom", "x", 1);
        assertNull(NFNotification.PushGetObject("t8_boom", "x"));
        assertTrue(logged("handler boom threw java.lang.IllegalStateException: boom"));
    }
}
