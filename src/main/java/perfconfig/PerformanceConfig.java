package perfconfig;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.firebase.FirebaseApp;
import com.google.firebase.StartupTime;

import app.perf.init.PerfConstants;
import app.perf.init.PerfInitializer;
import utils.Logger;

/**
 * The performance SDK's settings for the default Firebase app. Getting it the first time for an
 * app is the SDK's start: it runs PerfInitializer for that app (the monitor itself is built later,
 * on the first cold start or the first PerformanceMonitor.getInstance()). The collection switch is
 * read whenever a trace is made.
 */
public final class PerformanceConfig {
    private static final String TAG = "nf_firebase_performance_lib";
    private static PerformanceConfig instance;

    private final FirebaseApp app;
    private volatile boolean collectionEnabled = PerfConstants.defaultEnabled;

    private PerformanceConfig(FirebaseApp app) {
        this.app = app;
    }

    /** The settings of the default app; fails like FirebaseApp.getInstance() before initializeApp. */
    public static synchronized PerformanceConfig getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            // Published before PerfInitializer runs, so a call back into getInstance finds it.
            instance = new PerformanceConfig(app);
            Handler mainThread = new Handler(Looper.getMainLooper());
            new PerfInitializer(app, new StartupTime(SystemClock.elapsedRealtime()), mainThread::post);
            Logger.info(TAG, "performance started for ", app.getApplicationContext().getPackageName());
        }
        return instance;
    }

    public void setCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
        Logger.info(TAG, "performance collection ", Logger.boolToString(enabled));
    }

    public boolean isCollectionEnabled() {
        return collectionEnabled;
    }
}
