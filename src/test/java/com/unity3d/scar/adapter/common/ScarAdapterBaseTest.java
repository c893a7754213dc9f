/*
 * Tests ScarAdapterBase through an anonymous subclass with empty load methods. Both its
 * constructor callback and its signals collector append to the got list. show is checked for a
 * known and for an unknown placement key. initialize and collectSignal are checked for passing
 * their arguments on unchanged to the collector.
 */
package com.unity3d.scar.adapter.common;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;
import com.unity3d.scar.adapter.common.scarads.QueryInfoMetadata;
import com.unity3d.scar.adapter.common.scarads.ScarAdMetadata;
import com.unity3d.scar.adapter.common.signals.InitializationListener;
import com.unity3d.scar.adapter.common.signals.SignalsCollector;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ScarAdapterBaseTest {
  /**
   * Everything that the fakes and the adapter's callback receive is appended here in call order,
   * so each test compares this one list.
   */
  private final List<Object> got = new ArrayList<>();
  private final InitializationListener listener = new InitializationListener() { };
  private final ScarAdapterBase adapter = new ScarAdapterBase(got::add) {
    {
      // The instance initializer runs after the base constructor, so this recorder replaces
      // whatever signalsCollector the base set.
      signalsCollector = new SignalsCollector() {
        @Override
        public void initialize(Context context, boolean testMode, InitializationListener l) {
          got.addAll(Arrays.asList(testMode, l));
        }

        @Override
        public void collectSignal(Context context, String adUnitId, QueryInfoMetadata query, InitializationListener l) {
          got.addAll(Arrays.asList(adUnitId, query, l));
        }
      };
    }

    @Override
    public void loadInterstitialAd(Context context, ScarAdMetadata request, AdShowListener l) {
    }

    @Override
    public void loadRewardedAd(Context context, ScarAdMetadata request, AdRewardListener l) {
    }

    @Override
    public void loadBannerAd(Context context, RelativeLayout container, ScarAdMetadata request, int w, int h, AdLoadListener l) {
    }
  };

  @Test
  public void showShowsTheAdOfThePlacementOnTheUiThread() {
    Activity activity = Robolectric.buildActivity(Activity.class).get();
    // got::add serves as the placement's ad, so showing it records the activity it is shown on.
    adapter.placementAds.put("p", got::add);
    adapter.show(activity, "u", "p");
    // Nothing is recorded until the main looper runs, so show posts the call to the UI thread
    // rather than making it directly.
    assertTrue(got.isEmpty());
    ShadowLooper.idleMainLooper();
    assertEquals(Arrays.asList(activity), got);
  }

  @Test
  public void showReportsNoAdErrorForAnUnknownPlacement() {
    // A null activity is enough here: with no ad under p nothing is shown, and the adapter passes
    // a NO_AD_ERROR to its callback.
    adapter.show(null, "u", "p");
    assertEquals(AdsErrorCode.NO_AD_ERROR, ((AdsError) got.get(0)).getCode());
  }

  @Test
  public void initializeHandsOnToTheSignalsCollector() {
    adapter.initialize(null, true, listener);
    assertEquals(Arrays.asList(true, listener), got);
  }

  @Test
  public void collectSignalHandsOnToTheSignalsCollector() {
    QueryInfoMetadata query = new QueryInfoMetadata() { };
    adapter.collectSignal(null, "u", query, listener);
    assertEquals(Arrays.asList("u", query, listener), got);
  }
}
