package com.unity3d.scar.adapter.common.scarads;

import android.app.Activity;

/**
 * A loaded ad.
 */
public interface ScarAd {
  /**
   * Shows the ad in the activity.
   */
  void show(Activity activity);
}
