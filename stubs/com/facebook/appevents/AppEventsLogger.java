/*
 * Stand-in for the Facebook SDK's app-events logger (facebook-core does not resolve here:
 * facebook-bolts is not served as a jar). Each logger keeps the events it is told in
 * AppEventsLogger.events (name, value to sum or null, a copy of the params); every logger made is
 * in the static AppEventsLogger.created (FacebookLogger keeps its own privately). While
 * sdk.SdkSettings has collection off, events are dropped (logged, not kept). Each call is written to
 * android.util.Log.
 */
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import sdk.SdkSettings;

public class AppEventsLogger {
    private static final String TAG = "AppEventsLogger";
    /** Every logger made by newLogger, in order. */
    public static final List<AppEventsLogger> created = new CopyOnWriteArrayList<>();

    /** One logged event. */
    public static final class Event {
        public final String name;
        /** The value to sum, or null when logged without one. */
        public final Double valueToSum;
        /** A copy of the params as given (null when none were given). */
        public final Bundle params;

        Event(String name, Double valueToSum, Bundle params) {
            this.name = name;
            this.valueToSum = valueToSum;
            this.params = params;
        }

        @Override
        public String toString() {
            return name + (valueToSum == null ? "" : " valueToSum=" + valueToSum) + " " + params;
        }
    }

    public final Context context;
    /** Events kept while collection was on, in order. */
    public final List<Event> events = new CopyOnWriteArrayList<>();

    private AppEventsLogger(Context context) {
        this.context = context;
    }

    public static AppEventsLogger newLogger(Context context) {
        AppEventsLogger logger = new AppEventsLogger(context);
        created.add(logger);
        Log.i(TAG, "newLogger(" + context.getPackageName() + ")");
        return logger;
    }

    public void logEvent(String eventName, Bundle parameters) {
        keep(new Event(eventName, null, copy(parameters)));
    }

    public void logEvent(String eventName, double valueToSum, Bundle parameters) {
        keep(new Event(eventName, valueToSum, copy(parameters)));
    }

    private static Bundle copy(Bundle parameters) {
        return parameters == null ? null : new Bundle(parameters);
    }

    private void keep(Event event) {
        if (!SdkSettings.collectionEnabled) {
            Log.i(TAG, "logEvent " + event.name + " dropped: collection is off");
            return;
        }
        events.add(event);
        Log.i(TAG, "logEvent " + event);
    }
}
