/*
 * Reads a long from the shared preferences file, giving 0 when the key is absent.
 */
package util;

import utils.Prefs;

public class SpUtil {
    public static long getLong(String key) {
        return Prefs.getLong(key, 0L);
    }
}
