/*
 * Drives a web splash ad shown in a SplashAdView. initSplash reads the URL, refresh interval and
 * removal flag from Prefs, then builds the view. tryRefresh reshows the ad once the interval has
 * passed. onStateChanged reacts to each AdState by updating the view, logging to
 * "Firebase_onEvent" through NFNotification and calling the AdCallback. A shown ad starts a
 * countdown that reveals the close button and at its end may close the ad by a random roll. All
 * state lives on a lazily created singleton.
 */
package com.nf.splash;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import utils.BuildFlags;
import utils.Logger;
import utils.Prefs;

import com.nf.adapter.BaseAdapter;
import com.nf.location.R;
import com.nf.notification.NFNotification;
import com.nf.util.NFBundle;

import app.ad.view.SplashAdView;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import app.ad.web.AdCallback;
import app.ad.web.AdState;

public class NFSplashAd extends BaseAdapter {
    public static String TAG = "nf_splash_ad_lib";
    private static NFSplashAd sInstance;

    private SplashAdView splashController;
    private AdCallback listener = null;
    private boolean removeAdFlag = false;
    private String adUrl;
    /**
     * Chance, in percent, of closing automatically when the countdown ends; setCloseRate replaces
     * it with positive values only.
     */
    private long closePercent = 70;
    /**
     * Minimum seconds between shows in tryRefresh; overridden by the stored "SplashAdCd" at init
     * and by setRefreshInterval.
     */
    private long refreshIntervalSeconds = 30;
    private int countdownSeconds = 13;
    /**
     * Derived once from the initial countdownSeconds: 13 × 1000 = 13000 ms.
     */
    private long countdownMillis = countdownSeconds * 1000;
    /**
     * Reported as nf_auto on close; only the countdown's own close sets it true.
     */
    private Boolean autoClose = true;
    /**
     * Gate for tryRefresh, cleared by updateReadyState(true) and restored by the handler 3 seconds
     * after updateReadyState(false).
     */
    private Boolean readyToShow = true;
    /**
     * Null until the first tryRefresh, which only records the time without showing.
     */
    private Date lastShowDate = null;
    private CountDownTimer closeTimer;
    private AdState state = AdState.Default;
    /**
     * Number of Show events that stay hidden before the ad becomes visible, compared against the
     * stored "SplashDelayShow" counter.
     */
    private int showDelayTimes = 0;
    /**
     * show() clears this before reporting Show, so nf_id is "1" only for a Show state reached
     * without going through show().
     */
    private boolean firstShow = true;
    /**
     * Loaded from "SplashIsRemoveAd" at init; it blocks show() and hides the container on Show.
     */
    private boolean removeAd = false;

    public NFSplashAd() {
        Logger.info(TAG, "init");
    }

    /**
     * Cancels any running timer first, so repeated shows never leave two countdowns racing to
     * close the ad.
     */
    private void startCountdown() {
        if (closeTimer != null) {
            closeTimer.cancel();
            closeTimer = null;
        }
        // A close before the countdown ends is the user's; onFinish marks its own close as auto.
        autoClose = false;
        closeTimer = new CountDownTimer(countdownMillis, 1000) {
            @Override
            public void onFinish() {
                splashController.setCountdownText(false, countdownSeconds + "");
                // nextInt(101) yields 0 to 100, so with closePercent 70 the rolls 0 to 69 close
                // the ad: 70 of 101 outcomes. A rate of 101 or more always closes.
                boolean close = new Random().nextInt(101) < closePercent;
                if (close) {
                    autoClose = true;
                    close();
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 8999 ms shows as 8, which is also when the close
                // button appears.
                long timerMills = millisUntilFinished / 1000;
                Logger.info(TAG, "timer :" + timerMills);
                splashController.setCountdownText(true, timerMills + "");
                if (timerMills <= 8) {
                    splashController.setCloseButtonVisible(true);
                }
            }
        };

        closeTimer.start();
    }

    public static NFSplashAd getInstance() {
        if (null == sInstance) {
            sInstance = new NFSplashAd();
        }
        return sInstance;
    }

    @SuppressLint("HandlerLeak")
    protected Handler handler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    readyToShow = true;
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * "SplashTempRemove" is reset on every init. A stored non-empty "SplashAdUrl" from setAdUrl
     * takes precedence over the passed url. Exceptions are only logged, so splashController can
     * stay null; show() checks for that.
     */
    private void initSdk(Activity activity, String url, AdCallback lis) {
        try {
            mActivity = activity;
            listener = lis;
            removeAdFlag = BuildFlags.getBool(R.bool.remove_ad);
            Prefs.putBoolean("SplashTempRemove", false);
            String adJsonUrl = Prefs.getString("SplashAdUrl", url);
            if (adJsonUrl != null && adJsonUrl.length() > 0) {
                adUrl = adJsonUrl;
            } else {
                adUrl = url;
            }
            refreshIntervalSeconds = Prefs.getLong("SplashAdCd", refreshIntervalSeconds);

            Logger.print(TAG + " url :/ " + adJsonUrl);
            Logger.print(TAG + " cd :/ " + refreshIntervalSeconds);
            removeAd = Prefs.getBoolean("SplashIsRemoveAd");

            splashController = new SplashAdView().withActivity(activity);
            splashController.createUi();
        } catch (Exception e) {
            e.printStackTrace();
            Logger.info(TAG, "initSdk exception");
        }
    }

    /**
     * The Close state handler cancels the timer again and reports the close, so a close from any
     * path produces exactly one callback per call.
     */
    public void close() {
        if (closeTimer != null) {
            closeTimer.cancel();
        }
        if (splashController != null) {
            splashController.close();
        }
        changeState(AdState.Close);
    }

    public String getUrlHost() {
        try {
            URL url = new URL(adUrl);
            return url.getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            Logger.info(TAG, "GetUrlHost exception");
        }
        return "";
    }

    /**
     * The state field is updated after handling, even when a branch throws. This is why LoadFailed
     * is acted on only when it directly follows Loading.
     */
    public void onStateChanged(AdState status, String msg) {
        try {
            if (status == AdState.Loading) {
                splashController.setCloseButtonVisible(false);
                splashController.setCountdownText(false, countdownSeconds + "");
                NFNotification.PushData("Firebase_onEvent", "LogEvent_NFBundle", "nf_SplashLoading",
                        NFBundle.withStringEvent("nf_value", status.toString()));
                if (null != listener) listener.onAdLoading();
            } else if (status == AdState.LoadFailed && state == AdState.Loading) {
                splashController.setCloseButtonVisible(true);
                NFNotification.PushData("Firebase_onEvent", "LogEvent_NFBundle", "nf_SplashLoadFailed",
                        NFBundle.withStringEvent("nf_value", status.toString()));
                if (null != listener) listener.onAdLoadFailed(msg);
            } else if (status == AdState.LoadSuccess) {
                splashController.setCountdownText(true, countdownSeconds + "");
                NFNotification.PushData("Firebase_onEvent", "LogEvent_NFBundle", "nf_SplashLoadSuccess",
                        NFBundle.withStringEvent("nf_value", status.toString()));
                if (null != listener) listener.onAdLoaded();
            } else if (status == AdState.Show) {
                //阶梯显示
                int delayTimes = Prefs.getInt("SplashDelayShow", 0);
                // For example, with showDelayTimes 2, stored counts 0 and 1 stay hidden and count
                // 2 onward is shown. The counter grows on every Show, visible or not.
                boolean show = delayTimes >= showDelayTimes && !removeAd;
                splashController.matchParent();
                NFBundle nfBundle = NFBundle.withStringEvent("nf_value", status.toString());
                nfBundle.addValue("nf_id", firstShow ? "1" : "2");
                nfBundle.addValue("nf_show", show ? "1" : "0");
                nfBundle.addValue("nf_removeAd", removeAd ? "1" : "0");
                NFNotification.PushData("Firebase_onEvent", "LogEvent_NFBundle", "nf_SplashShow", nfBundle);
                if (show) {
                    if (null != listener) listener.onAdShow();
                    startCountdown();
                }
                // A hidden Show still counts as the Show state, but no countdown starts and the
                // listener is not told.
                splashController.setContainerVisible(show);
                Prefs.putInt("SplashDelayShow", delayTimes + 1);
            } else if (status == AdState.Close) {
                if (closeTimer != null) {
                    closeTimer.cancel();
                }
                NFBundle nfBundle = NFBundle.withStringEvent("nf_value", status.toString());
                // Remaining countdown text taken from the view at the moment of closing.
                nfBundle.addValue("nf_time", splashController.getCountdown());
                nfBundle.addValue("nf_auto", autoClose ? "1" : "0");
                NFNotification.PushData("Firebase_onEvent", "LogEvent_NFBundle", "nf_SplashClose", nfBundle);
                if (null != listener) listener.onAdClose();
            } else if (status == AdState.Click) {
                NFNotification.PushData("Firebase_onEvent", "LogEvent_NFBundle", "nf_SplashClick",
                        NFBundle.withStringEvent("nf_value", status.toString()));
                if (null != listener) listener.onAdClick();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.print(TAG + " onListener exception");
        }
        state = status;
    }

    public void updateReadyState(boolean show) {
        if (show) {
            readyToShow = false;
        } else {
            // The 3000 ms delay restores readiness only after the ad stops showing.
            handler.sendEmptyMessageDelayed(1, 3000);
        }
    }

    /**
     * For example, with a 30 s interval and the last show at 100 s, a call at 129 s does nothing
     * and a call at 130 s shows and resets the mark. Either removal pref suppresses the show
     * without moving the mark.
     */
    public void tryRefresh(boolean force) {
        if(!readyToShow) return;
        Date now = new Date();
        if (lastShowDate != null) {
            long diffMillis = now.getTime() - lastShowDate.getTime();
            long diffSeconds = TimeUnit.MILLISECONDS.toSeconds(diffMillis);
            Logger.info(TAG, "cd :" + diffSeconds);
            boolean isRemoveAds = Prefs.getBoolean("SplashIsRemoveAd") || Prefs.getBoolean("SplashTempRemove");
            if (diffSeconds >= refreshIntervalSeconds && !isRemoveAds) {
                lastShowDate = now;
                show();
            }
        } else {
            lastShowDate = now;
        }

    }

    public void setRefreshInterval(long seconds) {
        Logger.print(TAG + " remote cd :/ " + seconds);
        // Zero or negative values keep the current interval.
        if (seconds > 0) {
            refreshIntervalSeconds = seconds;
        }
    }

    public void setAdUrl(final String url) {
        Logger.print(TAG + " remote url :/ " + url);
        if (url != null && url.length() > 0) {
            adUrl = url;
            // Persisted so the next initSdk prefers this URL over the one passed in.
            Prefs.putString("SplashAdUrl", adUrl);
        }
    }

    public void setCloseRate(long val) {
        Logger.print(TAG + " remote close num :/ " + val);
        if (val > 0) {
            closePercent = val;
        }
    }

    /**
     * Taken as given, with no range check, and compared against the persisted show counter.
     */
    public void setShowDelayTimes(int times) {
        Logger.print(TAG + "show delay times :/ " + times);
        showDelayTimes = times;
    }

    public void changeState(AdState status) {
        onStateChanged(status, "");
    }

    public void show() {
        if (splashController != null && !removeAd) {
            firstShow = false;
            splashController.show();
            // The close button stays hidden until the countdown reaches 8 seconds.
            splashController.setCloseButtonVisible(false);
            changeState(AdState.Show);
        }
    }

    public String getUrl() {
        return adUrl;
    }

    public void openUrl(final String url) {
        if (mActivity != null) {
            // Launched on the UI thread as a new-task view intent; launch failures are only
            // logged.
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        mActivity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger.print(TAG + " StartActivity exception");
                    }
                }
            });
        }

    }

    public static void initSplash(Activity activity, String url, AdCallback lis) {
        NFSplashAd.getInstance().initSdk(activity, url, lis);
    }


}
