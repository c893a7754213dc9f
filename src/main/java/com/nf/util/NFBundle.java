/*
 * Pools string-only event parameters: obtain takes an instance from ObjectPools, addValue chains
 * puts into the wrapped Bundle, and recycle hands the instance back.
 */
package com.nf.util;

import android.os.Bundle;

import pool.ObjectPools;
import pool.Poolable;

/**
 * Pooled string key-value event parameters. An autoRecycle bundle goes back to the pool once the
 * bus has dispatched it.
 */
public class NFBundle extends Poolable {
    public boolean autoRecycle = false;
    private final Bundle mBundle = new Bundle();

    public static NFBundle obtain() {
        return (NFBundle) ObjectPools.acquire(NFBundle.class);
    }

    public static NFBundle withStringEvent(String key, String value) {
        NFBundle bundle = obtain();
        bundle.addValue(key, value);
        bundle.autoRecycle = true;
        return bundle;
    }

    public NFBundle addValue(String key, String value) {
        mBundle.putString(key, value);
        return this;
    }

    public Bundle getBundle() {
        return mBundle;
    }

    /**
     * Returns a separate Bundle, so a caller can keep the values after this object is recycled and
     * cleared.
     */
    public Bundle copyBundle() {
        return new Bundle(mBundle);
    }

    public void recycle() {
        ObjectPools.release(this);
    }

    @Override
    public void Clear() {
        // Empties the values and drops the flag, so a reused instance starts blank.
        mBundle.clear();
        autoRecycle = false;
    }
}
