/*
 * Sends Java events to the Cocos2d-x JavaScript engine by building a JS call string and evaluating
 * it on the GL thread. A lazily created singleton holds the activity given to Init. Each method
 * that posts work needs that activity; when it is null, the event is dropped and an exception is
 * reported through NFNotification. Only the two JniJavaToJs overloads evaluate code: they call
 * PlatformMgr.func or className.func with one escaped string argument. The other methods pack
 * their values into that one string, usually joined with '#'. Init must be called on the singleton
 * before any event is sent.
 */
package com.alranix.service;

import utils.Logger;

import com.nf.ad.AdInfo;
import com.nf.notification.NFNotification;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class JavaToJsService {

    private static JavaToJsService instance;
    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static JavaToJsService getInstance(){
        if(instance==null){
            instance = new JavaToJsService();
        }
        return instance;
    }

    /**
     * Set only by Init. Until then it is null, and each send below reports an exception instead of
     * running.
     */
    private Cocos2dxActivity appActivity = null;

    public void Init(Cocos2dxActivity activity){
        appActivity = activity;
    }

    public void JniJavaToJs(final String func, final String param) {
        Logger.debug("JavaToJsService", "JniJavaToJs");
        if(appActivity!=null){
            appActivity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    // Escaping happens inside the runnable; func is inserted raw, so it must be a
                    // plain identifier. For example, func OnPayCallBack with param a"b gives
                    // PlatformMgr.OnPayCallBack("a\"b");
                    final String sJsCall = String.format("PlatformMgr.%s(\"%s\");", func, escapeJsString(param));
                    Logger.debug("JavaToJsService", sJsCall);
                    Cocos2dxJavascriptJavaBridge.evalString(sJsCall);
                }
            });
        }else{
            NFNotification.PushData("Firebase_Data_Log", "LogException", new Exception("JniJavaToJs this.appActivity is null"));
        }
    }

    public void JniJavaToJs(final String className, final String func, final String param) {
        Logger.debug("JavaToJsService", "JniJavaToJs");
        if(appActivity!=null){
            appActivity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    // className and func are inserted unescaped. For example, NFPlatformMgr,
                    // EnterForeground and an empty param give NFPlatformMgr.EnterForeground("");
                    final String sJsCall = String.format("%s.%s(\"%s\");", className, func, escapeJsString(param));
                    Logger.debug("JavaToJsService", sJsCall);
                    Cocos2dxJavascriptJavaBridge.evalString(sJsCall);
                }
            });
        }else{
            NFNotification.PushData("Firebase_Data_Log", "LogException", new Exception("JniJavaToJs 2 this.appActivity is null"));
        }
    }

    /**
     * Makes value safe to place between double quotes in a JS literal by escaping backslashes,
     * both quote kinds, common control characters and the two Unicode line separators.
     */
    private static String escapeJsString(String value) {
        if (value == null) {
            // Null becomes the text null, which the callers wrap in quotes, so JS receives the
            // string "null" and not a null value.
            return "null";
        }
        // Sixteen extra slots leave room for a few escapes; the builder grows if more are needed.
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char ch = value.charAt(i);
            switch (ch) {
                case '\\': sb.append("\\\\"); break;
                case '"': sb.append("\\\""); break;
                case '\'': sb.append("\\'"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                // JavaScript treats U+2028 and U+2029 as line terminators in source, so they are
                // escaped like \n.
                case '\u2028': sb.append("\\u2028"); break;
                case '\u2029': sb.append("\\u2029"); break;
                default:
                    if (ch < 0x20) {
                        sb.append(String.format("\\u%04x", (int) ch));
                    } else {
                        sb.append(ch);
                    }
            }
        }
        return sb.toString();
    }

    public void OnVideoAdReward(final AdInfo info) {
        // info must be non-null; it is converted on the caller's thread. The runnable then calls
        // JniJavaToJs, which posts again, so the JS call is queued twice.
        final String param = info.toJSString();
        if (appActivity != null) {
            appActivity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    JniJavaToJs("OnVideoAdReward", param);
                }
            });
        } else {
            NFNotification.PushData("Firebase_Data_Log", "LogException", new Exception("OnVideoAdReward this.appActivity is null"));
        }
    }

    @Deprecated
    public void OnVideoAdReward(int status, int videoType, String placeId, String isVerified, String rewardItem, String rewardAmount) {
        // Null strings are formatted as null. For example, 1, 2, "p", "true", "coin", "10" gives
        // "1#2#p#true#coin#10".
        final String param = String.format("%d#%d#%s#%s#%s#%s", status, videoType, placeId, isVerified, rewardItem, rewardAmount);
        if (appActivity != null) {
            appActivity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    JniJavaToJs("OnVideoAdReward", param);
                }
            });
        } else {
            NFNotification.PushData("Firebase_Data_Log", "LogException", new Exception("OnVideoAdReward old this.appActivity is null"));
        }
    }

    public void OnPayResult(String sku, String orderId, int result, String errMsg) {
        // Sent directly with no extra post and no null check here; JniJavaToJs reports the null
        // activity itself. For example, "sku1", "ord9", 0, "ok" gives "sku1#ord9#0#ok". OnPayFail
        // sends the same callback with an empty string.
        final String param = String.format("%s#%s#%d#%s", sku, orderId, result, errMsg);
        JniJavaToJs("OnPayCallBack", param);
    }

    public void AdStatusListen(int status, int isVerified, String sdkVersion, String ecpm, String network, String placeId) {
        // For example, 1, 0, "v", "0.5", "net", "p" gives "1#0#v#0.5#net#p".
        final String param = String.format("%d#%d#%s#%s#%s#%s", status, isVerified, sdkVersion, ecpm, network, placeId);
        if (appActivity != null) {
            appActivity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    JniJavaToJs("AdStatusListen", param);
                }
            });
        } else {
            NFNotification.PushData("Firebase_Data_Log", "LogException", new Exception("AdStatusListen this.appActivity is null"));
        }
    }

    public void AdStatusListen(AdInfo info) {
        // info must be non-null, because it is read before the activity check.
        final String param = info.toJSString();
        if (appActivity != null) {
            appActivity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    JniJavaToJs("AdStatusListen", param);
                }
            });
        } else {
            NFNotification.PushData("Firebase_Data_Log", "LogException", new Exception("OnVideoAdReward old this.appActivity is null"));
        }
    }

    // 进入前台 回调js
    public void enterForeground() {
        if (appActivity != null) {
            appActivity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    // Targets NFPlatformMgr, not PlatformMgr, through the three-argument overload.
                    JniJavaToJs("NFPlatformMgr", "EnterForeground", "");
                }
            });
        } else {
            NFNotification.PushData("Firebase_Data_Log", "LogException", new Exception("enterForeground this.appActivity is null"));
        }
    }

    public void simulateBackgroundAction(final String pauseStatus) {
        if (appActivity != null) {
            appActivity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    // pauseStatus is passed through as text; no parsing is done on this path.
                    JniJavaToJs("NFPlatformMgr", "SimulateBackgroundAction", pauseStatus);
                }
            });
        } else {
            NFNotification.PushData("Firebase_Data_Log", "LogException", new Exception("SimulateBackgroundAction this.appActivity is null"));
        }
    }

    public void SendSkuDetails(String details){
        JniJavaToJs("OnSkuDetails", details);
    }
    public void SendSkuSubsDetails(String details){ JniJavaToJs("OnSkuSubsDetails", details); }
    public void OnPaySubInfo(String subInfo){ JniJavaToJs("OnPaySubInfo", subInfo); }
    public void OnPayFail(){
        JniJavaToJs("OnPayCallBack", "");
    }
    /**
     * Like the methods below, this calls PlatformMgr with an empty argument and no extra post.
     */
    public void onPause(){
        JniJavaToJs("onPause", "");
    }
    public void onResume(){
        JniJavaToJs("onResume", "");
    }
}
