/*
 * Stand-in for the consent (CMP) service ("nf_google_cmp_lib"): no consent form can be shown
 * here, so a request is answered as if the user agreed. It records the cmp_pop_* values that
 * FirebaseManager.sendCmpEvents reports, and logs each call.
 */
package com.nf.cmp;

import android.app.Activity;
import android.util.Log;

import com.nf.base.CmpLib;

import common.LocalStorage;

import callbacks.CloseCallback;

import utils.Prefs;

public class ConsentLib extends CmpLib {
    private static ConsentLib sInstance;

    public static ConsentLib getInstance() {
        if (sInstance == null) sInstance = new ConsentLib();
        return sInstance;
    }

    @Override
    public void requestConsent(Activity activity, int source, CloseCallback callback) {
        Log.i("nf_google_cmp_lib", "requestConsent source=" + source);
        LocalStorage.putString("cmp_pop_source", String.valueOf(source));
        LocalStorage.putString("cmp_pop_show", "1");
        LocalStorage.putString("cmp_pop_status", "agree");
        Prefs.putBoolean("cmp_consent_obtained", true);
        if (callback != null) callback.onClose();
    }

    @Override
    public void resetConsent() {
        Log.i("nf_google_cmp_lib", "resetConsent");
        Prefs.putBoolean("cmp_consent_obtained", false);
    }

    @Override
    public boolean isConsentObtained() {
        return Prefs.getBoolean("cmp_consent_obtained");
    }
}
