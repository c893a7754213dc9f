/*
 * Shows a URL under the privacy policy title, in a full-screen overlay with a translucent black
 * background added over the Activity's content. The overlay is inflated once and reused. Each show
 * call reattaches it if the close button removed it, reloads only when the URL differs from the
 * last one, and stores the newest callback. The close button runs that callback after detaching
 * the overlay.
 */
package app.ad.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nf.common.lib.R;
import com.nf.view.webView.MyWebView;

import java.util.Objects;

import callbacks.CloseCallback;

public class WebViewDialog {
    private MyWebView webView;
    private String currentUrl;
    private CloseCallback closeCb;
    FrameLayout root;
    private Activity act = null;

    public void show(Activity act, String url, CloseCallback cb) {
        this.act = act;
        this.closeCb = cb;
        // Inflated only on the first call. Color.argb(140, 0, 0, 0) gives black at 140 of 255
        // alpha, about 55% opacity.
        if (root == null) {
            LayoutInflater inflater = LayoutInflater.from(act);
            root = (FrameLayout) inflater.inflate(R.layout.web_dialog, null);
            root.setBackground(new ColorDrawable(Color.argb(140, 0, 0, 0)));
        }

        // Attach the overlay whenever it is not in the view tree.
        if (root.getParent() == null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
            );
            params.gravity = Gravity.CENTER_HORIZONTAL;

            act.addContentView(root, params);
        }

        TextView titleView = root.findViewById(R.id.dialog_title);
        titleView.setText(R.string.privacy_policy_title);

        webView = root.findViewById(R.id.dialog_web_view);
        webView.setBackgroundColor(Color.WHITE);
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(true);

        try {
            // Made visible on every call because the close handler sets it to GONE.
            webView.setVisibility(View.VISIBLE);
            // Objects.equals accepts the null currentUrl of the first call. A repeated URL keeps
            // the page already loaded instead of reloading it.
            if (!Objects.equals(currentUrl, url)) {
                currentUrl = url;
                webView.clearHistory();
                webView.loadUrl(currentUrl);
            }

            webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            // Loading the link in this same WebView and returning true keeps navigation from
            // leaving it.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Keep navigation inside this WebView.
                    view.loadUrl(url);
                    return true;
                }
            });
            webView.setOnScrollChangedCallback(new MyWebView.OnScrollChangedCallback() {
                @Override
                public void onScrollChanged(int x, int y) {
                }
            });

            Button closeBtn = root.findViewById(R.id.dialog_close_button);
            // The listener is replaced on each show and reads closeCb at click time, so the
            // callback from the latest show call is the one that runs.
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    webView.setVisibility(View.GONE);
                    if (root.getParent() != null)
                        ((ViewGroup) root.getParent()).removeView(root);
                    if (closeCb != null)
                        closeCb.onClose();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
