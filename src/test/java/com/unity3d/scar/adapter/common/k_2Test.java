package com.unity3d.scar.adapter.common;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class k_2Test {
  private final List<Object> got = new ArrayList<>();
  private final h5.b_2 listener = new h5.b_2() { };
  private final k_2 adapter = new k_2(got::add) {
    {
      a = new h5.c_2() {
        @Override
        public void a(Context context, boolean testMode, h5.b_2 l) {
          got.addAll(Arrays.asList(testMode, l));
        }

        @Override
        public void b(Context context, String adUnitId, g5.d_2 query, h5.b_2 l) {
          got.addAll(Arrays.asList(adUnitId, query, l));
        }
      };
    }

    @Override
    public void e(Context context, g5.c_2 request, h_2 l) {
    }

    @Override
    public void f(Context context, g5.c_2 request, i_2 l) {
    }

    @Override
    public void c(Context context, RelativeLayout container, g5.c_2 request, int w, int h, g_2 l) {
    }
  };

  @Test
  public void dShowsTheAdOfThePlacementOnTheUiThread() {
    Activity activity = Robolectric.buildActivity(Activity.class).get();
    adapter.b.put("p", got::add);
    adapter.d(activity, "u", "p");
    assertTrue(got.isEmpty());
    ShadowLooper.idleMainLooper();
    assertEquals(Arrays.asList(activity), got);
  }

  @Test
  public void dReportsNoAdErrorForAnUnknownPlacement() {
    adapter.d(null, "u", "p");
    assertEquals(c_2.NO_AD_ERROR, ((m_2) got.get(0)).getCode());
  }

  @Test
  public void aHandsOnToTheSignalsReader() {
    adapter.a(null, true, listener);
    assertEquals(Arrays.asList(true, listener), got);
  }

  @Test
  public void bHandsOnToTheSignalsReader() {
    g5.d_2 query = new g5.d_2() { };
    adapter.b(null, "u", query, listener);
    assertEquals(Arrays.asList("u", query, listener), got);
  }
}
