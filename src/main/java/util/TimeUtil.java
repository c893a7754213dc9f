/*
 * Wall-clock milliseconds since an epoch timestamp; the result is negative when that timestamp
 * lies ahead of the current clock.
 */
package util;

public class TimeUtil {
    public static long elapsedMillis(long since) {
        return System.currentTimeMillis() - since;
    }
}
