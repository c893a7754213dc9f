package com.unity3d.scar.adapter.common;

/**
 * Listener for loading a banner.
 */
public interface AdLoadListener {
}
