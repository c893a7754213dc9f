/*
 * Measures time the app spends between a lifecycle pause and the next resume, and adds it to the
 * platform lifecycle tracker as background time. Pauses the tracker marks as ignored are not
 * measured.
 */
package com.nf.service;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import utils.Logger;

import platform.PlatformManager;

public class NFLifecycleObserver implements DefaultLifecycleObserver {
    /**
     * Wall-clock time of the last tracked pause; zeroed after each resume that consumes it.
     */
    long pauseTimeMillis = 0;
    long resumeTimeMillis = 0;
    boolean shouldTrackPause = false;

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        Logger.info("nf_common_lib", "LifecycleObserver onStart");
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        Logger.info("nf_common_lib", "LifecycleObserver onResume");
        // Only a tracked pause produces a measurement. For example, a pause at 1000 ms and a
        // resume at 6000 ms adds 5000 ms.
        if (shouldTrackPause) {
            resumeTimeMillis = System.currentTimeMillis();
            long pauseToResumeMillis = resumeTimeMillis - pauseTimeMillis;
            PlatformManager.getLifecycleTracker().addBackgroundTime(pauseToResumeMillis);
            pauseTimeMillis = 0;
        }
        // Cleared on every resume, so a later resume without a tracked pause adds nothing.
        shouldTrackPause = false;
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        Logger.info("nf_common_lib", "LifecycleObserver onPause");
        // Skipping here leaves shouldTrackPause false, so the next resume records nothing.
        if (!PlatformManager.getLifecycleTracker().isPauseIgnored()) {
            pauseTimeMillis = System.currentTimeMillis();
            shouldTrackPause = true;
        }
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        Logger.info("nf_common_lib", "LifecycleObserver onDestroy");
    }
}
