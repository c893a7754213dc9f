package com.unity3d.scar.adapter.common.scarads;

/**
 * The query info an ad is loaded with.
 */
public interface QueryInfoMetadata {
}
