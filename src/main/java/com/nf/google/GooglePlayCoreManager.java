/*
 * Routes review and in-app update requests from the notification bus to the Play review and update
 * helpers. Init stores the activity and subscribes customMethod to the
 * "GooglePlayCore_customMethod" topic. If the "nf_firebase_lib" library is registered, Init also
 * pushes "appUpdate" to that topic at once. customMethod runs each flow on the UI thread using
 * mActivity, so Init must come before any event. onActivityResult passes results on to the update
 * helper once one exists.
 */
package com.nf.google;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;

import utils.Logger;

import com.nf.adapter.BaseAdapter;
import com.nf.event.NFEvent;
import com.nf.notification.NFNotification;

import config.AppConfig;

import json.JsonHelper;

import model.CustomMethodData;

import platform.PlatformManager;

import review.ReviewHelper;

import update.AppUpdateHelper;

public class GooglePlayCoreManager extends BaseAdapter {
    /**
     * The static singleton holds an adapter that keeps a reference to the Activity set in Init.
     */
    @SuppressLint("StaticFieldLeak")
    private static GooglePlayCoreManager instance;

    /**
     * Built on demand for each review request and cleared right after launch, so every request
     * gets a new helper.
     */
    ReviewHelper reviewFlow;
    /**
     * Kept once created so that onActivityResult can forward update results to the same helper.
     */
    AppUpdateHelper appUpdateFlow;

    public GooglePlayCoreManager() {
        LogVersionName("nf_google_play_core_lib","com.nf.google.play.core.lib.BuildConfig");
    }

    /**
     * Created lazily on the first call; later calls return that same object.
     */
    public static GooglePlayCoreManager getInstance() {
        if (instance == null) {
            instance = new GooglePlayCoreManager();
        }
        return instance;
    }

    @Override
    public void Init(Activity activity) {
        this.mActivity = activity;
        NFNotification.Subscribe("GooglePlayCore_customMethod", this, "customMethod");
        // The update check runs automatically only when the library named "nf_firebase_lib" is
        // registered; otherwise it waits for an explicit "appUpdate" event.
        if(PlatformManager.getLibManager().getLib("nf_firebase_lib")!=null){
            NFNotification.PushData("GooglePlayCore_customMethod","appUpdate");
        }
    }

    private void customMethod(NFEvent mEvent) {
        String type;
        // An empty mType means the request type is carried in the event's JSON payload as its
        // "type" field.
        if(mEvent.mType.equals("")){
            type = JsonHelper.parseObject(mEvent.getString(), CustomMethodData.class).type;
        }else{
            type = mEvent.mType;
        }
        switch (type) {
            case "appUpdate":
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        long longValue = AppConfig.getLong("app_update_long");
                        Logger.info("nf_google_play_core_lib", "app_update_long="+longValue);
                        // Only positive values other than 3 start a check, so 1 or 2 run it while
                        // 0, negatives and 3 skip it.
                        if(longValue>0&&longValue!=3){
                            if(appUpdateFlow==null){
                                appUpdateFlow = new AppUpdateHelper();
                            }
                            appUpdateFlow.checkUpdate(mActivity);
                        }
                    }
                });
                break;
            case "GotoReview":
            case "gotoReview":
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(reviewFlow==null){
                            reviewFlow = new ReviewHelper();
                        }
                        reviewFlow.launchReview(mActivity);
                        // Clearing the field makes the next review request build a fresh helper.
                        reviewFlow = null;
                    }
                });
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Stays null until the first update check, so results that arrive before then are ignored.
        if(appUpdateFlow!=null){
            appUpdateFlow.onActivityResult(requestCode, resultCode, data);
        }
    }
}
