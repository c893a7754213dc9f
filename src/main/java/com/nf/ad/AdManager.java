/*
 * Connects the game to the ad module registered as nf_ad_lib. The constructor reads the
 * ad_config.json asset into AdObjects, and position-based calls look up a unit's type there before
 * delegating to the AdBase, which is fetched from PlatformManager on each call. Ad blocking is a
 * stored preference that isBlocked combines with the ad type. Ad events fan out to notifications,
 * the splash ad, the lifecycle tracker, analytics, other modules and the game's script side. A
 * progress bar can be shown over the activity while waiting.
 */
package com.nf.ad;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import utils.Logger;
import utils.Prefs;

import com.alranix.service.JavaToJsService;
import com.alranix.service.PushJniService;
import com.nf.ad.data.AdRevenueData;
import com.nf.model.NFParamAd;
import com.nf.notification.NFNotification;
import com.nf.splash.NFSplashAd;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONArray;
import org.json.JSONObject;

import platform.PlatformManager;

/**
 * The ad side of the platform: what the game asks of the ad network, the ad config, ad blocking,
 * and what an ad's show, impression, reward and close lead to.
 */
public class AdManager {
    public static final String AD_CONFIG = "ad_config.json";

    public boolean skipAdLimit = false;
    private final Activity mActivity;
    private final List<AdObject> mAdObjects;
    /**
     * A single reused record of the last ad passed to NoteAdData; onAdClosed reads it, so only the
     * most recently noted ad is reported.
     */
    private final AdInfo mNotedAd = new AdInfo();
    private ProgressBar mLoadingView;

    public AdManager(Activity activity) {
        mActivity = activity;
        // Read once here; a missing or broken config leaves the list empty or partly filled, and
        // later lookups return null for whatever is absent.
        mAdObjects = loadAdConfig(activity);
    }

    private static List<AdObject> loadAdConfig(Activity activity) {
        List<AdObject> objects = new ArrayList<>();
        try (InputStream in = activity.getAssets().open(AD_CONFIG)) {
            // The asset must be a JSON object with a units array. Each unit needs an integer type,
            // while idx defaults to 1, ecpm to 0, RefreshTime to 0, and missing strings to empty.
            JSONArray units = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("units");
            for (int i = 0; i < units.length(); i++) {
                JSONObject unit = units.getJSONObject(i);
                AdObject adObject = new AdObject();
                adObject.mType = unit.getInt("type");
                adObject.mIdx = unit.optInt("idx", 1);
                adObject.mEcpm = unit.optDouble("ecpm", 0);
                adObject.mAdConfigData = new NFParamAd();
                adObject.mAdConfigData.Value = unit.optString("Value");
                adObject.mAdConfigData.LowValue = unit.optString("LowValue");
                adObject.mAdConfigData.RefreshTime = unit.optInt("RefreshTime", 0);
                JSONArray positions = unit.optJSONArray("positions");
                // positions is optional; the null check in the loop condition skips it when
                // absent.
                for (int p = 0; positions != null && p < positions.length(); p++) {
                    adObject.mPositions.add(positions.getString(p));
                }
                objects.add(adObject);
            }
        } catch (Exception e) {
            // Any failure stops parsing, but units read before it are kept; a bad third unit, for
            // example, leaves the first two.
            Logger.error("nf_ad_lib", "ad config ", e.toString());
        }
        return objects;
    }

    public List<AdObject> GetAdObjects() {
        return mAdObjects;
    }

    /**
     * Returns the first unit in file order that matches both type and idx, or null.
     */
    public AdObject GetAdObjectByIdx(int type, int idx) {
        for (AdObject adObject : mAdObjects) {
            if (adObject.mType == type && adObject.mIdx == idx) return adObject;
        }
        return null;
    }

    /**
     * A position listed under several units resolves to the first of them in file order.
     */
    private AdObject GetAdObjectByPosition(String position) {
        for (AdObject adObject : mAdObjects) {
            if (adObject.mPositions.contains(position)) return adObject;
        }
        return null;
    }

    public AdBase GetAdBase() {
        // Fetched on every call rather than cached, so each method below checks it for null and
        // does nothing, or returns false, while no module is registered under that key.
        return PlatformManager.getLibManager().getAdBase("nf_ad_lib");
    }

    private static boolean isRewarded(int type) {
        return type == 4 || type == 12;
    }

    /**
     * While ad blocking is on, only rewarded ads (the player asks for them) pass. The ad module
     * asks this before it checks or shows an ad, so every route of the game is held by it.
     */
    public boolean isBlocked(int type) {
        // Example: with blocking on, type 4 or 12 gives false and any other type gives true; with
        // blocking off, every type gives false.
        return getAdBlocking() && !isRewarded(type);
    }

    public void setAdBlocking(boolean blocking) {
        Prefs.putBoolean("AdBlocking", blocking);
    }

    public boolean getAdBlocking() {
        return Prefs.getBoolean("AdBlocking");
    }

    public boolean checkAd(int type, String position) {
        AdBase adBase = GetAdBase();
        return adBase != null && adBase.checkAD(type, position);
    }

    public void showAd(int type, String position) {
        AdBase adBase = GetAdBase();
        if (adBase != null) adBase.showAd(type, position);
    }

    public void showAd(int type, String position, int width, int height) {
        // Width and height are not used, so this behaves the same as the two-argument showAd.
        showAd(type, position);
    }

    public void closeAd(int type) {
        AdBase adBase = GetAdBase();
        if (adBase != null) adBase.closeAd(type);
    }

    public void onLoadAd(int type, String position) {
        AdBase adBase = GetAdBase();
        // Only the type is passed on; the module then loads every unit of that type that is
        // neither loaded nor loading.
        if (adBase != null) adBase.onLoadAd(type);
    }

    public boolean CheckConfigAd(String position) {
        AdObject adObject = GetAdObjectByPosition(position);
        // A position missing from the config gives false without asking the module; checkAD
        // receives the position itself.
        return adObject != null && checkAd(adObject.mType, position);
    }

    public void ShowConfigAd(String position) {
        AdObject adObject = GetAdObjectByPosition(position);
        if (adObject != null) showAd(adObject.mType, position);
    }

    public void CloseConfigAd(String position) {
        AdObject adObject = GetAdObjectByPosition(position);
        if (adObject != null) closeAd(adObject.mType);
    }

    /**
     * While a full-screen ad shows the game is paused, the splash ad is held back and the pause it
     * causes is not counted as time in the background.
     */
    public void setAdShowing(boolean showing) {
        // All three receivers get the same flag, so a true must later be followed by a false, or
        // the game stays paused and the splash ad stays held.
        NFNotification.PushData("ActivityBase", "SimulateBackgroundAction", showing ? "1" : "0");
        NFSplashAd.getInstance().updateReadyState(showing);
        PlatformManager.getLifecycleTracker().setFullScreenAdShowing(showing);
    }

    public void recordInterstitialEnd(int count) {
        // Adds to a running total kept in Prefs that starts from 0; with 3 stored, a count of 2
        // stores 5.
        Prefs.putInt("interstitial_end_count", Prefs.getInt("interstitial_end_count", 0) + count);
    }

    public void NoteAdData(int type, String placeId) {
        mNotedAd.mType = type;
        mNotedAd.mPlaceId = placeId;
    }

    /**
     * Tells the game that the noted ad closed.
     */
    public void onAdClosed() {
        // A fresh AdInfo is sent, so later NoteAdData calls do not alter what the game received;
        // before any note, type is 0 and placeId is empty.
        AdInfo info = new AdInfo();
        info.mType = mNotedAd.mType;
        info.mPlaceId = mNotedAd.mPlaceId;
        info.mStatus = AdInfo.STATUS_CLOSE;
        JavaToJsService.getInstance().AdStatusListen(info);
    }

    /**
     * An impression goes to analytics, to every module as ad revenue, and to the game.
     */
    public void onAdImpression(AdInfo info) {
        // Analytics gets the original AdInfo, while other modules get an AdRevenueData copy of its
        // fields with the currency fixed to USD.
        NFNotification.PushData("Firebase_onEvent", "LogEvent_AdInfo", info);
        AdRevenueData revenue = new AdRevenueData();
        revenue.adPlatform = info.mAdPlatform;
        revenue.currency = "USD";
        revenue.revenue = info.mRevenue;
        revenue.adUnitId = info.adUnitId;
        revenue.networkName = info.adSourceName;
        revenue.adType = info.mFormat;
        revenue.adPlacementName = info.mPlaceId;
        PlatformManager.getLibManager().sendEvent(revenue);
        JavaToJsService.getInstance().AdStatusListen(info);
    }

    public void onAdReward(AdInfo info) {
        // The activity must be a Cocos2dxActivity; any other kind makes this cast throw
        // ClassCastException.
        PushJniService.OnVideoAdRewardTest((Cocos2dxActivity) mActivity, info);
    }

    public void showLoadingView() {
        // Posted to the UI thread, so this may be called from any thread while mLoadingView is
        // only touched there.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Made once on first use and reused across later show and hide calls.
                if (mLoadingView == null) {
                    mLoadingView = new ProgressBar(mActivity);
                }
                // A view that is still attached is not added again, so repeated show calls leave a
                // single spinner centered over the content.
                if (mLoadingView.getParent() == null) {
                    mActivity.addContentView(mLoadingView, new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                }
            }
        });
    }

    public void hideLoadingView() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Detaches the view but keeps it for the next show; hiding when nothing is shown
                // does nothing.
                if (mLoadingView != null && mLoadingView.getParent() != null) {
                    ((ViewGroup) mLoadingView.getParent()).removeView(mLoadingView);
                }
            }
        });
    }
}
