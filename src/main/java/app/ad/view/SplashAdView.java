/*
 * Builds and drives a full-screen splash ad overlay on an Activity. withActivity must come first,
 * because createUi and the layout helpers read act. createUi then inflates a landscape or portrait
 * layout on the UI thread, attaches it at zero size and loads the NFSplashAd URL into a
 * JavaScript-enabled WebView. The NFSplashAd singleton supplies the URL, receives the Loading
 * state and handles the close button. The remaining public methods act on the views that createUi
 * stored, and they do nothing while those views are still null.
 */
package app.ad.view;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import utils.Logger;

import com.nf.location.R;
import com.nf.splash.NFSplashAd;

import app.ad.web.AdState;
import app.ad.web.AdWebViewClient;
import app.ad.web.WebAdBridge;

public class SplashAdView {
    private Activity act = null;
    private FrameLayout rootView;
    private TextView timeText;
    private WebView webView;
    private Button closeBtn;
    /**
     * Set when the UI-thread build in createUi begins and cleared again if that build throws, so
     * createUi returns early only after a build has started or succeeded.
     */
    private boolean showUi = false;

    private  Boolean dismissed = false;

    /**
     * Reports landscape only from the Activity's configuration. With no Activity, or with an
     * orientation that is neither landscape nor portrait, it falls back to true, so createUi picks
     * the landscape layout.
     */
    private boolean isLandscape() {
        if (act != null) {

            int orientation = act.getResources().getConfiguration().orientation;

            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // 横屏
                return true;
            } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                // 竖屏
                return false;
            }
        }

        return true;
    }

    /**
     * Scales a view's fixed pixel width and height against a 720-pixel design width, measured on
     * the screen's shorter side. On a 1080 x 2340 screen the factor is 1080 / 720 = 1.5, so a
     * 300-pixel view becomes 450. Zero and negative sizes, such as MATCH_PARENT and WRAP_CONTENT,
     * are left as they are. Any exception is logged rather than thrown.
     */
    private void adjustLayoutForScreen(View view) {
        try {
            DisplayMetrics dm = new DisplayMetrics();
            act.getWindowManager().getDefaultDisplay().getMetrics(dm);
            float screenWidth = dm.widthPixels;
            float screenHeight = dm.heightPixels;
            Logger.log(NFSplashAd.TAG, " FixUI :" + screenWidth + " / " + screenHeight);
            float designWidth = 720f;
            float scaleFactor = 1.0f;

            if (screenWidth > screenHeight) {
                scaleFactor = screenHeight / designWidth;
            } else {
                scaleFactor = screenWidth / designWidth;
            }

            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params.width > 0) {
                params.width = (int) (params.width * scaleFactor);
            }

            if (params.height > 0) {
                params.height = (int) (params.height * scaleFactor);
            }

            Logger.log(NFSplashAd.TAG, " FixUI :" + params.width + " / " + params.height + "  -  " + scaleFactor);
            view.setLayoutParams(params);
        } catch (Exception ex) {
            ex.printStackTrace();
            Logger.logError(NFSplashAd.TAG, "fixUI exception");
        }
    }

    /**
     * The view work is posted to the Activity's UI thread, so the view fields are filled in later,
     * not by the time this method returns.
     */
    public void createUi() {
        if (showUi) {
            Logger.log(NFSplashAd.TAG, " 已经显示ui了，不重复显示");
            return;
        }

        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try
                {
                    showUi = true;
                    LayoutInflater inflater = LayoutInflater.from(act);
                    if (isLandscape()) {
                        rootView = (FrameLayout) inflater.inflate(R.layout.splash_ad_landscape, null);
                    } else {
                        rootView = (FrameLayout) inflater.inflate(R.layout.splash_ad_portrait, null);
                    }
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                    );
                    params.gravity = Gravity.CENTER_HORIZONTAL;

                    // The overlay is attached at zero size and takes no screen area until
                    // matchParent sets it to fill the parent.
                    params.width = 0; // 初始宽度为 0
                    params.height = 0; // 初始高度为 0

                    act.addContentView(rootView, params);

                    webView = rootView.findViewById(R.id.splash_web_view);

                    webView.setWebViewClient(new AdWebViewClient());

                    webView.getSettings().setDomStorageEnabled(true);
                    webView.getSettings().setJavaScriptEnabled(true);
                    // Pages loaded here can reach WebAdBridge through a JavaScript object named
                    // androidClient.
                    webView.addJavascriptInterface(new WebAdBridge(act), "androidClient");

                    webView.getSettings().setDatabaseEnabled(true);
                    webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

                    String url = NFSplashAd.getInstance().getUrl();
                    Logger.logInfo(NFSplashAd.TAG + " web url :" + url);

                    webView.loadUrl(url);
                    // The ad state becomes Loading as soon as the load is requested, not when the
                    // page finishes.
                    NFSplashAd.getInstance().changeState(AdState.Loading);

                    timeText = rootView.findViewById(R.id.splash_countdown);
                    timeText.setVisibility(View.INVISIBLE);
                    timeText.setText("10");

                    closeBtn = rootView.findViewById(R.id.splash_close_button);
                    closeBtn.setVisibility(View.INVISIBLE);
                    closeBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NFSplashAd.getInstance().close();
                        }
                    });

                    // Runs after inflation, so it rescales the pixel sizes that the layout files
                    // gave these views.
                    adjustLayoutForScreen(webView);
                    adjustLayoutForScreen(closeBtn);
                    adjustLayoutForScreen(timeText);
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                    // Clearing the flag lets a later createUi call try the build again.
                    showUi = false;
                }

            }
        });
    }

    public SplashAdView withActivity(Activity act) {
        this.act = act;
        return this;
    }

    /**
     * Uses GONE but keeps the overlay attached, so show can reveal it again without a rebuild.
     */
    public void close() {
        setContainerVisible(false);
        Logger.log(NFSplashAd.TAG, " doclose");
    }

    /**
     * Reloads the current NFSplashAd URL on every call. Before createUi has built the views, only
     * the log line runs.
     */
    public void show() {
        if (rootView != null) {
            setContainerVisible(true);
            String url = NFSplashAd.getInstance().getUrl();
            Logger.logInfo(NFSplashAd.TAG + " web url :" + url);
            webView.loadUrl(url);
        }

        Logger.log(NFSplashAd.TAG, " doshow");
    }

    /**
     * Returns the shown countdown text, or -1 before createUi has created the text view.
     */
    public String getCountdown() {
        if (timeText != null) {
            return timeText.getText().toString();
        }

        return "-1";
    }

    public void matchParent() {
        if (rootView != null) {
            ViewGroup.LayoutParams params = rootView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            rootView.setLayoutParams(params);
        }
    }

    public void setContainerVisible(boolean visible) {
        if (rootView != null) {
            rootView.setVisibility(visible ? View.VISIBLE: View.GONE);
        }
    }

    public void setCloseButtonVisible(boolean isVisible) {
        if (closeBtn != null) {
            closeBtn.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Null or empty text is ignored, and both the text and the visibility stay as they were.
     */
    public void setCountdownText(boolean isVisible, String text) {
        if (timeText != null && text != null && !text.equals("")) {
            timeText.setText(text);
            timeText.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
