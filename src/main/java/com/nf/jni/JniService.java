/*
 * Holds the static entry points the game side calls to reach platform managers, the notification
 * bus and an optional SDK delegate. customMethod maps type strings to topic pushes, building JSON
 * payloads where needed. Unless a JSONException is thrown, it then also hands every type to the
 * delegate. customMethodByString returns string answers and passes types it does not handle to the
 * delegate. onEventCount fans one analytics event out to several topics. The ad and pay methods
 * choose between the platform managers and the delegate.
 */
package com.nf.jni;

import android.text.TextUtils;

import utils.BuildFlags;
import utils.DeviceUtils;
import utils.Logger;
import utils.NotchUtils;
import utils.StringUtil;

import com.nf.base.CmpLib;
import com.nf.notification.NFNotification;
import com.nf.util.NFBundle;

import java.util.Iterator;

import platform.PlatformManager;

import org.json.JSONException;
import org.json.JSONObject;

import pay.PayPlatform;

public class JniService {
    /**
     * Set to true by InitGame and never reset in this class.
     */
    public static boolean InitGameFished = false;

    public static void InitGame() {
        InitGameFished = true;
        Logger.info("nf_common_lib", "InitGame");
    }

    public static void InitSdk(int sdkID) {
        Logger.info("nf_common_lib", "InitSdk");
        // Does nothing when no delegate is registered.
        if (SdkDelegateHolder.getDelegate() != null) SdkDelegateHolder.getDelegate().InitSdk(sdkID);
    }

    public static void UnitySendMessage(String GameObject, String functionName, String message) {
        if (SdkDelegateHolder.getDelegate() != null)
            SdkDelegateHolder.getDelegate().UnitySendMessage(GameObject, functionName, message);
    }

    /**
     * A JSONException from any case is caught and logged, which also skips the delegate forward at
     * the end. Other exceptions propagate to the caller.
     */
    public static void customMethod(String type, String dataStr) {
        try {
            switch (type) {
                case "AdBlocking":
                    // An empty string leaves the setting unchanged. Any value other than "true"
                    // (case-insensitive) turns blocking off.
                    if (dataStr.length() > 0)
                        PlatformManager.getAdManager().setAdBlocking(Boolean.parseBoolean(dataStr));
                    break;
                case "GotoReview":
                    NFNotification.PushData("GooglePlayCore_customMethod", "GotoReview",dataStr);
                    break;
                case "MoreGame":
                    NFNotification.PushData("HPMutual", "MoreGame", null);
                    break;
                case "LeaderboardScores":
                    // The id is resolved from the integer "type_int" through the delegate. It
                    // stays null when dataStr is empty, the key is missing or there is no
                    // delegate.
                    String leaderBoardId = null;
                    if(!StringUtil.isEmpty(dataStr)){
                        JSONObject LeaderboardScoresJson = new JSONObject(dataStr);
                        if(LeaderboardScoresJson.has("type_int")&&SdkDelegateHolder.getDelegate()!=null){
                            int id = LeaderboardScoresJson.getInt("type_int");
                            leaderBoardId = SdkDelegateHolder.getDelegate().getLeaderBoardId(id);
                        }
                    }
                    // With no usable id the push falls back to showing all leaderboards. For
                    // example, "{}" gives showAllLeaderboards, while {"type_int":2} gives
                    // showLeaderboard if the delegate maps 2 to a non-empty id.
                    if(StringUtil.isEmpty(leaderBoardId)){
                        NFNotification.PushData("GPGames_customMethod", "LeaderboardScores","showAllLeaderboards");
                    }else{
                        NFNotification.PushData("GPGames_customMethod", "LeaderboardScores","showLeaderboard",leaderBoardId);
                    }
                    break;
                case "LoadTopScores":
                    // The payload is the parsed JSON, or null when dataStr is empty; the other
                    // score and snapshot cases below follow the same pattern.
                    NFNotification.PushData("GPGames_customMethod", "LeaderboardScores","loadTopScores",!StringUtil.isEmpty(dataStr)?new JSONObject(dataStr):null);
                    break;
                case "GetLeaderboardPlayIcon":
                    NFNotification.PushData("GPGames_customMethod", "LeaderboardScores","getLeaderboardPlayIcon",!StringUtil.isEmpty(dataStr)?new JSONObject(dataStr):null);
                    break;
                case "LoadCurrentPlayerScore":
                    NFNotification.PushData("GPGames_customMethod", "LeaderboardScores","loadCurrentPlayerScore",!StringUtil.isEmpty(dataStr)?new JSONObject(dataStr):null);
                    break;
                case "LoadPlayerCenteredScores":
                    NFNotification.PushData("GPGames_customMethod", "LeaderboardScores","loadPlayerCenteredScores",!StringUtil.isEmpty(dataStr)?new JSONObject(dataStr):null);
                    break;
                case "SubmitScore":
                    // Unlike the leaderboard case, dataStr must be valid JSON containing
                    // "score_long". Without a delegate, score_id and callBackName stay empty
                    // strings. A missing key throws JSONException before the push, so nothing is
                    // sent.
                    JSONObject submitJson = new JSONObject(dataStr);
                    String callBackName = "";
                    String score_id = "";
                    if(SdkDelegateHolder.getDelegate() != null){
                        int id = submitJson.getInt("type_int");
                        score_id = SdkDelegateHolder.getDelegate().getLeaderBoardId(id);
                        if(submitJson.has("callBackName")){
                            callBackName = submitJson.getString("callBackName");
                        }
                    }
                    NFNotification.PushData("GPGames_customMethod", "SubmitScore",score_id,submitJson.getLong("score_long"),callBackName);
                    break;
                case "WriteSnapshot":
                    NFNotification.PushData("GPGames_customMethod", "GPSavedGames", "WriteSnapshot", !StringUtil.isEmpty(dataStr) ? new JSONObject(dataStr) : null);
                    break;
                case "ResolvedSnapshot":
                    NFNotification.PushData("GPGames_customMethod","GPSavedGames","ResolvedSnapshot",!StringUtil.isEmpty(dataStr)?new JSONObject(dataStr):null);
                    break;
                case "ShowSavedGamesUI":
                    NFNotification.PushData("GPGames_customMethod", "GPSavedGames", "ShowSavedGamesUI");
                    break;
                case "LoadSnapshot":
                    NFNotification.PushData("GPGames_customMethod", "GPSavedGames", "LoadSnapshot", !StringUtil.isEmpty(dataStr) ? new JSONObject(dataStr) : null);
                    break;
                case "LocalNotification":
                    // "title", "content" and "time_long" are all required; if any is missing, the
                    // exception skips the push.
                    JSONObject obj = new JSONObject(dataStr);
                    String title = obj.getString("title");
                    String content = obj.getString("content");
                    long time = obj.getLong("time_long");
                    NFNotification.PushData("LocalNotification", "ShareText", title, content, time);
                    break;
                case "ShowAutoDialog":
                    JSONObject shadowObj = new JSONObject(dataStr);
                    NFNotification.PushData("LocalNotificationByObj", "ShowAutoDialog", shadowObj);
                    break;
                case "GotoAutoPermission":
                    JSONObject permissionObj = new JSONObject(dataStr);
                    NFNotification.PushData("LocalNotificationByObj", "GotoAutoPermission", permissionObj);
                    break;
                case "Personal":
                    NFNotification.PushData("Ohayoo", "Personal", dataStr);
                    break;
                case "RealName":
                    NFNotification.PushData("Ohayoo", "RealName", dataStr);
                    break;
                case "LogPerfStart":
                    NFNotification.PushData("Firebase_Data_Log", "LogPerfStart", dataStr);
                    break;
                case "LogPerfStop":
                    NFNotification.PushData("Firebase_Data_Log", "LogPerfStop", dataStr);
                    break;
                case "LogNormal":
                    NFNotification.PushData("Firebase_Data_Log", "LogNormal", dataStr);
                    break;
                case "LogException":
                    // The message is wrapped in a new Exception so the logged stack trace starts
                    // at this call.
                    Exception e = new Exception(dataStr);
                    NFNotification.PushData("Firebase_Data_Log", "LogException", e);
                    break;
                case "LogExceptionStr":
                    NFNotification.PushData("Firebase_Data_Log", "LogExceptionStr", dataStr);
                    break;
                // ExitGame and CopyTextToClipboard do nothing here, but they still reach the
                // delegate after the switch.
                case "ExitGame":
                    break;
                case "CopyTextToClipboard":
                    break;
                case "ShowSplashStatus":
                    // Any value other than "true" sets the status to false.
                    PlatformManager.getAppPlatform().setShowSplashStatus(Boolean.parseBoolean(dataStr));
                    break;
                case "checkSubs":
                    PayPlatform subPlatform = PlatformManager.getLibManager().getPayPlatform();
                    if(subPlatform != null){
                        subPlatform.checkSubs();
                    }
                    break;
                case "CMPPolicy":
                    // The cast result is null when that library is not registered. dataStr is
                    // matched by substring and "request" is checked first, so a string containing
                    // both words requests consent.
                    CmpLib  cmpLib = (CmpLib)PlatformManager.getLibManager().getLib("nf_google_cmp_lib");
                    if(cmpLib != null){
                        if(dataStr.contains("request")){
                            cmpLib.requestConsent(PlatformManager.getAppPlatform().GetActivity(),1,null);
                        }else if(dataStr.contains("reset")){
                            cmpLib.resetConsent();
                        }
                    }

                    break;
                case "PrivacyPolicy":
                    if(PlatformManager.getConfig() != null){
                        String url = null;
                        // "subscribe" is checked before "privacy". If neither word is present, or
                        // the config value is empty, nothing is opened.
                        if(dataStr.contains("subscribe")){
                            url = PlatformManager.getConfig().getString("lib_subscribe_url");
                        }else if(dataStr.contains("privacy")){
                            url = PlatformManager.getConfig().getString("lib_privacy_policy");
                        }
                        if(!TextUtils.isEmpty(url)){
                            PlatformManager.getAppPlatform().openUrl(url);
                        }
                    }
                    break;
            }
            // Runs after the switch for every type, matched or not, so the delegate also sees the
            // types handled above.
            if (SdkDelegateHolder.getDelegate() != null)
                SdkDelegateHolder.getDelegate().customMethod(type, dataStr);
        } catch (JSONException ex) {
            Logger.error("nf_common_lib", "customMethod error:" + ex.getMessage());
        }
    }

    /**
     * Unlike customMethod, a JSONException here propagates to the caller.
     */
    public static String customMethodByString(String type,String dataStr) throws JSONException {
        switch (type) {
            case "GetDeviceLevel":
                int level = DeviceUtils.getDeviceLevel(PlatformManager.getAppPlatform().GetActivity());
                // Only the three known level constants are logged, but the level is returned as a
                // decimal string either way.
                switch (level) {
                    case DeviceUtils.DEVICE_LEVEL_HIGH:
                        Logger.info("nf_common_lib", "DeviceThemis DeviceThemis.DEVICE_LEVEL_HIGH");
                        break;
                    case DeviceUtils.DEVICE_LEVEL_MID:
                        Logger.info("nf_common_lib", "DeviceThemis DeviceThemis.DEVICE_LEVEL_MID");
                        break;
                    case DeviceUtils.DEVICE_LEVEL_LOW:
                        Logger.info("nf_common_lib", "DeviceThemis DeviceThemis.DEVICE_LEVEL_LOW");
                        break;
                }
                return level+"";
            case "CMPPolicy":
                CmpLib  cmpLib = (CmpLib) PlatformManager.getLibManager().getLib("nf_google_cmp_lib");
                if(cmpLib != null){
                    // Returns "Obtained" only when dataStr contains "consentStatus" and consent
                    // has been obtained; every other case returns "0".
                    if(dataStr.contains("consentStatus")){
                        if(cmpLib.isConsentObtained()){
                            return "Obtained";
                        }
                    }
                }
                return "0";
            case "PrivacyPolicy":
                // Returns an empty string, not null, when config is missing or neither keyword
                // appears.
                String url = "";
                if(PlatformManager.getConfig() != null){
                    if(dataStr.contains("subscribe")){
                        url = PlatformManager.getConfig().getString("lib_subscribe_url");
                    }else if(dataStr.contains("privacy")){
                        url = PlatformManager.getConfig().getString("lib_privacy_policy");
                    }
                }
                return url;
            case "GetShareFilePath":
                return PlatformManager.getAppPlatform().getShareFilePath();
            case "ExitGame":
                // The type itself ("ExitGame") is used as the topic name, and the result is
                // converted with toString.
                return NFNotification.PushGetObject(type,dataStr).toString();
            case "CheckPermission":
                // dataStr must be JSON with a "permission" key; the answer is the literal string
                // "true" or "false".
                return CheckPermission(new JSONObject(dataStr).getString("permission")) ? "true" : "false";
            case "CheckRomHadAutoStart":
                return NFNotification.PushGetObject("LocalNotificationByObj", "CheckRomHadAutoStart", dataStr).toString();
            case "GetAppVersion":
                return getAppVersion();
            default:
                // Types not handled here return an empty string when no delegate is registered.
                if (SdkDelegateHolder.getDelegate() == null) return "";
                return SdkDelegateHolder.getDelegate().customMethodByString(type, dataStr);
        }
    }

    /**
     * If a delegate exists it takes the call; otherwise the type is pushed as a topic name with
     * dataStr and extension as payload.
     */
    public static void customMethod(String type, String dataStr, String extension) {
        if (SdkDelegateHolder.getDelegate() != null)
            SdkDelegateHolder.getDelegate().customMethod(type, dataStr, extension);
        else NFNotification.PushData(type, dataStr, extension);
    }

    public static String customMethodByString(String type, String dataStr, String extension) {
        if (SdkDelegateHolder.getDelegate() != null)
            return SdkDelegateHolder.getDelegate().customMethodByString(type, dataStr, extension);
        // Without a delegate, the answer comes from whichever subscriber listens on the topic
        // named by type.
        return NFNotification.PushGetString(type, dataStr, extension);
    }

    /**
     * Values are read with getString, so numbers arrive as strings. For example,
     * {"coins":5,"useShuShu":"true"} sets hasShuShu and puts only coins="5" into the bundle.
     * Malformed data throws before anything is sent, and empty data sends an empty bundle and a
     * null JSON object.
     */
    public static void onEventCount(String args, String data) throws JSONException {
        NFBundle mNFB = NFBundle.obtain();
        boolean hasShuShu = false;
        JSONObject jsonObject = null;
        if (!data.isEmpty()) {
            jsonObject = new JSONObject(data);
            Iterator it = jsonObject.keys();
            while (it.hasNext()) {
                String key = (String) it.next();
                String value = jsonObject.getString(key);
                // the ShuShu flag only selects the extra channel and is not forwarded as a value
                if (key.contains("ShuShu") && value.contains("true")) hasShuShu = true;
                else mNFB.addValue(key, value);
            }
        }
        if (PlatformManager.getEventAnalysis() != null) {
            PlatformManager.getEventAnalysis().logBundleEvent(args, mNFB);
        }
        NFNotification.PushData("GameAnalytics", "LogEvent_NFBundle", args, mNFB);
        NFNotification.PushData("Appsflyer_customMethod", "LogEvent_NFBundle", args, mNFB);
        NFNotification.PushData("Appsflyer_OnEvent", "LogEvent_NFBundle", args, mNFB);

        NFNotification.PushData("TalkingData_OnEvent", "LogEvent_NFBundle", args, mNFB);
        // This topic receives the raw JSONObject, including any ShuShu key, rather than the
        // bundle.
        NFNotification.PushData("BytePlusEvent", "LogEvent_JSON", args, jsonObject);

        if (hasShuShu) {
            NFNotification.PushData("ShuShuOnEvent", "LogEvent_NFBundle", args, mNFB);
        }

        // The "level_end" event also notifies the level manager.
        if (args.equals("level_end")) PlatformManager.getLevelManager().onLevelEnd();
        if (SdkDelegateHolder.getDelegate() != null)
            SdkDelegateHolder.getDelegate().onEventCount(args, mNFB);
        // The bundle is recycled only after every push and the delegate have run, so this step
        // must stay last.
        mNFB.recycle();
    }

    public static void onEventUserProperty(String key, String value) {
        if (PlatformManager.getEventAnalysis() != null) {
            PlatformManager.getEventAnalysis().setUserProperty(key, value);
        }
        // The property goes to the event analysis, when one exists, and is always pushed to the
        // BytePlus topic.
        NFNotification.PushData("BytePlusEvent", "UserProperty", key, value);
    }

    public static void logException(Throwable e) {
        NFNotification.PushData("Firebase_Data_Log", "LogException", e);
    }

    public static String getChannel() {
        return BuildFlags.getChannel();
    }

    public static String getAppVersion() {
        return BuildFlags.getAppVersion();
    }

    public static boolean IsDebug() {
        return Logger.isDebug();
    }

    public static boolean IsPad() {
        return BuildFlags.isPad(PlatformManager.getAppPlatform().GetActivity());
    }

    public static boolean isIphoneX() {
        // Checks for a notch screen on the current activity, whatever the device.
        return NotchUtils.isNotchScreen(PlatformManager.getAppPlatform().GetActivity());
    }

    public static boolean checkAd(int mType, String mAdPosition) {
        return PlatformManager.getAdManager().checkAd(mType, mAdPosition);
    }

    public static boolean CheckConfigAd(String pos) {
        return PlatformManager.getAdManager().CheckConfigAd(pos);
    }

    /**
     * Left empty; the call has no effect.
     */
    public static void OnLoadConfigAd(String pos) {
    }

    public static void onLoadAd(int mType, String mAdPosition) {
        PlatformManager.getAdManager().onLoadAd(mType, mAdPosition);
    }

    public static void showAd(int mType, String mAdPosition, int width, int height) {
        // The delegate shows the ad only when it exists and IsShowAdCustomize is true; otherwise
        // the ad manager shows it.
        if (SdkDelegateHolder.getDelegate() == null || !SdkDelegateHolder.getDelegate().IsShowAdCustomize)
            PlatformManager.getAdManager().showAd(mType, mAdPosition, width, height);
        else
            SdkDelegateHolder.getDelegate().showAD(mType, mAdPosition, width, height);
    }

    public static void showAd(int mType, String mAdPosition) {
        if (SdkDelegateHolder.getDelegate() == null || !SdkDelegateHolder.getDelegate().IsShowAdCustomize)
            PlatformManager.getAdManager().showAd(mType, mAdPosition);
        else SdkDelegateHolder.getDelegate().showAD(mType, mAdPosition);
    }

    public static void ShowConfigAd(String pos) {
        PlatformManager.getAdManager().ShowConfigAd(pos);
    }

    public static void closeAd(int mType) {
        PlatformManager.getAdManager().closeAd(mType);
    }

    public static void CloseConfigAd(String pos) {
        PlatformManager.getAdManager().CloseConfigAd(pos);
    }

    public static void toPay(int moneyPoint, int type) {
        PayPlatform subPlatform = PlatformManager.getLibManager().getPayPlatform();
        if(subPlatform != null){
            // In payMode 1, type 1 buys a subscription, type 2 buys an in-app item and any other
            // type does nothing. In other modes the type is ignored and pay is called.
            if(subPlatform.payMode == 1){
                if (type == 1) {
                    subPlatform.buySubs(moneyPoint);
                } else if(type == 2){
                    subPlatform.buyInApp(moneyPoint);
                }
            }else{
                subPlatform.pay(moneyPoint);
            }
        }
        // The delegate is notified whether or not a pay platform exists.
        if (SdkDelegateHolder.getDelegate() != null) {
            SdkDelegateHolder.getDelegate().toPay(moneyPoint, type);
        }
    }

    public static boolean CheckPermission(String type) {
        return PlatformManager.getAppPlatform().checkPermission(type);
    }
}
