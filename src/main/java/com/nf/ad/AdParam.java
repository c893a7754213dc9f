/*
 * Carries one string, mCpPlaceId, as a parameter of an ad.
 */
package com.nf.ad;

public class AdParam {
    public String mCpPlaceId;
}
