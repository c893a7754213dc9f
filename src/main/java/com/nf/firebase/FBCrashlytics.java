/*
 * Sets up Firebase Crashlytics once and feeds it log messages, exceptions and performance trace
 * requests that arrive on the "Firebase_Data_Log" notification channel. start runs init on the
 * single instance. init subscribes onDataLogEvent, then linkPerformance registers the optional
 * FBPerformance adapter and caches its trace methods. Trace requests are forwarded by reflection
 * to that adapter and do nothing when the adapter or its methods were not found.
 */
package com.nf.firebase;

import android.annotation.SuppressLint;
import android.app.Activity;

import utils.BuildFlags;
import utils.Logger;
import utils.ReflectionUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.FirebaseApp;
import com.nf.adapter.BaseAdapter;
import com.nf.event.NFEvent;
import com.nf.notification.NFNotification;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import platform.PlatformManager;

public class FBCrashlytics extends BaseAdapter {
    FirebaseCrashlytics crashlytics;
    private boolean initialized = false;
    @SuppressLint("StaticFieldLeak")
    private static FBCrashlytics instance;
    /**
     * Cached by linkPerformance; they stay null when the performance adapter or its methods are
     * absent, which turns trace requests into no-ops.
     */
    Method startMethod;
    Method stopMethod;

    public FBCrashlytics() {
        this.LogVersionName("nf_firebase_crashlytics_lib", "com.nf.firebase.crashlytics.BuildConfig");
    }

    private static FBCrashlytics getInstance() {
        if (instance == null) {
            instance = new FBCrashlytics();
        }
        return instance;
    }

    private void init(Activity anActivity, boolean testCrash) {
        if (this.mActivity == null) {
            this.mActivity = anActivity;
        }

        try {
            // The flag is set before any setup work, so a call after a failed attempt returns here
            // and does not retry.
            if (this.initialized) {
                return;
            }

            this.initialized = true;
            // FirebaseApp is initialized explicitly only when this meta flag reads false.
            boolean bEnabled = BuildFlags.getMetaBoolean(anActivity, "firebase_performance_collection_enabled");
            if (!bEnabled) {
                Logger.info("nf_firebase_crashlytics_lib", "firebase auto init false set init");
                FirebaseApp.initializeApp(this.mActivity);
            }

            // crashlytics must be assigned before the subscription and the log call below, because
            // log and recordException use it without a null check.
            this.crashlytics = FirebaseCrashlytics.getInstance();
            this.crashlytics.setCrashlyticsCollectionEnabled(true);
            NFNotification.Subscribe("Firebase_Data_Log", this, "onDataLogEvent");
            this.log("Activity created");
            this.linkPerformance();
            if (testCrash) {
                this.testCrash();
            }
        }catch (Exception e)
        {
            // Exceptions from setup, including the test crash, are sent as a LogException
            // notification on the channel onDataLogEvent is subscribed to.
            NFNotification.PushData("Firebase_Data_Log","LogException",e);
        }
    }

    // The RuntimeException is not caught here, so it reaches the caller's handler.
    private void testCrash() {
        this.log("testCrash.");

        try {
            throw new RuntimeException("Test Crash");
        } catch (NullPointerException e) {
            this.log("NPE caught!");
            NFNotification.PushData("Firebase_Data_Log","LogException",e);
        }


    }

    /**
     * Each type reads its argument with the no-index getters. LogPerfStart and LogPerfStop read a
     * trace name, LogExceptionStr and LogNormal read a message (LogExceptionStr wraps it in a new
     * Exception), and LogException reads an Exception object. Unknown types are ignored.
     */
    private void onDataLogEvent(NFEvent anEvent)
    {
        if(anEvent == null)
            return;

        switch (anEvent.mType)
        {
            case "LogPerfStart":
            {
                String traceName = anEvent.getString();
                startPerformance(traceName);
                break;
            }
            case "LogPerfStop":
            {
                String traceName = anEvent.getString();
                stopPerformance(traceName);
                break;
            }
            case "LogExceptionStr":
            {
                Exception exception = new Exception(anEvent.getString());
                this.recordException(exception);
                break;
            }
            case "LogNormal":
            {
                log(anEvent.getString());
                break;
            }
            case "LogException":
            {
                Exception exception = (Exception) anEvent.getObject();
                this.recordException(exception);
                break;
            }
        }
    }

    private void startPerformance(String str)
    {
        if(startMethod != null)
        {
            try
            {
                // The adapter is fetched from PlatformManager on each call, where linkPerformance
                // registered it under this key.
                BaseAdapter fbPerfAdapter = PlatformManager.getInstance().getAdapter("nf_firebase_performance_lib");
                startMethod.invoke(fbPerfAdapter,str);
            } catch (InvocationTargetException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    private void stopPerformance(String str)
    {
        if(stopMethod != null)
        {
            try
            {
                BaseAdapter fbPerfAdapter = PlatformManager.getInstance().getAdapter("nf_firebase_performance_lib");
                stopMethod.invoke(fbPerfAdapter,str);
            } catch (InvocationTargetException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    // Looks up the optional performance adapter by reflection and caches its trace methods.
    public void linkPerformance()
    {
        BaseAdapter fbPerfAdapter = ReflectionUtils.createAdapter("com.nf.fb.perf.FBPerformance", "getInstance", mActivity);
        if(fbPerfAdapter != null)
        {
            // This registration is what startPerformance and stopPerformance use to find the
            // adapter later.
            PlatformManager.getInstance().registerAdapter("nf_firebase_performance_lib",fbPerfAdapter);

            try {
                startMethod = fbPerfAdapter.getClass().getDeclaredMethod("startPerformance",String.class);
                stopMethod = fbPerfAdapter.getClass().getDeclaredMethod("stopPerformance",String.class);
                // setAccessible is needed because both methods are private in FBPerformance.
                startMethod.setAccessible(true);
                stopMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        }
    }

    public static void start(Activity anActivity, boolean testCrash) {
        getInstance().init(anActivity, testCrash);
    }

    private void recordException(Throwable throwable) {
        this.crashlytics.recordException(throwable);
    }

    private void log(String message) {
        this.crashlytics.log(message);
    }
}
