package app.ad.web;

/**
 * Lifecycle states that WebAdBridge and AdWebViewClient hand to NFSplashAd.
 */
public enum AdState {

    Default,

    /**
     * loading ad start
     */
    Loading,

    /**
     * loading ad success
     */
    LoadSuccess,

    /**
     * loading ad failed
     */
    LoadFailed,

    /**
     * ad show
     */
    Show,

    /**
     * ad closed
     */
    Close,

    /**
     * click ad
     */
    Click
}
