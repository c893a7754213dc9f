package com.unity3d.scar.adapter.common;

/**
 * Receives errors of type T.
 */
public interface AdsErrorHandler<T> {
  void handleError(T error);
}
