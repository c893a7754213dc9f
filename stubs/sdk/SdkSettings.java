/*
 * Stand-in for the Facebook SDK's settings (renamed into package sdk; facebook-core does not
 * resolve here). Keeps the switches it is told in its public static fields, records each call in
 * SdkSettings.calls and writes it to android.util.Log. Collection is on until switched off;
 * com.facebook.appevents.AppEventsLogger reads it.
 */
package sdk;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SdkSettings {
    private static final String TAG = "FacebookSdkSettings";
    public static final List<String> calls = new CopyOnWriteArrayList<>();
    public static volatile boolean loggingEnabled = false;
    public static volatile boolean collectionEnabled = true;

    private SdkSettings() {
    }

    public static void enableLogging(boolean enabled) {
        loggingEnabled = enabled;
        record("enableLogging(" + enabled + ")");
    }

    public static void enableCollection(boolean enabled) {
        collectionEnabled = enabled;
        record("enableCollection(" + enabled + ")");
    }

    private static void record(String line) {
        calls.add(line);
        Log.i(TAG, line);
    }
}
