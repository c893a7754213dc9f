/*
 * Sorts the device into three levels by the total memory the system reports.
 */
package utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

public class DeviceUtils {
    public static final int DEVICE_LEVEL_LOW = 0;
    public static final int DEVICE_LEVEL_MID = 1;
    public static final int DEVICE_LEVEL_HIGH = 2;

    /**
     * 1024 cubed bytes, held as a long so that multiples such as 6 * GB do not overflow int.
     */
    private static final long GB = 1024L * 1024L * 1024L;

    /**
     * Graded by total memory: under 3 GB is low, under 6 GB mid, the rest high.
     */
    public static int getDeviceLevel(Activity activity) {
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        // Example: 4 GB is not under 3 GB but is under 6 GB, so it is MID; exactly 6 GB is HIGH.
        if (info.totalMem < 3 * GB) return DEVICE_LEVEL_LOW;
        if (info.totalMem < 6 * GB) return DEVICE_LEVEL_MID;
        return DEVICE_LEVEL_HIGH;
    }
}
