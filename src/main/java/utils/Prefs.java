/*
 * Reads and writes typed values in one private SharedPreferences file. init stores the application
 * context and must run before any get or put. Each getter returns the default it is given when the
 * key is absent, and getBoolean returns false. Each put commits in the background with apply.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file. SpUtil and LocalStorage read and write the same file.
 */
public class Prefs {
    /**
     * This is the file name on disk, so changing it leaves values stored under the old name
     * unread.
     */
    public static final String FILE_NAME = "nf_common_lib";
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    private static SharedPreferences prefs() {
        // Looked up on every call; Android returns the same cached instance for the same file
        // name.
        return sContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public static void putString(String key, String value) {
        // apply writes to disk in the background, and a read straight afterwards already sees the
        // new value in memory.
        prefs().edit().putString(key, value).apply();
    }

    public static long getLong(String key, long def) {
        return prefs().getLong(key, def);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return prefs().getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static float getFloat(String key, float def) {
        // Reading a key that was stored as a different type throws ClassCastException.
        return prefs().getFloat(key, def);
    }

    public static void putFloat(String key, float value) {
        prefs().edit().putFloat(key, value).apply();
    }
}
