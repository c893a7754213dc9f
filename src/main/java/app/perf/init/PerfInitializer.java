package app.perf.init;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.firebase.f_2;
import com.google.firebase.n_2;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.session.SessionManager;

import java.util.concurrent.Executor;

public class PerfInitializer {

    /** Sets up the performance singletons on app startup. */
    public PerfInitializer(f_2 firebaseApp, @Nullable n_2 startupInfo, Executor executor) {

        Context context = firebaseApp.k();

        com.google.firebase.perf.config.a_2.g().O(context);

        com.google.firebase.perf.application.a_2 appStateMonitor = com.google.firebase.perf.application.a_2.b();
        appStateMonitor.i(context);

        appStateMonitor.j(new AppStartListener());

        if (startupInfo != null) {
            AppStartTrace appStartTrace = AppStartTrace.j();
            appStartTrace.u(context);
            executor.execute(new AppStartTrace.c_2(appStartTrace));
        }

        SessionManager.getInstance().initializeGaugeCollection();
    }
}
