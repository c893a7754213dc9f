/*
 * Stand-in for the Firebase Analytics SDK, which is not served here: one instance per process that
 * keeps the events (name and a copy of the params) and user properties it is told in public fields
 * that a run or a test can read, and writes each to android.util.Log. While collection is switched
 * off, events are dropped (logged, not kept), as the SDK drops them.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    /** One logged event. */
    public static final class Event {
        public final String name;
        /** A copy of the params as given (null when none were given). */
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }

        @Override
        public String toString() {
            return name + " " + params;
        }
    }

    /** Events kept while collection was on, in order. */
    public final List<Event> events = new CopyOnWriteArrayList<>();
    /** User properties as last set (a null value removes the property, as in the SDK). */
    public final Map<String, String> userProperties = new ConcurrentHashMap<>();
    /** Last value given to setAnalyticsCollectionEnabled (the SDK collects by default). */
    public volatile boolean collectionEnabled = true;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
            Log.i(TAG, "getInstance(" + context.getPackageName() + ")");
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        if (!collectionEnabled) {
            Log.i(TAG, "logEvent " + name + " dropped: collection is off");
            return;
        }
        Event event = new Event(name, params == null ? null : new Bundle(params));
        events.add(event);
        Log.i(TAG, "logEvent " + event);
    }

    public void setUserProperty(String name, String value) {
        if (value == null) {
            userProperties.remove(name);
        } else {
            userProperties.put(name, value);
        }
        Log.i(TAG, "setUserProperty " + name + "=" + value);
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
        Log.i(TAG, "setAnalyticsCollectionEnabled(" + enabled + ")");
    }
}
