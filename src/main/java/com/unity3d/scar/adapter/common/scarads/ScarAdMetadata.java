package com.unity3d.scar.adapter.common.scarads;

/**
 * An ad request: the placement and the ad unit it is for.
 */
public class ScarAdMetadata {
  private final String placementId;
  private final String adUnitId;

  public ScarAdMetadata(String placementId, String adUnitId) {
    this.placementId = placementId;
    this.adUnitId = adUnitId;
  }

  /**
   * The placement id.
   */
  public String getPlacementId() {
    return placementId;
  }

  /**
   * The ad unit id.
   */
  public String getAdUnitId() {
    return adUnitId;
  }
}
