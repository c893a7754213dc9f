/*
 * Supplies PerformanceMonitor objects from seven injected providers. The factory holds only the
 * providers. Each get call resolves every provider at that moment and passes the values through
 * newInstance to a new PerformanceMonitor, so no monitor is cached here. create is a static
 * alternative to the constructor, and newInstance builds a monitor directly from values that are
 * already resolved.
 */
package app.perf.init;

import com.google.firebase.FirebaseApp;
import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import di.InstanceProvider;
import installation.IdTokenSource;
import supplier.ValueSupplier;
import transport.TransportSource;

public final class PerformanceFactory implements InstanceProvider<PerformanceMonitor> {
    /**
     * For the two ValueSupplier providers, get yields the supplier itself, which is passed on
     * without being read here.
     */
    private final InstanceProvider<ValueSupplier<RemoteConfigComponent>> remoteConfigProvider;
    private final InstanceProvider<IdTokenSource> installationsProvider;
    private final InstanceProvider<ValueSupplier<TransportSource>> transportProvider;
    private final InstanceProvider<FirebaseApp> firebaseApp;
    private final InstanceProvider<RemoteConfigManager> remoteConfigManager;
    private final InstanceProvider<ConfigResolver> configResolver;
    private final InstanceProvider<SessionManager> sessionManager;

    /**
     * Only stores the providers. None of them is called until get, so building the factory
     * resolves none of the dependencies.
     */
    public PerformanceFactory(
            InstanceProvider<FirebaseApp> firebaseApp,
            InstanceProvider<ValueSupplier<RemoteConfigComponent>> remoteConfigProvider,
            InstanceProvider<IdTokenSource> installationsProvider,
            InstanceProvider<ValueSupplier<TransportSource>> transportProvider,
            InstanceProvider<RemoteConfigManager> remoteConfigManager,
            InstanceProvider<ConfigResolver> configResolver,
            InstanceProvider<SessionManager> sessionManager) {
        this.firebaseApp = firebaseApp;
        this.remoteConfigProvider = remoteConfigProvider;
        this.installationsProvider = installationsProvider;
        this.transportProvider = transportProvider;
        this.remoteConfigManager = remoteConfigManager;
        this.configResolver = configResolver;
        this.sessionManager = sessionManager;
    }

    /**
     * Equivalent to calling the constructor with the same seven providers in the same order.
     */
    public static PerformanceFactory create(
            InstanceProvider<FirebaseApp> firebaseApp,
            InstanceProvider<ValueSupplier<RemoteConfigComponent>> remoteConfigProvider,
            InstanceProvider<IdTokenSource> installationsProvider,
            InstanceProvider<ValueSupplier<TransportSource>> transportProvider,
            InstanceProvider<RemoteConfigManager> remoteConfigManager,
            InstanceProvider<ConfigResolver> configResolver,
            InstanceProvider<SessionManager> sessionManager) {
        return new PerformanceFactory(
                firebaseApp,
                remoteConfigProvider,
                installationsProvider,
                transportProvider,
                remoteConfigManager,
                configResolver,
                sessionManager);
    }

    /**
     * Builds a new PerformanceMonitor from already-resolved dependencies and passes them on in the
     * order it receives them.
     */
    public static PerformanceMonitor newInstance(
            FirebaseApp firebaseApp,
            ValueSupplier<RemoteConfigComponent> remoteConfigProvider,
            IdTokenSource installations,
            ValueSupplier<TransportSource> transportProvider,
            RemoteConfigManager remoteConfigManager,
            ConfigResolver configResolver,
            SessionManager sessionManager) {
        return new PerformanceMonitor(
                firebaseApp,
                remoteConfigProvider,
                installations,
                transportProvider,
                remoteConfigManager,
                configResolver,
                sessionManager);
    }

    /**
     * Calls get on each provider, left to right in argument order, on every call. Whether a value
     * is shared or freshly made depends on the provider.
     */
    @Override
    public PerformanceMonitor get() {
        return newInstance(
                firebaseApp.get(),
                remoteConfigProvider.get(),
                installationsProvider.get(),
                transportProvider.get(),
                remoteConfigManager.get(),
                configResolver.get(),
                sessionManager.get());
    }
}
