package com.unity3d.scar.adapter.common;

/**
 * An error: its code, an amendment, and a description that is the code's message formatted with
 * the params.
 */
public abstract class AdsError {
  private final AdsErrorCode code;
  private final String amendment;
  private final String description;

  public AdsError(AdsErrorCode code, String amendment, Object... params) {
    this.code = code;
    this.amendment = amendment;
    this.description = String.format(code.getMessage(), params);
  }

  public AdsErrorCode getCode() {
    return code;
  }

  public String getAmendment() {
    return amendment;
  }

  public String getDescription() {
    return description;
  }

  public abstract String getDomain();
}
