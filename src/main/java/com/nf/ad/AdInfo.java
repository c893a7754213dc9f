/*
 * Carries one ad event's type, status, placement, revenue and network details as public fields.
 * toJSString turns them into a JSON object keyed by the field names.
 */
package com.nf.ad;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the game and the analytics adapters hear of one ad event.
 */
public class AdInfo {
    public static final int STATUS_SHOW = 2;
    public static final int STATUS_CLOSE = 3;
    public static final int STATUS_REWARD = 4;

    public int mType;
    public int mStatus;
    /**
     * String fields start empty rather than null, so toJSString writes "" for any field left
     * unset.
     */
    public String mPlaceId = "";
    public double mRevenue;
    public String mAdPlatform = "";
    public String adSourceName = "";
    public String mNetWorkId = "";
    public String mFormat = "";
    public String adUnitId = "";

    public String toJSString() {
        JSONObject json = new JSONObject();
        try {
            json.put("mType", mType);
            json.put("mStatus", mStatus);
            json.put("mPlaceId", mPlaceId);
            // org.json rejects a NaN or infinite double, so such a revenue makes put throw; the
            // catch below rethrows it unchecked as IllegalStateException.
            json.put("mRevenue", mRevenue);
            json.put("mAdPlatform", mAdPlatform);
            json.put("adSourceName", adSourceName);
            json.put("mNetWorkId", mNetWorkId);
            json.put("mFormat", mFormat);
            json.put("adUnitId", adUnitId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }
}
