package com.nf.ad;

/**
 * What an ad unit tells its owner; each network's units declare their own use of it.
 */
public interface AdCallback {
}
