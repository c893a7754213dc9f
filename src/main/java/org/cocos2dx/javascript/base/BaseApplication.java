package org.cocos2dx.javascript.base;

import android.app.Application;

import utils.BuildFlags;
import utils.Logger;
import utils.Prefs;

/**
 * Hands the application context to the helpers and notes the time of the first start.
 */
public class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Logger.init(this);
        BuildFlags.init(this);
        Prefs.init(this);
        if (Prefs.getLong("first_open_time", 0L) == 0L) {
            Prefs.putLong("first_open_time", System.currentTimeMillis());
        }
    }
}
