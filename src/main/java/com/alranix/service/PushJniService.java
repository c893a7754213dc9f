/*
 * Declares the native entry points implemented in the game's native code and sends a few events
 * either to them or to JavaToJsService, depending on the nf_use_jni_push boolean resource. An
 * instance initialized with the activity subscribes onActivityBaseListener to "ActivityBase"
 * notifications. A "SimulateBackgroundAction" event carries a pause status string, which goes to
 * the native SimulateBackgroundAction on the GL thread or to the JS bridge. OnVideoAdRewardTest
 * makes the same choice for a video ad reward. The flag is read on every call, so both paths must
 * stay valid for as long as the resource can change.
 */
package com.alranix.service;

import android.content.Context;

import utils.BuildFlags;

import com.nf.ad.AdInfo;
import com.nf.event.NFEvent;
import com.nf.notification.NFNotification;
import com.nf_cc_common_lib.R;
import com.alranix.base.GameActivity;

import org.cocos2dx.lib.Cocos2dxActivity;

public class PushJniService
{
    /**
     * Set by init. If it is still null, the native branch of setSimulateBackgroundAction does
     * nothing and reports nothing.
     */
    private GameActivity _Cocos2dxActivityBase;
    public static final int PUSH_DATA_URL = 1;

    public PushJniService(){
    }

    public void init(GameActivity activity) {
        _Cocos2dxActivityBase = activity;
        // The third argument names the handler method below; the string and the method name must
        // stay the same.
        NFNotification.Subscribe("ActivityBase", this, "onActivityBaseListener");
    }

    protected void onActivityBaseListener(NFEvent evt){
        // Null events and any type other than "SimulateBackgroundAction" are ignored.
        if(evt!=null) {
            switch (evt.mType) {
                case "SimulateBackgroundAction":
                    setSimulateBackgroundAction(evt.getString());
                    break;
            }
        }
    }

    public static void OnVideoAdRewardTest(Cocos2dxActivity activity, AdInfo info) {
        // On the native path with a null activity, nothing is sent and nothing is reported; the JS
        // path reports that case itself.
        if (BuildFlags.isEnabled(R.bool.nf_use_jni_push)) {
            if(activity!=null){
                // The fields are copied on the calling thread, so the GL-thread runnable sends the
                // values as they were at call time. info must be non-null here.
                final int type = info.mType;
                final String placeId = info.mPlaceId;
                final int mStatus = info.mStatus;
                activity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        // Any exception from the native call is printed and swallowed, so it never
                        // reaches the GL thread loop.
                        try {
                            onVideoAdReward(mStatus, type, placeId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }else {
            JavaToJsService.getInstance().OnVideoAdReward(info);
        }
    }

    protected void setSimulateBackgroundAction(final String pauseStatus){
        if (BuildFlags.isEnabled(R.bool.nf_use_jni_push)) {
            if (_Cocos2dxActivityBase != null) {
                _Cocos2dxActivityBase.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        // Parsing happens on the GL thread. For example, "1" sends 1, while a
                        // non-numeric status throws NumberFormatException there, uncaught.
                        SimulateBackgroundAction(Integer.parseInt(pauseStatus));
                    }
                });
            }
        } else {
            JavaToJsService.getInstance().simulateBackgroundAction(pauseStatus);
        }
    }

    /**
     * Each native method must be bound by a loaded native library before its first call; otherwise
     * the JVM throws UnsatisfiedLinkError.
     */
    public static native int getUMengVersion();

    public static native void sendPushData(String jsonData) ;

    public static native void pushScoreByGPSocre(int key,int value) ;

    public static native void OnAdStatusListen(int status,int isVerified,String webType) ;

    public static native void shareSuccess();

    public static native void shareFail();

    public static native void onReward(int reward);

    public static native void updateNavicat(String str1,int index);

    public static native void httpResponseMsg(String msg);

    public static native void pushDataByType(int type, String msg);

    public static native void payFail() ;

    public static native void payCancel();

    //支付成功事件
    public static native void paySuccess(String key) ;

    public static native void gameRequestCallback(int requestCode);

    public static native void checkOrderDetailStatus(int code,String orderId);

    public static native void loginSuccess(int lastIndex);

    public static native void loginFail(int lastIndex);

    public static native void pushFirebaseRemoteConfig(String value);

    public static native String signData(Context context);

    public static native void sendFbFriendsData(String fbData);

    public static native void sendFacebookId(String fbData);

    public static native void sendFacebookUserData(String data);

    /**
     * GameActivity.onResume2 calls this on the GL thread when the native path is enabled.
     */
    public static native void enterForeground();

    public static native void getGoods(String key) ;

    public static native void requestPermissionsResult(int key);

    public static native void sendSkuDetails(String key) ;

    public static native int getSwitchById(int id);

    public static native void sendWakeReward();

    /**
     * Receives the pause status parsed in setSimulateBackgroundAction.
     */
    public static native void SimulateBackgroundAction(int pause);

    public static native void setTest(int l);

    // 更改音乐状态
    public static native void setSound(boolean isBGM, boolean isOpen) ;

    public static native void resumeSound();

    public static native void playVideoEnd();

    public static native void playAds(int num);

    public static native void onConfigurationChanged();

    public static native void appActivityOnCreate();

    public static native String getPropertyByKey(String str1);

    public static native void initServiceEnd();

    public static native void downloadFinished(int mThemeId);

    /**
     * Called only from OnVideoAdRewardTest, with the type, place id and status copied from AdInfo.
     */
    public static native void onVideoAdReward(int status, int videoType, String placeId);
}
