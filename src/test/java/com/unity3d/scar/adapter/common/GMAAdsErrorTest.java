/*
 * Checks each GMAAdsError factory for its code, the GMA domain, its amendment, and a description
 * equal to the code's message format filled with given params. The shared request carries the
 * strings p and u, which the factories that take it put ahead of the reason.
 */
package com.unity3d.scar.adapter.common;

import static org.junit.Assert.*;

import com.unity3d.scar.adapter.common.scarads.ScarAdMetadata;

import org.junit.Test;

public class GMAAdsErrorTest {
  private final ScarAdMetadata request = new ScarAdMetadata("p", "u");

  /**
   * params are the values the description must be formatted with; for example,
   * internalLoadError(request, "r") must equal the INTERNAL_LOAD_ERROR message filled with p, u
   * and r.
   */
  private static void check(GMAAdsError error, AdsErrorCode code, String amendment, Object... params) {
    assertEquals(code, error.getCode());
    assertEquals("GMA", error.getDomain());
    assertEquals(amendment, error.getAmendment());
    assertEquals(String.format(code.getMessage(), params), error.getDescription());
  }

  @Test
  public void scarUnsupportedError() {
    check(GMAAdsError.scarUnsupportedError("m"), AdsErrorCode.SCAR_UNSUPPORTED, "m");
  }

  @Test
  public void internalLoadError() {
    check(GMAAdsError.internalLoadError(request, "r"), AdsErrorCode.INTERNAL_LOAD_ERROR, "r", "p", "u", "r");
  }

  @Test
  public void internalShowError() {
    check(GMAAdsError.internalShowError(request, "r"), AdsErrorCode.INTERNAL_SHOW_ERROR, "r", "p", "u", "r");
  }

  @Test
  public void adNotLoadedError() {
    // With no reason passed in, the factory builds this message from the request and uses it both
    // as the amendment and as the last format argument.
    String m = "Cannot show ad that is not loaded for placement p";
    check(GMAAdsError.adNotLoadedError(request), AdsErrorCode.AD_NOT_LOADED_ERROR, m, "p", "u", m);
  }

  @Test
  public void internalSignalsError() {
    check(GMAAdsError.internalSignalsError("r"), AdsErrorCode.INTERNAL_SIGNALS_ERROR, "r", "r");
  }

  @Test
  public void queryNotFoundError() {
    String m = "Missing queryInfoMetadata for ad p";
    check(GMAAdsError.queryNotFoundError(request), AdsErrorCode.QUERY_NOT_FOUND_ERROR, m, "p", "u", m);
  }

  @Test
  public void noAdError() {
    check(GMAAdsError.noAdError("p", "u", "r"), AdsErrorCode.NO_AD_ERROR, "r", "p", "u", "r");
  }
}
