/*
 * Wraps android.util.Log. Tagged calls join their string parts into one message, and the
 * one-argument forms log under TAG. debug, verbose and trace print only when isDebug finds the app
 * debuggable, which needs init first; info, log, warn and error always print. Helpers also format
 * numbers, ad types and Bundles for log lines.
 */
package utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.util.Log;

/**
 * One logger for the whole app. Tagged calls join their parts into one line; untagged calls use
 * the common tag. Debug output follows the app's debuggable flag.
 */
public class Logger {
    public static final String TAG = "nf_common_lib";
    /**
     * null until init runs; until then isDebug returns false, so debug-level output stays off.
     */
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static boolean isDebug() {
        // The debuggable flag is read from the application info on every call, not cached.
        return sContext != null && (sContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebugEnabled() {
        return isDebug();
    }

    private static String join(String... parts) {
        // Parts are joined with no separator, so callers supply their own spaces. A null part adds
        // the text "null", and a null array gives "".
        StringBuilder sb = new StringBuilder();
        if (parts != null) {
            for (String part : parts) {
                sb.append(part);
            }
        }
        return sb.toString();
    }

    public static void log(String tag, String... parts) {
        Log.i(tag, join(parts));
    }

    public static void debug(String tag, String... parts) {
        if (isDebug()) Log.d(tag, join(parts));
    }

    public static void verbose(String tag, String... parts) {
        if (isDebug()) Log.v(tag, join(parts));
    }

    /**
     * Logs at verbose level, exactly like verbose.
     */
    public static void trace(String tag, String... parts) {
        if (isDebug()) Log.v(tag, join(parts));
    }

    public static void info(String tag, String... parts) {
        Log.i(tag, join(parts));
    }

    public static void warn(String tag, String... parts) {
        Log.w(tag, join(parts));
    }

    public static void error(String tag, String... parts) {
        Log.e(tag, join(parts));
    }

    public static void errorParts(String tag, String... parts) {
        Log.e(tag, join(parts));
    }

    public static void debug(String msg) {
        debug(TAG, msg);
    }

    public static void info(String msg) {
        info(TAG, msg);
    }

    public static void error(String msg) {
        error(TAG, msg);
    }

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void print(String msg) {
        log(TAG, msg);
    }

    public static void logInfo(String msg) {
        info(TAG, msg);
    }

    public static void logError(String tag, String msg) {
        error(tag, msg);
    }

    public static String format(int value) {
        return String.valueOf(value);
    }

    public static String intToString(int value) {
        return String.valueOf(value);
    }

    public static String longToString(long value) {
        return String.valueOf(value);
    }

    public static String boolToString(boolean value) {
        return String.valueOf(value);
    }

    /**
     * 3 and 14 are interstitials, 4 and 12 rewarded videos, 7 the full-screen app-open ad; every
     * other type is a banner or native ad.
     */
    public static String adTypeName(int type) {
        // Example: 14 gives "Interstitial(14)", and 5, which is not listed, gives "Banner(5)".
        switch (type) {
            case 3:
            case 14:
                return "Interstitial(" + type + ")";
            case 4:
            case 12:
                return "RewardedVideo(" + type + ")";
            case 7:
                return "AppOpen(" + type + ")";
            default:
                return "Banner(" + type + ")";
        }
    }

    public static String bundleToString(Bundle bundle) {
        if (bundle == null) return "null";
        StringBuilder sb = new StringBuilder("{");
        for (String key : bundle.keySet()) {
            // A comma is added only when something already follows the opening brace. Keys a=1 and
            // b=x give "{a=1, b=x}", and an empty bundle gives "{}".
            if (sb.length() > 1) sb.append(", ");
            // Values of any type are appended through their string form, and a null value shows as
            // "null".
            sb.append(key).append('=').append(bundle.get(key));
        }
        return sb.append('}').toString();
    }
}
