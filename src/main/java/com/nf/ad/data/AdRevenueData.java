package com.nf.ad.data;

import data.EventData;

/**
 * The revenue of one ad impression, handed to every module (the attribution SDK reports it).
 */
public class AdRevenueData extends EventData {
    public String adPlatform;
    public String currency;
    public double revenue;
    public String adUnitId;
    public String adGroupId;
    public String networkName;
    public String adType;
    public String impressionId;
    public String adPlacementName;

    public AdRevenueData() {
        super("AdRevenue");
    }
}
