package com.unity3d.scar.adapter.common;

/**
 * Listener for a rewarded ad.
 */
public interface AdRewardListener {
}
