/*
 * Stand-in for the Firebase Performance SDK's remote-config manager, which is not served here.
 * No member of it is called; PerformanceMonitor is handed the one instance (getInstance()). The
 * remote service cannot be reached, so it holds nothing; its creation is logged.
 */
package com.google.firebase.perf.config;

import android.util.Log;

public class RemoteConfigManager {
    private static RemoteConfigManager instance;

    private RemoteConfigManager() {
        Log.i("PerfRemoteConfig", "created (the remote config service is not reachable here)");
    }

    public static synchronized RemoteConfigManager getInstance() {
        if (instance == null) {
            instance = new RemoteConfigManager();
        }
        return instance;
    }
}
