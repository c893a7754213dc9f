package g5;

import android.app.Activity;

/**
 * A loaded ad.
 */
public interface a_2 {
  /**
   * Shows the ad in the activity.
   */
  void a(Activity activity);
}
