package app.perf.init;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.remoteconfig.c_2;
import di.InstanceProvider;
import installation.IdTokenSource;
import supplier.ValueSupplier;
import transport.TransportSource;

public final class PerformanceFactory implements InstanceProvider<PerformanceMonitor> {
    private final InstanceProvider<ValueSupplier<c_2>> remoteConfigProvider;
    private final InstanceProvider<IdTokenSource> logSourceProvider;
    private final InstanceProvider<ValueSupplier<TransportSource>> transportProvider;
    private final InstanceProvider<com.google.firebase.f_2> firebaseApp;
    private final InstanceProvider<RemoteConfigManager> remoteConfigManager;
    private final InstanceProvider<com.google.firebase.perf.config.a_2> configResolver;
    private final InstanceProvider<SessionManager> sessionManager;

    public PerformanceFactory(
            InstanceProvider<com.google.firebase.f_2> firebaseApp,
            InstanceProvider<ValueSupplier<c_2>> remoteConfigProvider,
            InstanceProvider<IdTokenSource> logSourceProvider,
            InstanceProvider<ValueSupplier<TransportSource>> transportProvider,
            InstanceProvider<RemoteConfigManager> remoteConfigManager,
            InstanceProvider<com.google.firebase.perf.config.a_2> configResolver,
            InstanceProvider<SessionManager> sessionManager) {
        this.firebaseApp = firebaseApp;
        this.remoteConfigProvider = remoteConfigProvider;
        this.logSourceProvider = logSourceProvider;
        this.transportProvider = transportProvider;
        this.remoteConfigManager = remoteConfigManager;
        this.configResolver = configResolver;
        this.sessionManager = sessionManager;
    }

    public static PerformanceFactory create(
            InstanceProvider<com.google.firebase.f_2> firebaseApp,
            InstanceProvider<ValueSupplier<c_2>> remoteConfigProvider,
            InstanceProvider<IdTokenSource> logSourceProvider,
            InstanceProvider<ValueSupplier<TransportSource>> transportProvider,
            InstanceProvider<RemoteConfigManager> remoteConfigManager,
            InstanceProvider<com.google.firebase.perf.config.a_2> configResolver,
            InstanceProvider<SessionManager> sessionManager) {
        return new PerformanceFactory(
                firebaseApp,
                remoteConfigProvider,
                logSourceProvider,
                transportProvider,
                remoteConfigManager,
                configResolver,
                sessionManager);
    }

    public static PerformanceMonitor newInstance(
            com.google.firebase.f_2 firebaseApp,
            ValueSupplier<c_2> remoteConfigProvider,
            IdTokenSource logSourceProvider,
            ValueSupplier<TransportSource> transportProvider,
            RemoteConfigManager remoteConfigManager,
            com.google.firebase.perf.config.a_2 configResolver,
            SessionManager sessionManager) {
        return new PerformanceMonitor(
                firebaseApp,
                remoteConfigProvider,
                logSourceProvider,
                transportProvider,
                remoteConfigManager,
                configResolver,
                sessionManager);
    }

    @Override
    public PerformanceMonitor get() {
        return newInstance(
                firebaseApp.get(),
                remoteConfigProvider.get(),
                logSourceProvider.get(),
                transportProvider.get(),
                remoteConfigManager.get(),
                configResolver.get(),
                sessionManager.get());
    }
}
