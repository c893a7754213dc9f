/*
 * Builds a performance monitor from the default Firebase app and its remote-config, config,
 * session and installation parts. getInstance first touches PerformanceConfig, then reuses the
 * shared static instance unless it is missing or was built for a different default app. A rebuild
 * goes through PerformanceFactory with an installation id made on the device and no transport.
 * newTrace passes the current collection flag to each trace it makes.
 */
package app.perf.init;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import java.util.UUID;

import installation.IdTokenSource;
import perfconfig.PerformanceConfig;
import supplier.ValueSupplier;
import transport.TransportSource;
import utils.Logger;

/**
 * The performance monitor of the default Firebase app. getInstance() builds it lazily through
 * PerformanceFactory, after the SDK's start (PerfInitializer, run by PerformanceConfig) for that app.
 */
public class PerformanceMonitor {
    private static final String TAG = "nf_firebase_performance_lib";
    /**
     * Shared by every getInstance call and guarded by that method's class lock; it is
     * package-visible, so other code in the package can reach it.
     */
    static PerformanceMonitor instance;

    final FirebaseApp firebaseApp;
    final ValueSupplier<RemoteConfigComponent> remoteConfig;
    final IdTokenSource installations;
    final ValueSupplier<TransportSource> transport;
    final RemoteConfigManager remoteConfigManager;
    final ConfigResolver configResolver;
    final SessionManager sessionManager;

    public PerformanceMonitor(FirebaseApp firebaseApp, ValueSupplier<RemoteConfigComponent> remoteConfig, IdTokenSource installations,
            ValueSupplier<TransportSource> transport, RemoteConfigManager remoteConfigManager,
            ConfigResolver configResolver, SessionManager sessionManager) {
        this.firebaseApp = firebaseApp;
        this.remoteConfig = remoteConfig;
        this.installations = installations;
        this.transport = transport;
        this.remoteConfigManager = remoteConfigManager;
        this.configResolver = configResolver;
        this.sessionManager = sessionManager;
        Logger.info(TAG, "performance monitor created for ", firebaseApp.getApplicationContext().getPackageName());
    }

    public static synchronized PerformanceMonitor getInstance() {
        PerformanceConfig.getInstance();
        FirebaseApp app = FirebaseApp.getInstance();
        // Compared by identity, so if FirebaseApp.getInstance returns a different object than the
        // one the monitor was built for, a new monitor replaces it.
        if (instance == null || instance.firebaseApp != app) {
            // Made once per rebuild and captured by the suppliers below, so each time the factory
            // asks, it gets these same objects.
            RemoteConfigComponent remoteConfig = new RemoteConfigComponent();
            IdTokenSource installations = new LocalInstallation();
            instance = PerformanceFactory.create(
                    () -> app,
                    () -> () -> remoteConfig,
                    () -> installations,
                    () -> () -> null, // no transport is linked here
                    RemoteConfigManager::getInstance,
                    ConfigResolver::getInstance,
                    SessionManager::getInstance).get();
        }
        return instance;
    }

    /** A trace that records only if collection is on now. */
    public Trace newTrace(String name) {
        // The collection flag is read when the trace is made and handed over as a plain value.
        return new Trace(name, PerformanceConfig.getInstance().isCollectionEnabled());
    }

    /** The installation id is made on the device; tokens need the Firebase servers, which are not reachable. */
    private static final class LocalInstallation implements IdTokenSource {
        /**
         * One LocalInstallation is made per monitor build, so the id stays fixed for a monitor and
         * changes when getInstance rebuilds.
         */
        private final String id = UUID.randomUUID().toString();

        @Override
        public Task<String> getId() {
            // Returns an already-completed task, so listeners get the id without waiting.
            return Tasks.forResult(id);
        }

        @Override
        public Task<InstallationTokenResult> getToken(boolean forceRefresh) {
            // Every token request returns an already-failed task, whatever forceRefresh is, so
            // callers see the error through the task rather than as a thrown exception.
            return Tasks.forException(new IllegalStateException("installation tokens need the Firebase servers"));
        }
    }
}
