/*
 * Wraps Prefs with fixed defaults: a missing string reads as empty and a missing float as 0.
 */
package common;

import utils.Prefs;

public class LocalStorage {
    public static String getString(String key) {
        return Prefs.getString(key, "");
    }

    public static void putString(String key, String value) {
        Prefs.putString(key, value);
    }

    public static float getFloat(String key) {
        return Prefs.getFloat(key, 0f);
    }

    public static void putFloat(String key, float value) {
        Prefs.putFloat(key, value);
    }
}
