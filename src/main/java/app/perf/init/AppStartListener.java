package app.perf.init;

import com.google.firebase.perf.application.a_2;

import utils.Logger;

/** The cold-start listener PerfInitializer registers: on the first activity start, makes sure the monitor exists. */
public class AppStartListener implements a_2.ColdStartListener {
    @Override
    public void onColdStart() {
        PerformanceMonitor.getInstance();
        Logger.info("nf_firebase_performance_lib", "cold start: performance monitor ready");
    }
}
