package com.unity3d.scar.adapter.common;

/**
 * Error whose domain is always "GMA". Each factory picks a c_2 code and passes an amendment plus
 * format params to m_2.
 */
public class b_2 extends m_2 {
  public b_2(c_2 errorCode, String amendment, Object... params) {
    super(errorCode, amendment, params);
  }

  public b_2(c_2 errorCode, Object... params) {
    super(errorCode, null, params);
  }

  public static b_2 b(String message) {
    return new b_2(c_2.SCAR_UNSUPPORTED, message, new Object[0]);
  }

  public static b_2 c(g5.c_2 adRequestInfo, String reason) {
    String placementId = adRequestInfo.c();
    String adUnitId = adRequestInfo.d();
    // The params go in the order placement, ad unit, reason. The reason is passed both as the
    // amendment and as the last param.
    return new b_2(
        c_2.INTERNAL_LOAD_ERROR,
        reason,
        placementId,
        adUnitId,
        reason);
  }

  public static b_2 d(g5.c_2 adRequestInfo, String reason) {
    return new b_2(
        c_2.INTERNAL_SHOW_ERROR,
        reason,
        adRequestInfo.c(),
        adRequestInfo.d(),
        reason);
  }

  public static b_2 a(g5.c_2 adRequestInfo) {
    // The ad unit is read first, but the params still go placement first, as in c and d.
    String adUnitId = adRequestInfo.d();
    String placementId = adRequestInfo.c();
    String message = String.format("Cannot show ad that is not loaded for placement %s", placementId);
    return new b_2(
        c_2.AD_NOT_LOADED_ERROR,
        message,
        placementId,
        adUnitId,
        message);
  }

  /**
   * Signals errors have no ad request, so the reason is the only param.
   */
  public static b_2 e(String reason) {
    return new b_2(
        c_2.INTERNAL_SIGNALS_ERROR,
        reason,
        reason);
  }

  public static b_2 g(g5.c_2 adRequestInfo) {
    String placementId = adRequestInfo.c();
    String adUnitId = adRequestInfo.d();
    String message = String.format("Missing queryInfoMetadata for ad %s", placementId);
    return new b_2(
        c_2.QUERY_NOT_FOUND_ERROR,
        message,
        placementId,
        adUnitId,
        message);
  }

  public static b_2 f(String placement, String adUnit, String amendment) {
    return new b_2(
        c_2.NO_AD_ERROR,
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
