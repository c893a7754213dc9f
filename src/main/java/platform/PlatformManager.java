/*
 * Starts and links the app's modules once GameActivity hands over its activity. init resets the
 * per-activity fields, builds the shared AppPlatform and AdManager, then starts SDKs in a fixed
 * order: crash reporting, the consent module, Firebase, Facebook, Singular, Play Core, the splash
 * ad, and last the ad and pay modules. Configured modules are built by reflection from class names
 * in the lib config and put in the static LibManager registry. The static helpers live beyond any
 * one instance and are reached through static getters. The activity then forwards its lifecycle
 * calls to a LifecycleRegistry watched by NFLifecycleObserver, and its activity results to every
 * registered adapter.
 */
package platform;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import utils.Logger;
import utils.ReflectionUtils;

import com.alranix.base.GameActivity;
import com.nf.ad.AdManager;
import com.nf.adapter.BaseAdapter;
import com.nf.facebook.FacebookLogger;
import com.nf.firebase.FBCrashlytics;
import com.nf.firebase.FirebaseManager;
import com.nf.google.GooglePlayCoreManager;
import com.nf.service.NFLifecycleObserver;
import com.nf.singular.SingularMgr;
import com.nf.splash.NFSplashAd;
import com.nf_cc_common_lib.R;

import analytics.AnalyticsAdapter;
import app.ad.web.AdCallback;
import callback.MessageCallback;
import callback.ResumeCallback;

/**
 * The start of everything: GameActivity hands it the activity, and it starts every module of the
 * app, keeps the registry and moves the modules through the activity's lifecycle.
 */
public class PlatformManager implements LifecycleOwner {
    /**
     * Created lazily by getInstance; the static fields below it are created when the class loads
     * and are shared by every instance.
     */
    private static PlatformManager sInstance;
    private static final LibManager sLibManager = new LibManager();
    private static final LibConfig sConfig = new LibConfig();
    private static final LevelManager sLevelManager = new LevelManager();
    private static final RevenueTracker sRevenueTracker = new RevenueTracker();
    private static final LifecycleTracker sLifecycleTracker = new LifecycleTracker();
    /**
     * Replaced on each init, so it holds the last activity passed in; it is null until init has
     * run.
     */
    private static AppPlatform sAppPlatform;
    private static AdManager sAdManager;

    private Activity mActivity;
    private MessageCallback mMessageCallback;
    private ResumeCallback mResumeCallback;
    private LifecycleRegistry mLifecycle;
    /**
     * onPause sets it and onResume clears it, so the resume callback fires only for a resume that
     * follows a pause, never for the first resume after create.
     */
    private boolean mPaused = false;
    /**
     * Built at most once per init and reused; showSplashScreen attaches it again only when it has
     * no parent.
     */
    private View mSplashScreen;
    private Button mAdInspectorButton;

    public static PlatformManager getInstance() {
        if (sInstance == null) sInstance = new PlatformManager();
        return sInstance;
    }

    /**
     * Must run before any forwarded lifecycle call, because onResume and the others use
     * mLifecycle, which is only created at the end of this method. Calling it again with a new
     * activity resets the per-activity fields.
     */
    public void init(Activity activity, MessageCallback messageCallback, ResumeCallback resumeCallback) {
        mActivity = activity;
        mMessageCallback = messageCallback;
        mResumeCallback = resumeCallback;
        mPaused = false;
        mSplashScreen = null;
        mAdInspectorButton = null;
        // The config is set up first, because startModule and the splash URL both read their
        // values from it.
        sConfig.init(activity);
        sAppPlatform = new AppPlatform(activity);
        sAdManager = new AdManager(activity);

        FBCrashlytics.start(activity, false);
        // Consent first: Firebase sends the consent results stored by an earlier session.
        startModule("nf_google_cmp_lib", "lib_cmp_module");
        FirebaseManager.start(activity, R.xml.remote_config_defaults, null);
        FacebookLogger.start(activity);
        SingularMgr.startSdk(activity);
        GooglePlayCoreManager playCore = GooglePlayCoreManager.getInstance();
        // Play Core is registered directly under a fixed name instead of being built by reflection
        // from the config.
        registerAdapter("nf_google_play_core_lib", playCore);
        playCore.Init(activity);
        // The splash callbacks only record whether a full-screen ad is on screen, so
        // LifecycleTracker can ignore the pause that the ad itself causes. A failed load is only
        // logged.
        NFSplashAd.initSplash(activity, sConfig.getString("lib_splash_url"), new AdCallback() {
            @Override
            public void onAdLoading() {
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdLoadFailed(String msg) {
                Logger.warn(NFSplashAd.TAG, "load failed ", msg);
            }

            @Override
            public void onAdShow() {
                sLifecycleTracker.setFullScreenAdShowing(true);
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdClose() {
                sLifecycleTracker.setFullScreenAdShowing(false);
            }
        });
        // The ad and pay modules start after the splash ad. Like the consent module, each is
        // skipped without error when reflection gives null.
        startModule("nf_ad_lib", "lib_ad_module");
        startModule("nf_pay_lib", "lib_pay_module");

        // The registry is moved to CREATED here, so the observer gets ON_CREATE before any resume
        // the activity forwards.
        mLifecycle = new LifecycleRegistry(this);
        mLifecycle.addObserver(new NFLifecycleObserver());
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    private void startModule(String name, String configKey) {
        // The config value is a class name, and its static getInstance is called with the
        // activity. A null result registers nothing, so a later getLib for that name returns null.
        BaseAdapter module = ReflectionUtils.createAdapter(sConfig.getString(configKey), "getInstance", mActivity);
        if (module != null) registerAdapter(name, module);
    }

    /**
     * Shows the launch splash screen over the game, below the splash ad, until the game hides it.
     */
    public void afterCreate() {
        showSplashScreen();
    }

    public void showSplashScreen() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The view is built only on the first call after init; later calls only attach it
                // again.
                if (mSplashScreen == null) {
                    TextView splash = new TextView(mActivity);
                    splash.setText(mActivity.getApplicationInfo().loadLabel(mActivity.getPackageManager()));
                    splash.setTextColor(Color.WHITE);
                    splash.setTextSize(32);
                    splash.setGravity(Gravity.CENTER);
                    splash.setBackgroundColor(Color.rgb(0x1B, 0x5E, 0x20));
                    splash.setClickable(true);
                    mSplashScreen = splash;
                }
                // The parent check stops it from being added twice. Index 1 puts it just above the
                // content view's first child, so that child must already exist.
                if (mSplashScreen.getParent() == null) {
                    ((ViewGroup) mActivity.findViewById(android.R.id.content)).addView(mSplashScreen, 1, new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
            }
        });
    }

    public void closeSplashScreen() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Does nothing when the splash was never built or has already been removed, so
                // calling it more than once is harmless.
                if (mSplashScreen != null && mSplashScreen.getParent() != null) {
                    ((ViewGroup) mSplashScreen.getParent()).removeView(mSplashScreen);
                }
            }
        });
    }

    public void onResume() {
        // Forwarded on every resume, the first one included; only the callback below depends on an
        // earlier pause.
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        if (mPaused) {
            mPaused = false;
            // Example: create then resume gives no callback; pause then resume calls the callback
            // once, with null.
            if (mResumeCallback != null) mResumeCallback.resume(null);
        }
    }

    public void onPause() {
        mPaused = true;
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
    }

    public void onStop() {
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    public void onDestroy() {
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Loops over a copy of the registry, so an adapter that registers another one during this
        // call does not change the loop.
        for (BaseAdapter adapter : sLibManager.getAdapters()) {
            adapter.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Debuggable builds get a button that opens the ad network's inspector.
     */
    public void onAttachedToWindow() {
        // Runs at most once per init, because init clears the button. A build that is not
        // debuggable, or a Logger that was never initialized, gets no button.
        if (!Logger.isDebug() || mAdInspectorButton != null) return;
        mAdInspectorButton = new Button(mActivity);
        mAdInspectorButton.setText("Ad Inspector");
        mAdInspectorButton.setTextColor(Color.WHITE);
        mAdInspectorButton.setBackgroundColor(Color.rgb(0x3F, 0x51, 0xB5));
        // The click casts the activity to GameActivity, so it relies on init having been given
        // one.
        mAdInspectorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((GameActivity) mActivity).showAdInspector(view);
            }
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        // The button is laid over the existing content at the bottom-end corner.
        mActivity.addContentView(mAdInspectorButton, params);
    }

    public void setAdInspectorVisible(boolean visible) {
        // Does nothing before the button exists, which is always the case in builds that are not
        // debuggable.
        if (mAdInspectorButton != null) {
            mAdInspectorButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void registerAdapter(String name, BaseAdapter adapter) {
        sLibManager.register(name, adapter);
    }

    public BaseAdapter getAdapter(String name) {
        return sLibManager.getLib(name);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return mLifecycle;
    }

    public static LibManager getLibManager() {
        return sLibManager;
    }

    public static AppPlatform getAppPlatform() {
        return sAppPlatform;
    }

    public static LibConfig getConfig() {
        return sConfig;
    }

    /**
     * The registered analytics adapter, or null when none is.
     */
    public static AnalyticsAdapter getEventAnalysis() {
        // Uses the fixed name nf_firebase_lib. An empty slot, or an entry there that is not an
        // AnalyticsAdapter, gives null.
        BaseAdapter adapter = sLibManager.getLib("nf_firebase_lib");
        return adapter instanceof AnalyticsAdapter ? (AnalyticsAdapter) adapter : null;
    }

    public static LevelManager getLevelManager() {
        return sLevelManager;
    }

    public static RevenueTracker getRevenueTracker() {
        return sRevenueTracker;
    }

    public static LifecycleTracker getLifecycleTracker() {
        return sLifecycleTracker;
    }

    /**
     * null until init has run.
     */
    public static AdManager getAdManager() {
        return sAdManager;
    }
}
