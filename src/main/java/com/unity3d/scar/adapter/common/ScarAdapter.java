/*
 * Declares the ad adapter contract: initialize and collectSignal set up the ads SDK and read
 * signals, three load methods fetch an interstitial, rewarded or banner ad for an ad request, and
 * show displays one that is already loaded.
 */
package com.unity3d.scar.adapter.common;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

import com.unity3d.scar.adapter.common.scarads.QueryInfoMetadata;
import com.unity3d.scar.adapter.common.scarads.ScarAdMetadata;
import com.unity3d.scar.adapter.common.signals.InitializationListener;

public interface ScarAdapter {
  /**
   * ScarAdapterBase passes both this call and collectSignal straight to its signalsCollector.
   */
  void initialize(
      Context context, boolean testMode, InitializationListener initializationListener);

  void collectSignal(Context context, String adUnitId, QueryInfoMetadata queryInfoMetadata,
      InitializationListener initializationListener);

  /**
   * The implementation in ScarAdapterBase looks the ad up by the third argument, not the second.
   */
  void show(Activity activity, String placement, String adString);

  void loadInterstitialAd(
      Context context, ScarAdMetadata adRequest, AdShowListener adShowListener);

  void loadRewardedAd(
      Context context, ScarAdMetadata adRequest, AdRewardListener adRewardListener);

  void loadBannerAd(Context context, RelativeLayout bannerContainer, ScarAdMetadata adRequestInfo,
      int width, int height, AdLoadListener adLoadListener);
}
