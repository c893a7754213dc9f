package app.perf.init;

import com.google.firebase.perf.application.AppStateMonitor;

import utils.Logger;

/** The cold-start listener PerfInitializer registers: on the first activity start, makes sure the monitor exists. */
public class AppStartListener implements AppStateMonitor.ColdStartListener {
    @Override
    public void onColdStart() {
        PerformanceMonitor.getInstance();
        Logger.info("nf_firebase_performance_lib", "cold start: performance monitor ready");
    }
}
