/*
 * A process-wide string-keyed event bus. Subscribe stores one handler per key in a map held by a
 * lazily created singleton. The Push, PushData and PushGet entry points take an NFEvent from
 * ObjectPools and fill it with the key, event type and payload. They dispatch it to the handler
 * found under the event's mEventName, then clean the event and release it back to the pool.
 * PushData logs and drops calls whose key has no handler. PushGet calls return the handler's
 * result, with a default when none is produced.
 */
package com.nf.notification;

import utils.Logger;

import com.nf.event.NFEvent;
import com.nf.event.NFEventHandler;
import com.nf.util.NFBundle;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

import pool.ObjectPools;

public class NFNotification {
    /**
     * Created on the first getInstance call and reused for every static entry point.
     */
    static NFNotification mInstance;

    /**
     * One handler per key: both subscribe methods ignore a key that is already present, so the
     * first registration wins until unsubscribe removes it.
     */
    private final Map<String, NFEventHandler> m_EventHandlers = new HashMap<String, NFEventHandler>();

    NFNotification() {
    }

    @Deprecated
    public static void Push(String key, String eventType, Object... params) {
        // Routes to the varargs push, which is the only path that recycles an NFBundle carried as
        // the second parameter.
        getInstance().push(key, eventType, params);
    }

    @Deprecated
    private NFEvent getNFEvent(String key, String eventType, Object... params) {
        // Unlike getNFEventNew, this returns null when the pool yields nothing, and callers then
        // skip dispatch entirely. Failures are reported through PushData, whose path uses
        // getNFEventNew rather than this method.
        NFEvent nfEvent = null;
        try {
            nfEvent = (NFEvent) ObjectPools.acquire(NFEvent.class);
            if (nfEvent != null) {
                nfEvent.reset(key, eventType, params);
            }
        } catch (Exception e) {
            Logger.error("NFNotification getNFEvent=" + e.toString());
            PushData("Firebase_Data_Log", "LogException", e);
        }
        return nfEvent;
    }

    /**
     * Falls back to a fresh NFEvent when the pool is empty; callers fill it with resetData
     * afterwards.
     */
    private NFEvent getNFEventNew(String key, String eventType) {
        NFEvent nfEvent = null;
        try {
            nfEvent = (NFEvent) ObjectPools.acquire(NFEvent.class);
            if (nfEvent == null) {
                nfEvent = new NFEvent(key, eventType);
            }
        } catch (Exception e) {
            Logger.error("NFNotification getNFEvent=" + e.toString());
            PushData("Firebase_Data_Log", "LogException", e);
        }
        return nfEvent;
    }

    /**
     * The finally block cleans and releases the pooled event even when no handler matches or the
     * handler throws. The event is therefore never held after return, and only the handler's
     * return value escapes.
     */
    protected Object pushGetObject(String key, String eventType, Object... params) {
        if (m_EventHandlers.containsKey(key)) {
            NFEvent nfEvent = getNFEvent(key, eventType, params);
            if (nfEvent != null) {
                NFEventHandler eventHandler = m_EventHandlers.get(nfEvent.mEventName);
                try {
                    if (eventHandler != null) {
                        return eventHandler.getHandleEvent(nfEvent);
                    }
                } finally {
                    nfEvent.clean();
                    ObjectPools.release(nfEvent);
                }
            }
        }
        return null;
    }

    protected String pushGetString(String key, String eventType, Object... params) {
        Object obj = pushGetObject(key, eventType, params);
        // A null result, including an unregistered key, becomes the empty string.
        return (obj != null) ? obj.toString() : "";
    }

    /**
     * requireNonNull turns a missing handler into an exception that the catch only logs.
     * Exceptions thrown by the handler itself are logged and swallowed in the same way.
     */
    private void push(NFEvent nfEvent) {
        try {
            if (nfEvent != null) {
                Objects.requireNonNull(m_EventHandlers.get(nfEvent.mEventName)).handleEvent(nfEvent);
            }
        } catch (Exception e) {
            Logger.error("NFNotification push=" + e.toString());
        }
    }

    /**
     * With isClean true the event is dispatched first; with false it is only cleaned and released,
     * because the caller already dispatched it. The event must not be used after this call.
     */
    private void pushData(NFEvent nfEvent, boolean isClean) {
        if (isClean) push(nfEvent);
        nfEvent.clean();
        ObjectPools.release(nfEvent);
    }

    /**
     * Builds a handler that targets the given method on target, and only when the key is not
     * already registered.
     */
    protected void subscribe(String key, Object target, String methodName) {
        if (!m_EventHandlers.containsKey(key)) {
            NFEventHandler eventHandler = new NFEventHandler(target, methodName);
            m_EventHandlers.put(key, eventHandler);
        }
    }

    @Deprecated
    public static void Push(String key, String eventType, String str0) {
        getInstance().push(key, eventType, str0);
    }

    protected void Subscribe(String key, NFEventHandler eventHandler) {
        if (!m_EventHandlers.containsKey(key)) {
            m_EventHandlers.put(key, eventHandler);
        }
    }

    /**
     * After dispatch, a "LogEvent_NFBundle" event has its parameter at index 1 read as an NFBundle
     * and recycled when autoRecycle is set. Handlers must not keep that bundle past their return.
     */
    @Deprecated
    private void push(String key, String eventType, Object... params) {
        if (m_EventHandlers.containsKey(key)) {
            NFEvent nfEvent = getNFEvent(key, eventType, params);
            if (nfEvent != null) {
                push(nfEvent);
                if (eventType.equals("LogEvent_NFBundle")) {
                    NFBundle nFBundle = (NFBundle) nfEvent.getObject(1);
                    if (nFBundle != null && nFBundle.autoRecycle) nFBundle.recycle();
                }
                nfEvent.clean();
                ObjectPools.release(nfEvent);
            }
        }
    }

    public static void PushData(String key, String eventType, String str0, JSONObject jSONObject) {
        if (getInstance().m_EventHandlers.containsKey(key)) {
            getInstance().pushData(key, eventType, str0, jSONObject);
        } else {
            Logger.errorParts("nf_common_lib_notification", "PushData 0 not find ", key, " type:", eventType);
        }
    }

    private void pushData(String key, String eventType, String str0, JSONObject jSONObject) {
        NFEvent nfEvent = getNFEventNew(key, eventType);
        if (nfEvent != null) {
            nfEvent.resetData(key, eventType, str0, jSONObject);
            pushData(nfEvent, true);
        }
    }

    public static void PushData(String key, String eventType, String str0, NFBundle obj1) {
        if (getInstance().m_EventHandlers.containsKey(key)) {
            getInstance().pushData(key, eventType, str0, obj1);
        } else {
            Logger.errorParts("nf_common_lib_notification", "PushData NFBundle not find ", key, " type:", eventType);
        }
    }

    /**
     * The bundle is recycled after dispatch but before the event is released. This is why dispatch
     * happens here and pushData is then called with false, so the event is not dispatched twice.
     */
    private void pushData(String key, String eventType, String str0, NFBundle obj1) {
        NFEvent nfEvent = getNFEventNew(key, eventType);
        if (nfEvent != null) {
            nfEvent.resetData(key, eventType, str0, obj1);
            push(nfEvent);
            if (obj1 != null && obj1.autoRecycle) obj1.recycle();
            pushData(nfEvent, false);
        }
    }

    /**
     * Every Object overload funnels into the four-slot pushData, filling unused slots with null.
     */
    public static void PushData(String key, String eventType) {
        if (getInstance().m_EventHandlers.containsKey(key)) {
            getInstance().pushData(key, eventType, null, null, null, null);
        } else {
            Logger.errorParts("nf_common_lib_notification", "PushData 0 not find ", key, " type:", eventType);
        }
    }

    public static void PushData(String key, String eventType, Object obj0) {
        if (getInstance().m_EventHandlers.containsKey(key)) {
            getInstance().pushData(key, eventType, obj0, null, null, null);
        } else {
            Logger.errorParts("nf_common_lib_notification", "PushData 1 not find ", key, " eventType:", eventType);
        }
    }

    public static void PushData(String key, String eventType, Object obj0, Object obj1) {
        if (getInstance().m_EventHandlers.containsKey(key)) {
            getInstance().pushData(key, eventType, obj0, obj1, null, null);
        } else {
            Logger.errorParts("nf_common_lib_notification", "PushData 2 not find ", key, " eventType:", eventType);
        }
    }

    public static void PushData(String key, String eventType, Object obj0, Object obj1, Object obj2) {
        if (getInstance().m_EventHandlers.containsKey(key)) {
            getInstance().pushData(key, eventType, obj0, obj1, obj2, null);
        } else {
            Logger.errorParts("nf_common_lib_notification", "PushData 3 not find ", key, " eventType:", eventType);
        }
    }

    public static void PushData(String key, String eventType, Object obj0, Object obj1, Object obj2, Object obj3) {
        if (getInstance().m_EventHandlers.containsKey(key)) {
            getInstance().pushData(key, eventType, obj0, obj1, obj2, obj3);
        } else {
            Logger.errorParts("nf_common_lib_notification", "PushData 4 not find ", key, " eventType:", eventType);
        }
    }

    private void pushData(String key, String eventType, Object obj0, Object obj1, Object obj2, Object obj3) {
        NFEvent nfEvent = getNFEventNew(key, eventType);
        if (nfEvent != null) {
            nfEvent.resetData(key, eventType, obj0, obj1, obj2, obj3);
            pushData(nfEvent, true);
        }
    }

    /**
     * A null result gives false; any other result must be a Boolean or the cast throws.
     */
    public static boolean PushGetBool(String key, String eventType, Object... params) {
        Object obj = getInstance().pushGetObject(key, eventType, params);
        return obj != null && (Boolean) obj;
    }

    public static int PushGetInt(String key, String eventType, Object... params) {
        Object obj = getInstance().pushGetObject(key, eventType, params);
        // Parses the result's text, so a handler returning 42 or "42" yields 42, a null result
        // yields 0, and non-numeric text throws NumberFormatException.
        return obj != null ? Integer.parseInt(obj.toString()) : 0;
    }

    public static Object PushGetObject(String key, String eventType, Object... params) {
        return getInstance().pushGetObject(key, eventType, params);
    }

    public static String PushGetString(String key, String eventType, Object... params) {
        return getInstance().pushGetString(key, eventType, params);
    }

    public static void Subscribe(String key, Object target, String methodName) {
        getInstance().subscribe(key, target, methodName);
    }

    /**
     * The argument is used as the map key, so it must match the key given to Subscribe.
     */
    public static void Unsubscribe(String eventType) {
        getInstance().unsubscribe(eventType);
    }

    protected void unsubscribe(String key) {
        m_EventHandlers.remove(key);
    }

    public static NFNotification getInstance() {
        if (mInstance == null) mInstance = new NFNotification();
        return mInstance;
    }

    /**
     * Drops all handlers, but the singleton survives, so later PushData calls only log "not find"
     * until handlers subscribe again.
     */
    public void onDestroy() {
        m_EventHandlers.clear();
    }
}
