/*
 * Reads a config value as a long by truncating the double, so 2.9 gives 2 and a missing key gives
 * 0.
 */
package config;

public class AppConfig {
    public static long getLong(String key) {
        return (long) ConfigUtil.getDouble(key);
    }
}
