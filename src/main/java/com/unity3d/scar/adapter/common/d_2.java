package com.unity3d.scar.adapter.common;

/**
 * Receives errors of type T.
 */
public interface d_2<T> {
  void handleError(T error);
}
