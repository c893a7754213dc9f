/*
 * Static entry points that reach the pay and ad libraries held by PlatformManager, store splash-ad
 * flags in Prefs, and report connectivity. Init, called from BaseAppActivity.onCreate, stores the
 * activity in shared static state. MoreGame, GetNetwork and GetChannel depend on that state, so
 * Init must run before them. getInstance lazily creates the single instance.
 */
package org.cocos2dx.javascript.service;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import utils.BuildFlags;
import utils.Prefs;

import com.nf.ad.AdBase;
import com.nf.jni.SdkDelegateHolder;
import com.nf.notification.NFNotification;

import platform.PlatformManager;

import org.cocos2dx.javascript.base.BaseAppActivity;

import pay.PayPlatform;

public class JniService extends SdkDelegateHolder {
	/**
	 * Static, so the last activity passed to Init replaces any earlier one.
	 */
	private static BaseAppActivity mActivity = null;
	/**
	 * Fetched from mActivity on the first GetNetwork call and cached after that.
	 */
	private static ConnectivityManager connectivityManager = null;
	private static JniService instance;

	@Override
	public void InitSdk(int tInitPlatform) {
		// tInitPlatform is ignored. Before Init this call does nothing.
		if (mActivity != null) mActivity.InitSdk();
	}

	public void Init(BaseAppActivity activity) {
		mActivity = activity;
		// When reached through getInstance().Init, as BaseAppActivity does, instance is already
		// set here.
		setDelegate(JniService.instance, activity);
	}

	public static void hideSplash() {
		PlatformManager.getInstance().closeSplashScreen();
	}

	public static String GetChannel() {
		// An empty string is returned until an activity has been registered.
		if (null != mActivity) {
			return BuildFlags.getChannel();
		} else {
			return "";
		}
	}

	public static void MoreGame() {
		System.out.println("callbreak MoreGame");
		NFNotification.PushData("HPMutual", "MoreGame");
		try {
			// The catch stops a call made before Init from throwing. The notification above is
			// pushed either way.
			mActivity.SetIsAdClose(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static String GetNetwork() {
		if (connectivityManager == null)
			connectivityManager = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivityManager.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when there is no active network, which leads to
		// "none".
		if (info != null && info.isConnected()) {
			return info.getTypeName();
		}
		return "none";
	}

	public static void SetSplashAdRemove(String isRemove) {
		try {
			// Only the exact string "1" stores true, and any other value stores false. A null
			// argument throws inside the try, so nothing is stored.
			Prefs.putBoolean("SplashIsRemoveAd", isRemove.equals("1"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void SetSplashAdRemoveTemp(String isRemove) {
		try {
			// Same rule as SetSplashAdRemove, but under a separate key.
			Prefs.putBoolean("SplashTempRemove", isRemove.equals("1"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void JniPay(int tId) {
		PayPlatform payPlatform = PlatformManager.getLibManager().getPayPlatform();
		// With no pay platform registered, the request is dropped silently.
		if (payPlatform != null) {
			payPlatform.pay(tId);
		}
	}

	public static void ShowAd(int tAdType, String tSceneName) {
		AdBase adBase = PlatformManager.getLibManager().getAdBase("nf_ad_lib");
		if (adBase != null) {
			Log.i("nf_transsion_lib", "showAd: :::" + tAdType + ">>>> ::" + tSceneName);
			adBase.showAd(tAdType, tSceneName);
		}
	}

	public static void CloseAd(int tAdType) {
		AdBase adBase = PlatformManager.getLibManager().getAdBase("nf_ad_lib");
		if (adBase != null) {
			adBase.closeAd(tAdType);
		}
	}

	public static boolean checkAD(String sceneNum, String info) {
		Log.i("CommonLib", "onCallBack: >>>" + info);
		AdBase adBase = PlatformManager.getLibManager().getAdBase("nf_ad_lib");
		if (adBase != null) {
			// sceneNum must parse as an integer, for example "3" becomes 3. Otherwise
			// NumberFormatException propagates to the caller.
			return adBase.checkAD(Integer.parseInt(sceneNum), info);
		}
		// False is also returned when the ad library is absent.
		return false;
	}


	public static void JniCheckSubs() {
		PayPlatform payPlatform = PlatformManager.getLibManager().getPayPlatform();
		if (payPlatform != null) {
			payPlatform.checkSubs();
		}
	}

	public static JniService getInstance() {
		// The instance is created on the first call and reused after that.
		if (null == JniService.instance) JniService.instance = new JniService();
		return JniService.instance;
	}
}
