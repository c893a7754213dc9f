/*
 * Stand-in for one ad unit of the ad network (see AdNetworkLib). A unit with an empty unit id
 * fails to load, as a real request for it would. A shown full-screen ad stays until it is closed
 * or its display time ends; its revenue is its configured eCPM / 1000.
 */
package com.nf.adnetwork;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nf.ad.AdInfo;
import com.nf.ad.AdInterface;
import com.nf.ad.AdObject;

import platform.PlatformManager;

public class AdNetworkUnit extends AdInterface {
    public static final long DISPLAY_MILLIS = 5000L;

    private final double mEcpm;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mDisplayEnd = new Runnable() {
        @Override
        public void run() {
            finishShow();
        }
    };
    private boolean mPendingShow = false;
    private boolean mShowing = false;
    public int loadRequests = 0;

    public AdNetworkUnit(Activity activity, AdObject adObject) {
        super(activity, adObject.mAdConfigData, adObject.mType);
        mEcpm = adObject.mEcpm;
        SetIdx(adObject.mIdx);
        // Rewarded ads are shown on request: the loading view stays until the ad shows or fails.
        AutoInit = isRewarded() ? 2 : 0;
    }

    private boolean isRewarded() {
        return mType == 4 || mType == 12;
    }

    private boolean isFullScreen() {
        return mType == 3 || mType == 14 || mType == 4 || mType == 12 || mType == 7;
    }

    @Override
    public void initAd() {
        mIsInit = true;
        TryLoadAd(-1);
    }

    @Override
    public void loadAd() {
        loadRequests++;
        Log.i(GetAdBase().mTagName, "loadAd " + mMapKey + " unit=" + GetAdUnitId());
        if (GetAdUnitId() == null || GetAdUnitId().isEmpty()) {
            OnAdLoadFailed();
            mPendingShow = false;
            TryLoadAd(0);
            return;
        }
        OnAdLoaded();
        addCacheCount(GetAdUnitId());
        if (mPendingShow) {
            mPendingShow = false;
            showAd(mPlaceId);
        }
    }

    /**
     * Interstitials also wait for the cool-down and for the user to be past the new-user time.
     */
    @Override
    public boolean isReady(int type, String placeId) {
        if (!mIsLoaded || mShowing) return false;
        if (mType == 3 || mType == 14) {
            return !CheckShowEdStatus() && checkCd() && !checkNewUser();
        }
        return true;
    }

    @Override
    public void showAd(String placeId) {
        mPlaceId = placeId;
        if (CheckShowEdStatus()) return;
        if (!mIsLoaded) {
            if (AutoInit == 2) {
                mPendingShow = true;
                OnAdShowingBefore();
                if (!mIsLoading) loadAd();
            }
            return;
        }
        if (!isRewarded()) OnAdShowingBefore();
        mIsLoaded = false;
        removeCacheCount(GetAdUnitId());
        mAdStatus = 2;
        mShowTime = System.currentTimeMillis();
        mShowing = true;
        OnAdShowing();
        OnSdkImpression();

        AdInfo info = new AdInfo();
        info.mType = mType;
        info.mStatus = AdInfo.STATUS_SHOW;
        info.mPlaceId = placeId;
        info.mRevenue = mEcpm / 1000D;
        info.mAdPlatform = "standin";
        info.adSourceName = "standin";
        info.mFormat = isRewarded() ? "REWARDED" : (mType == 3 || mType == 14) ? "INTER" : mType == 7 ? "APPOPEN" : "BANNER";
        info.adUnitId = GetAdUnitId();
        PlatformManager.getAdManager().onAdImpression(info);
        if (isFullScreen()) mHandler.postDelayed(mDisplayEnd, DISPLAY_MILLIS);
    }

    @Override
    public void closeAd() {
        if (mShowing) finishShow();
    }

    /**
     * A rewarded ad watched to its end (or closed) earns its reward before it closes. The show of
     * any type ends here, so the unit may show again once it has loaded.
     */
    private void finishShow() {
        mHandler.removeCallbacks(mDisplayEnd);
        if (!mShowing) return;
        mShowing = false;
        if (isRewarded()) {
            AdInfo info = new AdInfo();
            info.mType = mType;
            info.mStatus = AdInfo.STATUS_REWARD;
            info.mPlaceId = mPlaceId;
            info.adUnitId = GetAdUnitId();
            PlatformManager.getAdManager().onAdReward(info);
        }
        if (mType == 3 || mType == 14) updateCd();
        mAdStatus = 3;
        OnSdkClose();
        TryLoadAd(-1);
    }
}
