/*
 * Wraps Firebase performance traces for FBCrashlytics, which finds the private startPerformance
 * and stopPerformance methods by reflection and calls them with a key. Init turns collection on or
 * off from a build flag. traces maps each key to its running Trace until stopPerformance stops and
 * removes it.
 */
package com.nf.fb.perf;

import android.app.Activity;

import utils.BuildFlags;
import utils.Logger;

import com.google.firebase.perf.metrics.Trace;
import com.nf.adapter.BaseAdapter;
import com.nf.fbperf.R$bool;

import app.perf.init.PerformanceMonitor;

import perfconfig.PerformanceConfig;

import java.util.HashMap;
import java.util.Map;

public class FBPerformance extends BaseAdapter
{
    private String traceName = "startup_trace";
    public static Map<String, Trace> traces = new HashMap<String, Trace>();
    private static FBPerformance instance;

    public FBPerformance() {
        LogVersionName("nf_firebase_performance_lib", "com.nf.fbperf.BuildConfig");
    }

    public static FBPerformance getInstance()
    {
        if(instance == null)
            instance = new FBPerformance();
        return instance;
    }

    /**
     * Every trace is created under the traceName field, not under str; str is only the map key
     * used later to find it.
     */
    private void startPerformance(String str){
        Trace myTrace = PerformanceMonitor.getInstance().newTrace(traceName);
        Logger.info("FBCrashlytics","Starting trace");
        myTrace.start();
        traces.put(str,myTrace);
    }

    private void stopPerformance(String str){
        if(traces.containsKey(str))
        {
            traces.get(str).stop();
            traces.remove(str);
        }
    }

    @Override
    public void Init(Activity anActivity)
    {
        boolean performanceEnabled = BuildFlags.getBoolean(R$bool.performanceEnabledRes);
        PerformanceConfig.getInstance().setCollectionEnabled(performanceEnabled);
    }
}
