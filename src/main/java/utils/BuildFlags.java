/*
 * Reads build switches from bool resources, manifest meta-data and package info. Most getters use
 * the context stored by init, so init must run first; getMetaBoolean and isPad use the activity
 * they are given instead. getBool and isEnabled do the same lookup as getBoolean.
 */
package utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Build-time switches: bool resources, application meta-data and the package's version.
 */
public class BuildFlags {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static boolean getBoolean(int resId) {
        // Android throws Resources.NotFoundException for an id that is not a bool resource.
        return sContext.getResources().getBoolean(resId);
    }

    public static boolean getBool(int resId) {
        return getBoolean(resId);
    }

    public static boolean isEnabled(int resId) {
        return getBoolean(resId);
    }

    private static Bundle getMetaData(Context context) {
        try {
            // GET_META_DATA is required, or metaData comes back null. A lookup that fails returns
            // null, which the callers treat as having no meta-data.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * An absent meta-data entry reads as false.
     */
    public static boolean getMetaBoolean(Activity activity, String name) {
        Bundle metaData = getMetaData(activity);
        return metaData != null && metaData.getBoolean(name, false);
    }

    public static String getChannel() {
        Bundle metaData = getMetaData(sContext);
        // The entry is read as any type and turned into a string: a numeric channel 12 gives "12",
        // and a missing one gives "".
        if (metaData == null || metaData.get("channel") == null) return "";
        return String.valueOf(metaData.get("channel"));
    }

    public static String getVersionName() {
        try {
            // Flag 0 asks for no extra package details; a failed lookup returns "".
            return sContext.getPackageManager().getPackageInfo(sContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getAppVersion() {
        return getVersionName();
    }

    /**
     * A pad is a screen whose smallest width is at least 600dp.
     */
    public static boolean isPad(Activity activity) {
        // Example: a phone whose smallest width is 411dp is not a pad, while a tablet at 600dp is.
        return activity.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
