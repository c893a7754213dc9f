package com.unity3d.scar.adapter.common;

import android.app.Activity;
import android.content.Context;

import com.unity3d.scar.adapter.common.scarads.QueryInfoMetadata;
import com.unity3d.scar.adapter.common.scarads.ScarAd;
import com.unity3d.scar.adapter.common.signals.InitializationListener;
import com.unity3d.scar.adapter.common.signals.SignalsCollector;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ScarAdapterBase implements ScarAdapter {

  protected SignalsCollector signalsCollector;
  /**
   * ConcurrentHashMap rejects null keys, so a null placement throws on lookup.
   */
  protected Map<String, ScarAd> placementAds = new ConcurrentHashMap<String, ScarAd>();
  protected ScarAd currentAd;

  protected AdsErrorHandler<AdsError> adsErrorHandler;

  public ScarAdapterBase(AdsErrorHandler<AdsError> errorCallback) {
    this.adsErrorHandler = errorCallback;
  }

  @Override
  public void show(final Activity activity, String adUnit, String placement) {
    // On a miss the error callback gets NO_AD_ERROR and nothing is shown.
    ScarAd ad = placementAds.get(placement);
    if (ad == null) {
      adsErrorHandler.handleError(
          GMAAdsError.noAdError(
              placement, adUnit, "Could not find ad for placement '" + placement + "'."));
      return;
    }
    currentAd = ad;
    // The Runnable reads the field currentAd when it runs, not the local ad. A second call before it
    // runs shows the newer ad twice.
    Utils.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        currentAd.show(activity);
      }
    });
  }

  @Override
  public void initialize(Context context, boolean testMode,
                         InitializationListener initializationListener) {
    // signalsCollector is never assigned in this class, so a subclass must set it before
    // initialize or collectSignal is called.
    signalsCollector.initialize(context, testMode, initializationListener);
  }

  @Override
  public void collectSignal(Context context, String adUnitId, QueryInfoMetadata queryInfoMetadata,
                            InitializationListener initializationListener) {
    signalsCollector.collectSignal(context, adUnitId, queryInfoMetadata, initializationListener);
  }
}
