/*
 * Wires the performance-monitoring singletons at app startup, all inside the constructor. The
 * config resolver gets the application context, and the app state monitor registers activity
 * lifecycle callbacks and a cold-start listener. App start tracing is set up only when startup
 * timing is supplied, and gauge collection is started last.
 */
package app.perf.init;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.firebase.FirebaseApp;
import com.google.firebase.StartupTime;
import com.google.firebase.perf.application.AppStateMonitor;
import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.session.SessionManager;

import java.util.concurrent.Executor;

public class PerfInitializer {

    /** Sets up the performance singletons on app startup. */
    public PerfInitializer(FirebaseApp firebaseApp, @Nullable StartupTime startupInfo, Executor executor) {

        Context context = firebaseApp.getApplicationContext();

        ConfigResolver.getInstance().setApplicationContext(context);

        AppStateMonitor appStateMonitor = AppStateMonitor.getInstance();
        appStateMonitor.registerActivityLifecycleCallbacks(context);

        appStateMonitor.registerForAppColdStart(new AppStartListener());

        // With null startupInfo, no app start trace is registered and nothing is posted to the
        // executor.
        if (startupInfo != null) {
            AppStartTrace appStartTrace = AppStartTrace.getInstance();
            appStartTrace.registerActivityLifecycleCallbacks(context);
            executor.execute(new AppStartTrace.StartFromBackgroundRunnable(appStartTrace));
        }

        SessionManager.getInstance().initializeGaugeCollection();
    }
}
