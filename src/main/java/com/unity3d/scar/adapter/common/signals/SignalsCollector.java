package com.unity3d.scar.adapter.common.signals;

import android.content.Context;

import com.unity3d.scar.adapter.common.scarads.QueryInfoMetadata;

/**
 * Reads the signals the ads SDK needs.
 */
public interface SignalsCollector {
  /**
   * Initializes the SDK.
   */
  void initialize(Context context, boolean testMode, InitializationListener initializationListener);

  /**
   * Reads the signals of an ad unit with its query info.
   */
  void collectSignal(Context context, String adUnitId, QueryInfoMetadata queryInfoMetadata, InitializationListener initializationListener);
}
