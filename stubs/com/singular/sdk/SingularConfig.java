/*
 * Stand-in for the Singular SDK's configuration, which is not served here: keeps the key, secret,
 * global properties and the OAID switch it is given in public fields, and writes each to
 * android.util.Log.
 */
package com.singular.sdk;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class SingularConfig {
    private static final String TAG = "SingularConfig";
    public final String apiKey;
    public final String secret;
    public final Map<String, String> globalProperties = new LinkedHashMap<>();
    public boolean oaidCollection;

    public SingularConfig(String apiKey, String secret) {
        this.apiKey = apiKey;
        this.secret = secret;
        Log.i(TAG, "new SingularConfig(" + apiKey + ", <secret>)");
    }

    /** Sets a global property; an existing one is replaced only when overrideExisting is true. */
    public SingularConfig withGlobalProperty(String key, String value, boolean overrideExisting) {
        if (overrideExisting || !globalProperties.containsKey(key)) {
            globalProperties.put(key, value);
            Log.i(TAG, "withGlobalProperty " + key + "=" + value);
        } else {
            Log.i(TAG, "withGlobalProperty " + key + " kept " + globalProperties.get(key));
        }
        return this;
    }

    public SingularConfig withOAIDCollection() {
        oaidCollection = true;
        Log.i(TAG, "withOAIDCollection");
        return this;
    }

    @Override
    public String toString() {
        return "SingularConfig{apiKey=" + apiKey + ", globalProperties=" + globalProperties
                + ", oaidCollection=" + oaidCollection + "}";
    }
}
