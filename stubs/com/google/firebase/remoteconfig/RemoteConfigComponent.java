/*
 * Stand-in for the Firebase Remote Config SDK's remote-config component, which is not served here. No member of it is called; PerformanceMonitor is handed one through a supplier. The remote
 * service cannot be reached, so it holds no values; its creation is logged.
 */
package com.google.firebase.remoteconfig;

import android.util.Log;

public class RemoteConfigComponent {
    public RemoteConfigComponent() {
        Log.i("RemoteConfig", "created (the remote config service is not reachable here)");
    }
}
