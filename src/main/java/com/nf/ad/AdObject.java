package com.nf.ad;

import com.nf.model.NFParamAd;

import java.util.ArrayList;
import java.util.List;

/**
 * One unit of the ad config: its type, index, ids, the eCPM it earns and the positions (scene
 * names) that use it.
 */
public class AdObject {
    public int mType;
    public int mIdx;
    public double mEcpm;
    public NFParamAd mAdConfigData;
    public List<String> mPositions = new ArrayList<>();
}
