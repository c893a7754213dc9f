package h5;

import android.content.Context;

/**
 * Reads the signals the ads SDK needs.
 */
public interface c_2 {
  /**
   * Initializes the SDK.
   */
  void a(Context context, boolean testMode, b_2 initializationListener);

  /**
   * Reads the signals of an ad unit with its query info.
   */
  void b(Context context, String adUnitId, g5.d_2 queryInfoMetadata, b_2 initializationListener);
}
