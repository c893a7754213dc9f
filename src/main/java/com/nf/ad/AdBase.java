package com.nf.ad;

import android.os.Handler;
import android.os.Looper;

import utils.DeviceUtils;
import utils.Logger;

import com.nf.adapter.BaseAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The ad network module, registered as "nf_ad_lib". It owns the ad units by map key and runs
 * their delayed loads.
 */
public abstract class AdBase extends BaseAdapter {
    public String mTagName = "nf_ad_lib";
    protected final Map<String, AdInterface> mAdUnits = new LinkedHashMap<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public void AddAdUnit(String mapKey, AdInterface unit) {
        unit.SetMapKey(mapKey);
        // The unit's loads run before this module is registered, so it is given its module here.
        unit.adBase = this;
        mAdUnits.put(mapKey, unit);
    }

    public List<AdInterface> GetAdUnits(int type) {
        List<AdInterface> units = new ArrayList<>();
        for (AdInterface unit : mAdUnits.values()) {
            if (unit.mType == type) units.add(unit);
        }
        return units;
    }

    /**
     * After the delay, a "Load" message calls that unit's loadAd.
     */
    public void SendMessageDelayed(final String mapKey, final String message, final int type, long delayMillis) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AdInterface unit = mAdUnits.get(mapKey);
                if (unit == null) {
                    Logger.warn(mTagName, "no ad unit ", mapKey, " for ", message);
                } else if (message.equals("Load")) {
                    unit.loadAd();
                }
            }
        }, delayMillis);
    }

    /**
     * Loads the units of the type that are neither loaded nor loading.
     */
    public void onLoadAd(int type) {
        for (AdInterface unit : GetAdUnits(type)) {
            if (!unit.mIsLoaded && !unit.mIsLoading) unit.loadAd();
        }
    }

    public boolean GetIsLowEndDevice() {
        return DeviceUtils.getDeviceLevel(mActivity) == DeviceUtils.DEVICE_LEVEL_LOW;
    }

    public abstract void showAd(int type, String scene);

    public abstract void closeAd(int type);

    public abstract boolean checkAD(int type, String info);

    public abstract void ShowAdInspector();
}
