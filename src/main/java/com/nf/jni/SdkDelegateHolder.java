/*
 * Holds one process-wide delegate in a static field, and setDelegate installs it together with the
 * activity its hooks use. Most hooks are empty or return an empty string, while customMethod, the
 * three-argument variants and showAD pass work on to the clipboard, the NFNotification bus or the
 * ad manager.
 */
package com.nf.jni;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.nf.notification.NFNotification;
import com.nf.util.NFBundle;

import platform.PlatformManager;

/**
 * The game's own delegate for the JS bridge. JniService hands calls to it when one is set; each
 * hook has a plain default that a game overrides as it needs.
 */
public class SdkDelegateHolder {
    private static SdkDelegateHolder sDelegate;
    protected Activity mActivity;
    public boolean IsShowAdCustomize = false;

    /**
     * Null until setDelegate has been called with a holder.
     */
    public static SdkDelegateHolder getDelegate() {
        return sDelegate;
    }

    public static void setDelegate(SdkDelegateHolder holder, Activity activity) {
        sDelegate = holder;
        // The activity is attached only to a non-null holder, so passing null just clears the
        // delegate.
        if (holder != null) holder.mActivity = activity;
    }

    public void InitSdk(int platform) {
    }

    public void UnitySendMessage(String gameObject, String functionName, String message) {
    }

    public void customMethod(String type, String dataStr) {
        // Any other type does nothing here; a subclass can override this method to add cases.
        switch (type) {
            case "CopyTextToClipboard":
                // mActivity is set only by setDelegate, so this case needs the holder to have been
                // installed through it first.
                ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("text", dataStr));
                break;
            case "ExitGame":
                NFNotification.PushData("ExitGame", dataStr);
                break;
        }
    }

    public void customMethod(String type, String dataStr, String extension) {
        NFNotification.PushData(type, dataStr, extension);
    }

    public String customMethodByString(String type, String dataStr) {
        return "";
    }

    public String customMethodByString(String type, String dataStr, String extension) {
        // Returns whatever the bus answers for that type.
        return NFNotification.PushGetString(type, dataStr, extension);
    }

    public String getLeaderBoardId(int id) {
        return "";
    }

    public void onEventCount(String eventName, NFBundle bundle) {
    }

    public void showAD(int type, String position) {
        PlatformManager.getAdManager().showAd(type, position);
    }

    public void showAD(int type, String position, int width, int height) {
        PlatformManager.getAdManager().showAd(type, position, width, height);
    }

    public void toPay(int moneyPoint, int type) {
    }
}
