/*
 * Collects one ad-revenue record for the Singular SDK in a pooled object. obtain takes an instance
 * from ObjectPools, the setters return the builder so calls can be chained, and build copies the
 * fields into a new AdRevenue. Recycle gives the builder back to the pool, and Clear empties it
 * for its next use.
 */
package revenue;

import com.singular.sdk.AdRevenue;

import pool.ObjectPools;
import pool.Poolable;

/** Pooled builder of the Singular SDK's ad-revenue data; take one with obtain(), give it back with Recycle(). */
public class AdRevenueBuilder extends Poolable {
    private String adPlatform;
    private String currency;
    private double revenue;
    private String adUnitId;
    private String adGroupId;
    private String networkName;
    private String adType;
    private String impressionId;
    private String adPlacementName;

    public AdRevenueBuilder() {
    }

    /**
     * The cast is needed because the pool hands out instances by class. A reused instance has been
     * cleared, so any field the caller does not set comes out as null, or 0 for revenue.
     */
    public static AdRevenueBuilder obtain() {
        return (AdRevenueBuilder) ObjectPools.acquire(AdRevenueBuilder.class);
    }

    /**
     * These are the three values the AdRevenue constructor needs; the other setters fill optional
     * fields afterwards.
     */
    public AdRevenueBuilder setRevenue(String adPlatform, String currency, double revenue) {
        this.adPlatform = adPlatform;
        this.currency = currency;
        this.revenue = revenue;
        return this;
    }

    public AdRevenueBuilder setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        return this;
    }

    public AdRevenueBuilder setAdGroupId(String adGroupId) {
        this.adGroupId = adGroupId;
        return this;
    }

    public AdRevenueBuilder setNetworkName(String networkName) {
        this.networkName = networkName;
        return this;
    }

    public AdRevenueBuilder setAdType(String adType) {
        this.adType = adType;
        return this;
    }

    public AdRevenueBuilder setImpressionId(String impressionId) {
        this.impressionId = impressionId;
        return this;
    }

    public AdRevenueBuilder setAdPlacementName(String adPlacementName) {
        this.adPlacementName = adPlacementName;
        return this;
    }

    /** A new data object with the values set so far; the builder keeps them. */
    public AdRevenue build() {
        // Fields that were never set stay null (revenue 0) in the result. Calling build twice
        // gives two separate objects with the same values.
        AdRevenue data = new AdRevenue(adPlatform, currency, revenue);
        data.adUnitId = adUnitId;
        data.adGroupId = adGroupId;
        data.networkName = networkName;
        data.adType = adType;
        data.impressionId = impressionId;
        data.adPlacementName = adPlacementName;
        return data;
    }

    /** Back to the pool (which calls Clear first); do not use the builder afterwards. */
    public void Recycle() {
        ObjectPools.release(this);
    }

    @Override
    public void Clear() {
        // Every field is reset, so a pooled builder carries nothing from its last use into the
        // next obtain.
        adPlatform = null;
        currency = null;
        revenue = 0;
        adUnitId = null;
        adGroupId = null;
        networkName = null;
        adType = null;
        impressionId = null;
        adPlacementName = null;
    }
}
