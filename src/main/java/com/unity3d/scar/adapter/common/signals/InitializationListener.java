package com.unity3d.scar.adapter.common.signals;

/**
 * Listener for the initialization of the ads SDK.
 */
public interface InitializationListener {
}
