/*
 * Base class for one ad slot: it holds the slot's load, show and cooldown state and offers empty
 * hooks for subclasses to override. TryLoadAd schedules a delayed "Load" message through the
 * shared AdBase under mMapKey, with backoff, and mIsLoading blocks a second request until
 * OnAdLoaded or OnAdLoadFailed clears it. The show callbacks branch on mType to set the ad
 * manager's showing flag, the loading view and mAdStatus. Cooldown and new-user checks compare
 * configured seconds against wall-clock time, and the new-user flag is shared by every instance.
 */
package com.nf.ad;

import android.app.Activity;
import android.view.MenuItem;

import utils.Logger;
import util.SpUtil;
import utils.StringUtil;
import util.TimeUtil;

import com.nf.model.NFParamAd;

import config.ConfigUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import platform.PlatformManager;

public class AdInterface {

    public int mType;
    /**
     * List of loaded config ids used as a set: addCacheCount skips ids already present and creates
     * the list on first use.
     */
    protected ArrayList<Object> mCacheAd = null;

    protected String mAdUnitId;
    protected AdCallback mCallBack = null;
    protected String mPlaceId = "";
    protected long mBaseRefreshTime = 10000L;
    protected boolean mIsLoaded = false;
    protected boolean mIsLoading = false;
    protected int mAdStatus = 0;
    protected AdBase adBase;

    /**
     * Index passed to GetAdObjectByIdx in TryLoadAd to find this slot's config; changed through
     * SetIdx.
     */
    protected int mIdx = 1;
    protected long mShowTime;
    public NFParamAd mParamAd;
    protected Activity mActivity = null;
    protected boolean mIsInit = false;
    public int AutoInit;
    protected String mMapKey;

    public AdInterface() {
    }

    public void CheckStatus() {
    }

    /**
     * Returns true while status 2 is recent. Once at least 15000 ms have passed since mShowTime,
     * it resets the status to 0 and returns false, so a show that never reported back stops
     * blocking new shows.
     */
    protected boolean CheckShowEdStatus() {
        if (mAdStatus == 2) {
            Logger.warn(GetAdBase().mTagName, Logger.adTypeName(mType), " can not show interstitial(showing)");
            long wsh = TimeUtil.elapsedMillis(mShowTime);
            if (wsh >= 15 * 1000L) {
                mAdStatus = 0;
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Looks up the shared AdBase lazily and caches it in adBase, so later calls skip the lookup.
     */
    protected AdBase GetAdBase() {
        if (adBase == null) {
            adBase = PlatformManager.getLibManager().getAdBase("nf_ad_lib");
        }
        return adBase;
    }

    public String PlaceId() {
        return mPlaceId;
    }

    protected int mRetryAttempt = 0;

    /**
     * The argument -1 means load now with no backoff, 0 means use mBaseRefreshTime, and any other
     * value is the delay in ms. Example: argument 0, no config RefreshTime, mRetryAttempt 2 gives
     * 10000 + 4000 = 14000 ms. With config RefreshTime 30 it gives 30000 + 4000 = 34000 ms.
     */
    protected void TryLoadAd(long reTryTime) {
        // Only one scheduled load at a time; the flag is cleared by the load callbacks or by the
        // catch block below.
        if (mIsLoading) {
            return;
        }
        try {
            long refreshTime = reTryTime;
            if (refreshTime == -1) {
                refreshTime = 0;
            } else if (refreshTime == 0) {
                refreshTime = mBaseRefreshTime;
            }
            if (reTryTime != -1) {
                // exponential backoff: 2^attempt seconds, capped at 2^6
                long retryDelay = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, mRetryAttempt)));

                AdObject adObject = PlatformManager.getAdManager().GetAdObjectByIdx(mType, mIdx);
                // A non-zero config RefreshTime, in seconds, replaces the base delay but not the
                // backoff added next.
                if (adObject != null && adObject.mAdConfigData != null && adObject.mAdConfigData.RefreshTime != 0) {
                    refreshTime = adObject.mAdConfigData.RefreshTime * 1000L;
                }
                refreshTime = refreshTime + retryDelay;
            }
            // The counter also rises for -1 calls. The eleventh call without a successful load
            // resets it to 0 and schedules nothing.
            mRetryAttempt++;
            int mMaxRetry = 10;

            if (mRetryAttempt > mMaxRetry) {
                Logger.warn(GetAdBase().mTagName, Logger.adTypeName(mType), " TryLoadAd()=>超过10次就不在重新load");
                mRetryAttempt = 0;
                return;
            }
            mIsLoading = true;

            Logger.info(GetAdBase().mTagName, Logger.adTypeName(mType), " TryLoadAd, refreshTime : ", Logger.longToString(refreshTime), ", mRetryAttempt : ", Logger.intToString(mRetryAttempt));
            if (GetAdBase() != null) {
                GetAdBase().SendMessageDelayed(mMapKey, "Load", mType, refreshTime);
            }
        } catch (Exception e) {
            mIsLoading = false;
            Logger.error("nf_ad_lib", "TryLoadAd()=> " + e.getMessage());
        }
    }

    public void OnReloadAd() {

    }

    protected void OnAdLoadFailed() {
        // AutoInit 2 treats a failed load as a failed show, so the loading view is hidden and the
        // status is reset.
        mIsLoading = false;
        if (AutoInit == 2) {
            OnAdShowFailed();
        }
    }

    /**
     * A successful load restarts the backoff, so the next TryLoadAd starts again at 2^0 seconds.
     */
    protected void OnAdLoaded() {
        mIsLoaded = true;
        mRetryAttempt = 0;
        mIsLoading = false;
    }

    protected void OnAdShowFailed() {
        // Only types 4 and 12 use the loading view, so only they reset status and hide it here.
        if (mType == 4 || mType == 12) {
            mAdStatus = 0;
            HideLoadingView();
        }
    }

    protected void OnAdShowingBefore() {
        if (mType == 4 || mType == 12) {
            ShowLoadingView();
        }
    }

    protected void OnAdShowing() {
        // For these types the ad manager's showing flag is set here and cleared again in
        // OnSdkClose or OnSdkImpressionFailed.
        if (mType == 7 || mType == 3 || mType == 14 || mType == 4 || mType == 12) {
            PlatformManager.getAdManager().setAdShowing(true);
        }
    }

    public boolean loadedAd(int placeId) {
        return false;
    }

    protected void showAd() {
    }

    public boolean isSetCallBack() {
        return mCallBack != null;
    }

    public void showAd(String placeId) {

    }

    @Deprecated
    public void showAd(String placeId, int placeId1, int mediaId) {
    }

    public void showAd(AdParam param) {
        showAd(param.mCpPlaceId);
    }

    public void loadAd() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    protected void OnSdkImpression() {
        if (mType == 4 || mType == 12) {
            HideLoadingView();
        }
    }

    protected void OnSdkImpressionFailed() {
        // Types 3 and 14 also record the end of an interstitial; both groups move to status 3.
        if (mType == 3 || mType == 14) {
            PlatformManager.getAdManager().recordInterstitialEnd(1);
            PlatformManager.getAdManager().setAdShowing(false);
            mAdStatus = 3;

        } else if (mType == 4 || mType == 12) {
            PlatformManager.getAdManager().setAdShowing(false);
            mAdStatus = 3;
            HideLoadingView();
        }
    }

    protected void OnSdkClose() {
        // All five types clear the showing flag. Types 3, 14, 4 and 12 also set status 3 and
        // notify the ad manager of the close.
        if (mType == 7 || mType == 3 || mType == 14 || mType == 4 || mType == 12) {
            PlatformManager.getAdManager().setAdShowing(false);
            if (mType == 3 || mType == 14 || mType == 4 || mType == 12) {
                if (mType == 3 || mType == 14) {
                    PlatformManager.getAdManager().recordInterstitialEnd(1);
                }
                mAdStatus = 3;
                PlatformManager.getAdManager().NoteAdData(mType, mPlaceId);
                PlatformManager.getAdManager().onAdClosed();
            }
        }
    }

    public void setAdStatus(int value) {
        mAdStatus = value;
    }

    public void initAd() {
    }

    public void initAd(Activity activity, String customValue) {

    }

    public boolean isReady() {
        return isReady(1, "");
    }

    public boolean isReady(int type, String placeId) {
        return false;
    }

    /**
     * Chooses the unit id once and keeps it while it stays non-empty. On a low-end device a
     * non-empty LowValue replaces Value, for example Value "a" with LowValue "b" gives "b".
     */
    public String GetAdUnitId() {
        if (StringUtil.isEmpty(mAdUnitId)) {
            mAdUnitId = mParamAd.Value;
            if (GetAdBase().GetIsLowEndDevice() && !StringUtil.isEmpty(mParamAd.LowValue)) {
                mAdUnitId = mParamAd.LowValue;
            }
        }
        return mAdUnitId;
    }

    public boolean isReady2() {
        return false;
    }

    public void closeAd() {
    }

    public void closeAd(int type) {
    }

    public void HideLoadingView() {
        // Only AutoInit modes 2 and 3 control the shared loading view; other modes ignore both
        // calls.
        if ((AutoInit == 2 || AutoInit == 3)) {
            PlatformManager.getAdManager().hideLoadingView();
        }
    }

    public void ShowLoadingView() {
        if ((AutoInit == 2 || AutoInit == 3)) {
            PlatformManager.getAdManager().showLoadingView();
        }
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    public void SetIdx(int tryTime) {
        mIdx = tryTime;
    }
    /**
     * Static, so every slot shares it; once it becomes false it stays false in this process.
     */
    protected static boolean isNewUser = true;
    protected long int_cd_time;
    protected boolean isCdReady;

    /**
     * Returns true once int_cd_double seconds have passed since the last updateCd. Example: 30
     * means more than 30000 ms. Once true, it stays true without re-reading the config until
     * updateCd clears it. int_cd_time starts at 0, so a slot that was never shown is compared
     * against the epoch. skipAdLimit bypasses the check.
     */
    protected boolean checkCd() {
        if (PlatformManager.getAdManager().skipAdLimit) {
            return true;
        }
        if (!isCdReady) {
            long cur_tt = System.currentTimeMillis();
            double int_cd_double = ConfigUtil.getDouble("int_cd_double");
            if (cur_tt - int_cd_time > int_cd_double * 1000) {
                isCdReady = true;
            }
        }
        return isCdReady;

    }

    /**
     * Compares the stored first_open_time with new_user_int_double seconds. skipAdLimit forces
     * false, so the user is treated as not new.
     */
    protected boolean checkNewUser() {
        if (PlatformManager.getAdManager().skipAdLimit) {
            return false;
        }
        // once the user is no longer new, the check is skipped
        if (isNewUser) {
            double new_user_int_double = ConfigUtil.getDouble("new_user_int_double");

            long nowMs = System.currentTimeMillis();

            long oldMs = SpUtil.getLong("first_open_time");

            if (nowMs - oldMs > new_user_int_double * 1000) {
                isNewUser = false;
            }
        }
        return isNewUser;
    }

    public boolean IsInit() {
        return mIsInit;
    }

    /**
     * Only this constructor sets mParamAd, which GetAdUnitId and GetParamValueId read.
     */
    public AdInterface(Activity activity, NFParamAd nfParamAd, int type) {
        mActivity = activity;
        mParamAd = nfParamAd;
        mType = type;
    }

    public AdInterface(Activity activity, String lua_placeId) {
        mActivity = activity;
    }

    public AdInterface(Activity activity, String lua_placeId, int type) {
        mActivity = activity;
        mType = type;
    }

    /**
     * mMapKey is the key TryLoadAd sends with its delayed Load message; the other constructors
     * leave it for SetMapKey.
     */
    public AdInterface(Activity activity, String lua_placeId, int type, String mapKey) {
        mActivity = activity;
        mType = type;
        mMapKey = mapKey;
    }

    protected void Reset() {

    }

    public String GetParamValueId() {
        return mParamAd.Value;
    }

    /**
     * Removing an id that is absent, or removing before anything was cached, does nothing.
     */
    protected void removeCacheCount(String config_id) {
        if (mLoadedCache == null) {
            return;
        }
        if (mLoadedCache.contains(config_id)) {
            mLoadedCache.remove(config_id);
        }
    }

    protected List<String> mLoadedCache;

    protected int getCacheCount() {
        if (mLoadedCache == null) {
            return 0;
        }
        return mLoadedCache.size();
    }

    protected void addCacheCount(String config_id) {
        if (mLoadedCache == null) {
            mLoadedCache = new ArrayList<String>();
        }
        if (!mLoadedCache.contains(config_id)) {
            mLoadedCache.add(config_id);
        }
    }


    /**
     * Starts a new cooldown, so checkCd returns false until the configured time has passed again.
     */
    protected void updateCd() {
        int_cd_time = System.currentTimeMillis();
        isCdReady = false;
    }

    public String GetPlaceId() {
        return mPlaceId;
    }

    public void SetMapKey(String key) {
        mMapKey = key;
    }

    public void setCallBack(AdCallback adCallback) {
        mCallBack = adCallback;
    }
}
