/*
 * Stand-in for the ad network module ("nf_ad_lib"): the ad network is a service that can't be
 * reached here. It builds one unit per ad config entry, loads them at start and shows them
 * through AdInterface's own rules. Each call is recorded and logged.
 */
package com.nf.adnetwork;

import android.app.Activity;
import android.util.Log;

import com.nf.ad.AdBase;
import com.nf.ad.AdInterface;
import com.nf.ad.AdObject;

import java.util.ArrayList;
import java.util.List;

import platform.PlatformManager;

public class AdNetworkLib extends AdBase {
    private static AdNetworkLib sInstance;
    /** What the game asked of the network, in order. */
    public final List<String> calls = new ArrayList<>();

    public static AdNetworkLib getInstance() {
        if (sInstance == null) sInstance = new AdNetworkLib();
        return sInstance;
    }

    private void record(String call) {
        calls.add(call);
        Log.i(mTagName, call);
    }

    @Override
    public void Init(Activity activity) {
        mActivity = activity;
        mAdUnits.clear();
        for (AdObject adObject : PlatformManager.getAdManager().GetAdObjects()) {
            AdNetworkUnit unit = new AdNetworkUnit(activity, adObject);
            AddAdUnit(adObject.mType + "_" + adObject.mIdx, unit);
            unit.initAd();
        }
        record("Init units=" + mAdUnits.size());
    }

    private AdNetworkUnit unitOf(int type, boolean readyOnly) {
        AdNetworkUnit first = null;
        for (AdInterface unit : GetAdUnits(type)) {
            if (unit.isReady(type, "")) return (AdNetworkUnit) unit;
            if (first == null) first = (AdNetworkUnit) unit;
        }
        return readyOnly ? null : first;
    }

    @Override
    public void showAd(int type, String scene) {
        if (PlatformManager.getAdManager().isBlocked(type)) return;
        record("showAd " + type + " " + scene);
        // An interstitial shows only when isReady allows it; others go to their first unit.
        AdNetworkUnit unit = unitOf(type, type == 3 || type == 14);
        if (unit != null) unit.showAd(scene);
    }

    @Override
    public void closeAd(int type) {
        record("closeAd " + type);
        for (AdInterface unit : GetAdUnits(type)) unit.closeAd();
    }

    @Override
    public boolean checkAD(int type, String info) {
        if (PlatformManager.getAdManager().isBlocked(type)) return false;
        boolean ready = unitOf(type, true) != null;
        record("checkAD " + type + " " + info + " -> " + ready);
        return ready;
    }

    @Override
    public void ShowAdInspector() {
        record("ShowAdInspector");
    }
}
