/*
 * Builds ad errors in the "GMA" domain, each carrying an error code, an amendment and a
 * description formatted from the code's message. Most factories read the placement and ad unit
 * from ScarAdMetadata and pass them, with a reason or a built message, as the format params. The
 * same reason or message is also kept as the amendment.
 */
package com.unity3d.scar.adapter.common;

import com.unity3d.scar.adapter.common.scarads.ScarAdMetadata;

/**
 * Error whose domain is always "GMA". Each factory picks an AdsErrorCode and passes an amendment
 * plus format params to AdsError.
 */
public class GMAAdsError extends AdsError {
  public GMAAdsError(AdsErrorCode errorCode, String amendment, Object... params) {
    super(errorCode, amendment, params);
  }

  /**
   * The amendment is null, so all the given params go only into the formatted description.
   */
  public GMAAdsError(AdsErrorCode errorCode, Object... params) {
    super(errorCode, null, params);
  }

  /**
   * The SCAR_UNSUPPORTED message has no %s, so no params are passed and the given text is kept
   * only as the amendment.
   */
  public static GMAAdsError scarUnsupportedError(String message) {
    return new GMAAdsError(AdsErrorCode.SCAR_UNSUPPORTED, message, new Object[0]);
  }

  public static GMAAdsError internalLoadError(ScarAdMetadata adRequestInfo, String reason) {
    String placementId = adRequestInfo.getPlacementId();
    String adUnitId = adRequestInfo.getAdUnitId();
    // For placement "p", unit "u" and reason "timeout", the description is "Could not load ad for
    // placement p (ad unit u): timeout" and the amendment is "timeout".
    return new GMAAdsError(
        AdsErrorCode.INTERNAL_LOAD_ERROR,
        reason,
        placementId,
        adUnitId,
        reason);
  }

  public static GMAAdsError internalShowError(ScarAdMetadata adRequestInfo, String reason) {
    return new GMAAdsError(
        AdsErrorCode.INTERNAL_SHOW_ERROR,
        reason,
        adRequestInfo.getPlacementId(),
        adRequestInfo.getAdUnitId(),
        reason);
  }

  public static GMAAdsError adNotLoadedError(ScarAdMetadata adRequestInfo) {
    // The ad unit is read first, but the params still go placement first, as in
    // internalLoadError and internalShowError.
    String adUnitId = adRequestInfo.getAdUnitId();
    String placementId = adRequestInfo.getPlacementId();
    // The built message is both the amendment and the last format param, so it also ends the
    // description.
    String message = String.format("Cannot show ad that is not loaded for placement %s", placementId);
    return new GMAAdsError(
        AdsErrorCode.AD_NOT_LOADED_ERROR,
        message,
        placementId,
        adUnitId,
        message);
  }

  public static GMAAdsError internalSignalsError(String reason) {
    // The signals message has a single %s, so the reason is the only format param.
    return new GMAAdsError(
        AdsErrorCode.INTERNAL_SIGNALS_ERROR,
        reason,
        reason);
  }

  public static GMAAdsError queryNotFoundError(ScarAdMetadata adRequestInfo) {
    String placementId = adRequestInfo.getPlacementId();
    String adUnitId = adRequestInfo.getAdUnitId();
    String message = String.format("Missing queryInfoMetadata for ad %s", placementId);
    return new GMAAdsError(
        AdsErrorCode.QUERY_NOT_FOUND_ERROR,
        message,
        placementId,
        adUnitId,
        message);
  }

  public static GMAAdsError noAdError(String placement, String adUnit, String amendment) {
    return new GMAAdsError(
        AdsErrorCode.NO_AD_ERROR,
        amendment,
        placement,
        adUnit,
        amendment);
  }

  @Override
  public String getDomain() {
    return "GMA";
  }
}
