package com.unity3d.scar.adapter.common;

import android.app.Activity;
import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class k_2 implements f_2 {

  protected h5.c_2 a;
  /**
   * ConcurrentHashMap rejects null keys, so a null placement throws on lookup.
   */
  protected Map<String, g5.a_2> b = new ConcurrentHashMap<String, g5.a_2>();
  protected g5.a_2 c;

  protected d_2<m_2> d;

  public k_2(d_2<m_2> errorCallback) {
    this.d = errorCallback;
  }

  @Override
  public void d(final Activity activity, String adUnit, String placement) {
    // On a miss the error callback gets NO_AD_ERROR and nothing is shown.
    g5.a_2 ad = b.get(placement);
    if (ad == null) {
      d.handleError(
          b_2.f(
              placement, adUnit, "Could not find ad for placement '" + placement + "'."));
      return;
    }
    c = ad;
    // The Runnable reads the field c when it runs, not the local ad. A second call before it runs
    // shows the newer ad twice.
    l_2.a(new Runnable() {
      @Override
      public void run() {
        c.a(activity);
      }
    });
  }

  @Override
  public void a(Context context, boolean testMode,
                h5.b_2 initializationListener) {
    // Field a is never assigned in this class, so a subclass must set it before a or b is called.
    a.a(context, testMode, initializationListener);
  }

  @Override
  public void b(Context context, String adUnitId, g5.d_2 queryInfoMetadata,
                h5.b_2 initializationListener) {
    a.b(context, adUnitId, queryInfoMetadata, initializationListener);
  }
}
