package g5;

/**
 * An ad request: the placement and the ad unit it is for.
 */
public class c_2 {
  private final String placementId;
  private final String adUnitId;

  public c_2(String placementId, String adUnitId) {
    this.placementId = placementId;
    this.adUnitId = adUnitId;
  }

  /**
   * The placement id.
   */
  public String c() {
    return placementId;
  }

  /**
   * The ad unit id.
   */
  public String d() {
    return adUnitId;
  }
}
