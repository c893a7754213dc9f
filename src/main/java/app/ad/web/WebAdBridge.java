/*
 * Exposes methods that JavaScript in a WebView page can call to report a splash ad's progress.
 * onAdReqs and onAdResp each push the page's message to NFNotification.PushData as the "nf_value"
 * string of a "Firebase_onEvent" / "LogEvent_NFBundle" event, each under its own event name.
 * onAdShow does the same and also moves NFSplashAd to the Show state. The stored context is used
 * for toasts and for reaching the UI thread.
 */
package app.ad.web;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import utils.Logger;

import com.nf.notification.NFNotification;
import com.nf.splash.NFSplashAd;
import com.nf.util.NFBundle;

public class WebAdBridge {
    /**
     * WebView中JS调用的Android接口：
     * 1、js加载广告请求发送
     * 2、js加载广告请求响应
     * 3、js广告展示
     */
    Context context;

    /**
     * The context must be an Activity for onAdShow to post its state change; a null context only
     * skips that step.
     */
    public WebAdBridge(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void showToast(String toast) {
        Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
    }

    @JavascriptInterface
    public void onAdReqs(String msg) {
        Logger.info(NFSplashAd.TAG, " onAdReqs:" + msg);

        NFNotification.PushData("Firebase_onEvent", "LogEvent_NFBundle",
                "nf_SplashWebAdReqs",
                NFBundle.withStringEvent("nf_value", msg));
    }

    @JavascriptInterface
    public void onAdResp(String msg) {
        Logger.info(NFSplashAd.TAG, " onAdResp:" + msg);

        NFNotification.PushData("Firebase_onEvent", "LogEvent_NFBundle",
                "nf_SplashWebAdResp",
                NFBundle.withStringEvent("nf_value", msg));
    }

    @JavascriptInterface
    public void onAdShow(String msg) {
        Logger.info(NFSplashAd.TAG, " onAdShow:" + msg);

        // JavascriptInterface methods run on a WebView thread rather than the UI thread, so the
        // state change is posted with runOnUiThread, and the cast fails for any non-Activity
        // context.
        if (context != null) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    NFSplashAd.getInstance().changeState(AdState.Show);
                }
            });
        }

        // This event is pushed even when context is null, and without waiting for the posted state
        // change to run.
        NFNotification.PushData("Firebase_onEvent", "LogEvent_NFBundle",
                "nf_SplashWebAdShow",
                NFBundle.withStringEvent("nf_value", msg));
    }
}
