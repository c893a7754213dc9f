/*
 * Stand-in for the Singular SDK's ad-revenue data, which is not served here: one ad impression's
 * revenue as revenue.AdRevenueBuilder.build() makes it and Singular.adRevenue() takes it. Fields
 * that were not set stay null and are left out of toString().
 */
package com.singular.sdk;

public class AdRevenue {
    public final String adPlatform;
    public final String currency;
    public final double revenue;
    public String adUnitId;
    public String adGroupId;
    public String networkName;
    public String adType;
    public String impressionId;
    public String adPlacementName;

    public AdRevenue(String adPlatform, String currency, double revenue) {
        this.adPlatform = adPlatform;
        this.currency = currency;
        this.revenue = revenue;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("AdRevenue{adPlatform=").append(adPlatform)
                .append(", currency=").append(currency)
                .append(", revenue=").append(revenue);
        append(sb, "adUnitId", adUnitId);
        append(sb, "adGroupId", adGroupId);
        append(sb, "networkName", networkName);
        append(sb, "adType", adType);
        append(sb, "impressionId", impressionId);
        append(sb, "adPlacementName", adPlacementName);
        return sb.append('}').toString();
    }

    private static void append(StringBuilder sb, String name, String value) {
        if (value != null) {
            sb.append(", ").append(name).append('=').append(value);
        }
    }
}
