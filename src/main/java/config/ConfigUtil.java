package config;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The remote-config values. The remote service can't be reached, so they are the defaults that
 * the analytics adapter loads from its xml. An unknown or unreadable key reads as 0.
 */
public class ConfigUtil {
    private static final Map<String, String> values = new ConcurrentHashMap<>();

    public static void putDefaults(Map<String, String> defaults) {
        values.putAll(defaults);
    }

    public static double getDouble(String key) {
        try {
            return Double.parseDouble(values.get(key));
        } catch (NullPointerException | NumberFormatException e) {
            return 0D;
        }
    }
}
