package app.ad.web;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import utils.Logger;

import com.nf.splash.NFSplashAd;

public class AdWebViewClient extends WebViewClient {
    /**
     * 加载状态
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Logger.debug(NFSplashAd.TAG, " : onPageFinished " + url);
        // Every finished page load reports LoadSuccess.
        NFSplashAd.getInstance().changeState(AdState.LoadSuccess);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        Logger.debug(NFSplashAd.TAG, " : onReceivedError ");
        // A failure goes through onStateChanged so the error text travels with the LoadFailed
        // state.
        NFSplashAd.getInstance().onStateChanged(AdState.LoadFailed,
                error.getDescription().toString());
    }

    /**
     * Always returns true, so the WebView never follows a link itself. A URL that does not
     * contain getUrlHost() counts as a click and is handed to openUrl.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // No super call: it hands the request to the String overload below, a second click.
        Logger.info(NFSplashAd.TAG, " : shouldOverrideUrlLoading " + request.getUrl());
        String url = request.getUrl().toString();
        if (url != null && !url.contains(NFSplashAd.getInstance().getUrlHost())) {
            NFSplashAd.getInstance().changeState(AdState.Click);
            Logger.info(NFSplashAd.TAG, " : StartActivity " + url);
            NFSplashAd.getInstance().openUrl(url);
        }

        return true;
    }


    /**
     * Older platforms call this String overload instead. The same rule applies, checked against
     * the whole URL.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        super.shouldOverrideUrlLoading(view, url);
        Logger.info(NFSplashAd.TAG, " : shouldOverrideUrlLoading " + url);

        if (url != null && !url.contains(NFSplashAd.getInstance().getUrlHost())) {
            NFSplashAd.getInstance().changeState(AdState.Click);
            Logger.info(NFSplashAd.TAG, " : StartActivity " + url);
            NFSplashAd.getInstance().openUrl(url);
        }

        return true;
    }
}
