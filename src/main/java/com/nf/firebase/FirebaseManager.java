/*
 * Sends analytics events, ad impression revenue and user properties to Firebase Analytics. start
 * creates the single instance, which getInstance registers with PlatformManager, and then runs
 * initialize. initialize subscribes onEvent to the "Firebase_onEvent" channel, configures
 * analytics and finally flushes stored consent popup results through sendCmpEvents. Every logging
 * path ends in logEvent, which drops the event while analytics is still null.
 */
package com.nf.firebase;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.XmlRes;

import utils.BuildFlags;
import common.LocalStorage;
import utils.Logger;
import utils.StringUtil;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.FirebaseApp;
import com.nf.ad.AdInfo;
import com.nf.base.CmpLib;
import com.nf.event.NFEvent;
import com.nf.notification.NFNotification;
import com.nf.util.NFBundle;

import callback.AnalyticsCallback;

import platform.PlatformManager;

import analytics.AnalyticsAdapter;

public class FirebaseManager extends AnalyticsAdapter
{
    @SuppressLint("StaticFieldLeak")
    private static FirebaseManager instance;
    private FirebaseAnalytics analytics;

    public FirebaseManager()
    {
        LogVersionName("nf_firebase_lib", "com.nf.firebase.BuildConfig");
    }

    public static FirebaseManager getInstance()
    {
        if (instance == null)
        {
            instance = new FirebaseManager();
            PlatformManager.getInstance().registerAdapter("nf_firebase_lib",instance);
        }
        return instance;
    }

    /**
     * Writes the event to the debug log first when debugging is on, then sends it only if
     * initialize has created analytics.
     */
    private void logEvent(String str, Bundle bun)
    {
        if (Logger.isDebugEnabled())
        {
            if (bun != null)
            {
                Logger.verbose("nf_firebase_lib", "logEventNoRun1 eventName=", str, " ; params=", Logger.bundleToString(bun));
            }
            else
            {
                Logger.debug("nf_firebase_lib", "logEventNoRun2 eventName=", str);
            }
        }
        if (analytics != null)
            analytics.logEvent(str,bun);
    }

    /**
     * Types are matched in order. Any type other than the three named ones is treated as a plain
     * event with a name at index 0 and a Bundle at index 1. NFBundle arguments are passed on as
     * copies.
     */
    private void onEvent(NFEvent anEvent)
    {
        if (anEvent != null)
        {
            if(anEvent.mType.equals("LogEvent_NFBundle"))
            {
                NFBundle bundle = (NFBundle) anEvent.getObject(1);
                trackEvent(anEvent.getString(0), bundle.copyBundle());
            }else if(anEvent.mType.equals("LogEvent_AdInfo"))
            {
                AdInfo adInfo = (AdInfo) anEvent.getObject(0);
                logAdImpression(adInfo);
            }else if(anEvent.mType.equals("UserProperty"))
            {
                String key = anEvent.getString(0);
                String value = anEvent.getString(1);
                setUserProperty(key,value);
            }
            else
            {
                trackEvent(anEvent.getString(0), (Bundle) anEvent.getObject(1));
            }
        }
    }

    /**
     * Reports the consent popup outcome saved in local storage, but only when an adapter is
     * registered under "nf_google_cmp_lib". Each stored value is cleared after its event is
     * logged, so a result is sent once. Both events carry the same stored source.
     */
    public void sendCmpEvents()
    {
        CmpLib cmp = (CmpLib) PlatformManager.getInstance().getAdapter("nf_google_cmp_lib");
        if(cmp != null)
        {
            String source = LocalStorage.getString("cmp_pop_source");
            String status = LocalStorage.getString("cmp_pop_status");
            String show = LocalStorage.getString("cmp_pop_show");
            if(!StringUtil.isEmpty(show))
            {
                Bundle bundle = new Bundle();
                bundle.putString("result",show);
                bundle.putString("source",source);
                logEvent("cmp_pop_show",bundle);
                LocalStorage.putString("cmp_pop_show","");
            }

            if(!StringUtil.isEmpty(status))
            {
                Bundle bundle = new Bundle();
                bundle.putString("action",status);
                bundle.putString("source",source);
                logEvent("cmp_pop_status",bundle);
                LocalStorage.putString("cmp_pop_status","");
            }
        }
    }

    protected void initialize(Activity anActivity,@XmlRes int xmlRes, AnalyticsCallback delegate) {
        if (this.mActivity == null) {
            this.mActivity = anActivity;
        }

        NFNotification.Subscribe("Firebase_onEvent", this, "onEvent");
        // callback is a static field of AnalyticsAdapter, so a later start call replaces the
        // delegate for every user of it.
        AnalyticsAdapter.callback = delegate;
        boolean init = BuildFlags.getMetaBoolean(anActivity, "google_analytics_ssaid_collection_enabled");
        Logger.debug("nf_firebase_lib", "firebase auto init ", Logger.boolToString(init));
        if (!init) {
            FirebaseApp.initializeApp(this.mActivity);
        }

        timeout = PlatformManager.getConfig().getInt("lib_firebase_timeout");
        if(timeout == 0)
            timeout = 60;

        // analytics is created before sendCmpEvents runs, since logEvent drops events while it is
        // null and sendCmpEvents clears the stored values even then.
        this.analytics = FirebaseAnalytics.getInstance(this.mActivity);
        this.analytics.setUserProperty("Channel", BuildFlags.getChannel());
        this.analytics.setAnalyticsCollectionEnabled(true);
        this.analytics.setUserProperty("allow_personalized_ads", "true");
        // An xmlRes of 0 means no XML configuration is loaded.
        if (xmlRes != 0) {
            this.loadXmlConfig(xmlRes);
        }
        initialized = true;
        // Runs last so the stored consent events are logged through a ready analytics instance.
        sendCmpEvents();
    }

    @Override
    public void logAdImpression(AdInfo anAd)
    {
        Bundle parms = new Bundle();
        double revenue = anAd.mRevenue;
        parms.putDouble("value", revenue);
        parms.putString("currency", "USD");
        parms.putString("ad_platform", anAd.mAdPlatform);
        if (!StringUtil.isEmpty(anAd.adSourceName)) {
            parms.putString("ad_source", anAd.adSourceName);
        }

        if (!StringUtil.isEmpty(anAd.mNetWorkId)) {
            parms.putString("adNetwork", anAd.mNetWorkId);
        }

        if (!StringUtil.isEmpty(anAd.mFormat)) {
            parms.putString("ad_format", anAd.mFormat);
        }

        if (!StringUtil.isEmpty(anAd.adUnitId)) {
            parms.putString("ad_unit_name", anAd.adUnitId);
        }


        // Non-admob platforms get the standard ad_impression event. Ad_Impression_Revenue is sent
        // for every platform with the same parameters.
        if(!anAd.mAdPlatform.equals("admob"))
            this.logEvent("ad_impression", parms);


        this.logEvent("Ad_Impression_Revenue", parms);
        // When the platform revenue tracker is enabled, revenue goes to it under
        // "Total_Ads_Revenue" and the local cache is left untouched.
        if(!PlatformManager.getRevenueTracker().isEnabled()) {
            // Small revenues are accumulated until the total reaches 0.01, then reported and reset.
            float total_ad_revenue = (float) (revenue
                    + LocalStorage.getFloat("TaichiTroasCache"));
            // Example: a cache of 0.004 plus a revenue of 0.003 gives 0.007, which is stored back.
            // A next revenue of 0.005 gives 0.012, which is logged as Total_Ads_Revenue_001 and
            // resets the cache to 0. The sum is held as a float.
            if (total_ad_revenue >= 0.01D) {
                parms = new Bundle();
                parms.putDouble("value", total_ad_revenue);
                parms.putString("currency", "USD");
                this.logEvent("Total_Ads_Revenue_001", parms);
                LocalStorage.putFloat("TaichiTroasCache", 0.0F);
            } else {
                LocalStorage.putFloat("TaichiTroasCache", total_ad_revenue);
            }
        }else{
            PlatformManager.getRevenueTracker().addRevenue("Total_Ads_Revenue",revenue);
        }
    }

    @Override
    public void setUserProperty(String key,String value)
    {
        if(analytics != null)
            analytics.setUserProperty(key,value);
    }

    /**
     * Entry point; getInstance registers the instance with PlatformManager the first time it runs,
     * before initialize.
     */
    public static void start(Activity anActivity,@XmlRes int xmlRes, AnalyticsCallback delegate)
    {
        FirebaseManager.getInstance().initialize(anActivity,xmlRes,delegate);
    }

    public void trackEvent(String eventName,Bundle param)
    {
        logEvent(eventName,param);
    }

    @Override
    public void logSimpleEvent(String eventName)
    {
        logEvent(eventName,null);
    }

    @Override
    public void logBundleEvent(String eventName,NFBundle bndl)
    {
        logEvent(eventName,bndl.copyBundle());
    }
}
