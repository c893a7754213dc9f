package com.unity3d.scar.adapter.common;

/**
 * Error codes, each with the format of its message. The params of GMAAdsError's factories fill it
 * in the order placement, ad unit, reason (a signals error has only the reason).
 */
public enum AdsErrorCode {
  SCAR_UNSUPPORTED("SCAR is not supported on this device"),
  INTERNAL_LOAD_ERROR("Could not load ad for placement %s (ad unit %s): %s"),
  INTERNAL_SHOW_ERROR("Could not show ad for placement %s (ad unit %s): %s"),
  AD_NOT_LOADED_ERROR("Ad for placement %s (ad unit %s) is not loaded: %s"),
  INTERNAL_SIGNALS_ERROR("Could not read signals: %s"),
  QUERY_NOT_FOUND_ERROR("No query info for placement %s (ad unit %s): %s"),
  NO_AD_ERROR("No ad for placement %s (ad unit %s): %s");

  private final String message;

  AdsErrorCode(String message) {
    this.message = message;
  }

  /**
   * The message format, with a %s for each param.
   */
  public String getMessage() {
    return message;
  }
}
