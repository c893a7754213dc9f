package app.ad.web;

/**
 * Listener for a web ad's lifecycle; only onAdError carries a message.
 */
public interface AdCallback {
    public void onAdStart();

    public void onAdLoaded();

    public void onAdError(String msg);

    public void onAdShown();

    public void onAdClicked();

    public void onAdClosed();
}
