package com.nf.model;

/**
 * One ad unit of the ad config: its unit id, the id for low-end devices and its reload time in
 * seconds (0 keeps the default).
 */
public class NFParamAd {
    public String Value;
    public String LowValue;
    public int RefreshTime;
}
