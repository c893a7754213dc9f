/*
 * Adapter that starts the Singular SDK from config values and forwards ad revenue events to it.
 * startSdk creates and registers the singleton, then runs Init. onEvent filters incoming EventData
 * down to "AdRevenue" and converts it through a pooled AdRevenueBuilder. Plain string events go
 * straight to Singular.event.
 */
package com.nf.singular;

import android.annotation.SuppressLint;
import android.app.Activity;

import utils.BuildFlags;
import utils.Logger;
import utils.StringUtil;

import com.nf.ad.data.AdRevenueData;
import com.singular.sdk.Singular;
import com.singular.sdk.SingularConfig;

import data.EventData;

import com.nf.adapter.BaseAdapter;

import java.util.Objects;

import platform.PlatformManager;

import revenue.AdRevenueBuilder;

public class SingularMgr extends BaseAdapter {
    @SuppressLint("StaticFieldLeak")
    private static SingularMgr sInstance;

    public SingularMgr() {
        LogVersionName("nf_singular_lib", "com.nf.singular.BuildConfig");
    }

    /**
     * The library manager registration under "nf_singular_lib" happens only on first creation.
     */
    protected static SingularMgr getInstance() {
        if (null == sInstance) {
            sInstance = new SingularMgr();
            PlatformManager.getLibManager().register("nf_singular_lib", sInstance);
        }
        return sInstance;
    }

    @Override
    public void Init(Activity activity) {
        mActivity = activity;
        String sdk_key = PlatformManager.getConfig().getString("lib_singular_key");
        String sdk_secret = PlatformManager.getConfig().getString("lib_singular_secret");
        // With either config value empty, Init returns before Singular.init, leaving the SDK
        // uninitialized while the adapter stays registered.
        if (StringUtil.isEmpty(sdk_key) || StringUtil.isEmpty(sdk_secret)) {
            Logger.warn("nf_singular_lib", "sdk_key or sdk_secret is null");
            return;
        }
        final SingularConfig singularConfig = new SingularConfig(sdk_key, sdk_secret);
        singularConfig.withGlobalProperty("app_version", BuildFlags.getVersionName(), true);
        // OAID collection is turned on only when the config int is exactly 1; any other value,
        // including 0, leaves it off.
        if (1 == PlatformManager.getConfig().getInt("lib_singular_OAID")) singularConfig.withOAIDCollection();
        Singular.init(mActivity, singularConfig);
    }

    @Override
    public void onEvent(EventData data) {
        // Only events whose type is "AdRevenue" are handled, and they are cast to AdRevenueData,
        // so senders of that type must use that subclass.
        if (null != data && Objects.equals(data.eventType, "AdRevenue")) {
            reportAdRevenue((AdRevenueData) data);
        }
    }

    @Override
    public void logEvent(String param) {
        Singular.event(param);
    }

    /**
     * Optional fields are set only when non-empty, while the platform, currency, revenue and
     * network name are always passed. build is called again for the debug log. Recycle runs last
     * because the builder is pooled and must not be touched after reporting.
     */
    public void reportAdRevenue(AdRevenueData data) {
        AdRevenueBuilder builder = AdRevenueBuilder.obtain();
        builder.setRevenue(data.adPlatform, data.currency, data.revenue);
        if (!StringUtil.isEmpty(data.adUnitId)) builder.setAdUnitId(data.adUnitId);
        if (!StringUtil.isEmpty(data.adGroupId)) builder.setAdGroupId(data.adGroupId);
        builder.setNetworkName(data.networkName);
        if (!StringUtil.isEmpty(data.adType)) builder.setAdType(data.adType);
        if (!StringUtil.isEmpty(data.impressionId)) builder.setImpressionId(data.impressionId);
        if (!StringUtil.isEmpty(data.adPlacementName)) builder.setAdPlacementName(data.adPlacementName);

        if (Logger.isDebug()) {
            Logger.info("nf_singular_lib", builder.build().toString());
        }
        Singular.adRevenue(builder.build());
        builder.Recycle();
    }

    public static void startSdk(Activity activity) {
        getInstance().Init(activity);
    }
}
