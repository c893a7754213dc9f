package app.ad.web;

/**
 * Listener for a web ad's lifecycle; only onAdLoadFailed carries a message.
 */
public interface AdCallback {
    public void onAdLoading();

    public void onAdLoaded();

    public void onAdLoadFailed(String msg);

    public void onAdShow();

    public void onAdClick();

    public void onAdClose();
}
