package platform;

import com.nf.splash.NFSplashAd;

/**
 * What NFLifecycleObserver asks of the platform: which pauses count, and what a counted time in
 * the background leads to.
 */
public class LifecycleTracker {
    private boolean mFullScreenAdShowing = false;
    private long mBackgroundMillis = 0;

    /**
     * A pause while a full-screen ad shows is the ad, not the user leaving.
     */
    public boolean isPauseIgnored() {
        return mFullScreenAdShowing;
    }

    public void setFullScreenAdShowing(boolean showing) {
        mFullScreenAdShowing = showing;
    }

    public long getBackgroundMillis() {
        return mBackgroundMillis;
    }

    /**
     * Back from the background: the splash ad is offered when the show status allows it.
     */
    public void addBackgroundTime(long millis) {
        mBackgroundMillis += millis;
        AppPlatform appPlatform = PlatformManager.getAppPlatform();
        if (appPlatform != null && appPlatform.isShowSplashStatus()) {
            NFSplashAd.getInstance().tryRefresh(false);
        }
    }
}
