package com.nf.adapter;

import android.app.Activity;
import android.content.Intent;

import utils.Logger;

import data.EventData;

/**
 * Base of every module that the platform registers: SDK adapters and libraries share one
 * registry.
 */
public class BaseAdapter {
    protected Activity mActivity;

    /**
     * Logs the module's VERSION_NAME, read from its BuildConfig class when the build has one.
     */
    protected void LogVersionName(String lib, String buildConfigClassName) {
        String version;
        try {
            version = String.valueOf(Class.forName(buildConfigClassName).getField("VERSION_NAME").get(null));
        } catch (ReflectiveOperationException e) {
            version = "unknown";
        }
        Logger.info(lib, "version name:", version);
    }

    public void Init(Activity activity) {
        mActivity = activity;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onEvent(EventData data) {
    }

    public void logEvent(String event) {
    }
}
