package com.unity3d.scar.adapter.common;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

public interface f_2 {
  void a(
      Context context, boolean testMode, h5.b_2 initializationListener);

  void b(Context context, String adUnitId, g5.d_2 queryInfoMetadata,
      h5.b_2 initializationListener);

  /**
   * The implementation in k_2 looks the ad up by the third argument, not the second.
   */
  void d(Activity activity, String placement, String adString);

  void e(
      Context context, g5.c_2 adRequest, h_2 adShowListener);

  void f(
      Context context, g5.c_2 adRequest, i_2 adRewardListener);

  void c(Context context, RelativeLayout bannerContainer, g5.c_2 adRequestInfo,
      int width, int height, g_2 adLoadListener);
}
