/*
 * Forwards app events that arrive as notifications to the Facebook AppEventsLogger. start creates
 * the single instance and calls setup. setup subscribes onFacebookListener to the
 * "Facebook_Logger" channel, enables SDK logging and collection, and only then creates the shared
 * static logger. Until setup has run, the logger is null and incoming events are silently dropped.
 */
package com.nf.facebook;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.nf.adapter.BaseAdapter;
import com.nf.event.NFEvent;
import com.nf.notification.NFNotification;
import com.nf.util.NFBundle;

import sdk.SdkSettings;

public class FacebookLogger extends BaseAdapter
{
    @SuppressLint("StaticFieldLeak")
    private static FacebookLogger instance;
    /**
     * Static and shared by all callers; it stays null until setup assigns it, which is why each
     * logging path checks it first.
     */
    private static AppEventsLogger logger;

    public FacebookLogger()
    {
        LogVersionName("nf_facebook_lib", "com.nf.facebook.lib.BuildConfig");
    }

    protected static FacebookLogger getInstance()
    {
        if (instance == null)
            instance = new FacebookLogger();
        return instance;
    }

    private void logEvent(String event, Bundle params)
    {
        if (logger != null)
            logger.logEvent(event,params);
    }

    private void logEventWithValue(String event, Double valueToSum, Bundle params)
    {
        if (logger != null)
            logger.logEvent(event,valueToSum,params);
    }

    /**
     * Handles notifications by type. "LogEvent" with more than two arguments expects a name, a
     * Double value and a Bundle, and otherwise a name and a Bundle. "LogEvent_NFBundle" expects a
     * name and an NFBundle, unwrapped with getBundle. Any other type is ignored.
     */
    private void onFacebookListener(NFEvent anEvent)
    {
        if (anEvent != null)
        {
            if(anEvent.mType.equals("LogEvent"))
            {
                if (logger != null)
                {
                    if (anEvent.getCount() > 2)
                    {
                        logEventWithValue(anEvent.getString(0), (Double) anEvent.getObject(1), (Bundle) anEvent.getObject(2));
                    } else
                    {
                        logEvent(anEvent.getString(0), (Bundle) anEvent.getObject(1));
                    }
                }
            }else if(anEvent.mType.equals("LogEvent_NFBundle"))
            {
                if (logger != null)
                {
                    NFBundle bundle = (NFBundle) anEvent.getObject(1);
                    logEvent(anEvent.getString(0), bundle.getBundle());
                }
            }
        }
    }

    protected void setup(Activity anActivity)
    {
        mActivity = anActivity;
        NFNotification.Subscribe("Facebook_Logger", this, "onFacebookListener");
        try {
            SdkSettings.enableLogging(true);
            SdkSettings.enableCollection(true);
        }catch (Exception e)
        {
            // A failure here is reported on the "Firebase_Data_Log" channel, which FBCrashlytics
            // handles, and setup still goes on to create the logger.
            NFNotification.PushData("Firebase_Data_Log","LogException",e);
        }
        logger = AppEventsLogger.newLogger(mActivity);
    }

    public static void start(Activity anActivity)
    {
        FacebookLogger.getInstance().setup(anActivity);
    }
}
