package com.unity3d.scar.adapter.common;

/**
 * Listener for showing an ad.
 */
public interface AdShowListener {
}
