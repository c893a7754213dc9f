package com.nf.base;

import android.app.Activity;

import com.nf.adapter.BaseAdapter;

import callbacks.CloseCallback;

/**
 * The consent module, registered as "nf_google_cmp_lib".
 */
public abstract class CmpLib extends BaseAdapter {
    /**
     * Asks for consent; source tells who asked (1 the game). The callback, when given, is told
     * once the consent flow closes.
     */
    public abstract void requestConsent(Activity activity, int source, CloseCallback callback);

    public abstract void resetConsent();

    public abstract boolean isConsentObtained();
}
