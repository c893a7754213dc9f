/*
 * Drives the splash ad's WebViewClient directly with synthetic requests and errors, checking when
 * the close button and countdown appear, which analytics events are logged, and when a link starts
 * a browser intent. Each test begins from freshProcess and a launched activity; the helpers
 * imported from NFSplashAdTest supply the web view, the logged events and the JS bridge.
 */
package app.ad.web;

import static com.nf.splash.NFSplashAdTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.nf.location.R;
import com.nf.splash.NFSplashAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;

import testing.Launch;

@RunWith(RobolectricTestRunner.class)
public class AdWebViewClientTest {
    @Before
    public void fresh() throws Exception {
        // Resets process-wide state so events and ad state from an earlier test do not leak in.
        freshProcess();
    }


    /**
     * A dynamic proxy stands in for the request: getUrl returns the parsed URL, every boolean
     * method returns false and every other method null. With isForMainFrame also false, the two
     * error cases below differ only by URL.
     */
    static WebResourceRequest request(String url) {
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class},
                (p, m, args) -> m.getName().equals("getUrl") ? Uri.parse(url) : m.getReturnType() == boolean.class ? false : null);
    }

    @Test
    public void loadErrorWhileLoadingShowsCloseAndPageFinishedShowsCountdown() {
        Activity a = Launch.start().get();
        WebView w = web(a);
        WebViewClient client = shadowOf(w).getWebViewClient();
        View close = a.findViewById(R.id.splash_close_button);
        TextView time = a.findViewById(R.id.splash_countdown);
        // Supplies a host-lookup error whose description the log check looks for.
        WebResourceError error = new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        };
        // An error on the splash page URL shows the close button, logs nf_SplashLoadFailed and
        // writes a load-failed log line.
        client.onReceivedError(w, request("https://example.com/splash.html"), error);
        assertEquals(View.VISIBLE, close.getVisibility());
        assertNotNull(event("nf_SplashLoadFailed"));
        assertTrue(ShadowLog.getLogsForTag(NFSplashAd.TAG).stream()
                .anyMatch(l -> l.msg.startsWith("load failed") && l.msg.contains("net::ERR_NAME_NOT_RESOLVED")));

        // Moving back to Loading hides the close button, so the later checks start from a hidden
        // button.
        NFSplashAd.getInstance().changeState(AdState.Loading);
        assertEquals(View.INVISIBLE, close.getVisibility());
        // A finished page shows the countdown and logs nf_SplashLoadSuccess with value
        // LoadSuccess.
        client.onPageFinished(w, "https://example.com/splash.html");
        assertEquals(View.VISIBLE, time.getVisibility());
        assertEquals("13", time.getText().toString());
        assertEquals("LoadSuccess", event("nf_SplashLoadSuccess").getString("nf_value"));

        // With events cleared, the null check below shows that an error on a sub-resource URL logs
        // nothing and leaves the close button hidden.
        events().clear();
        client.onReceivedError(w, request("https://example.com/a.js"), error);
        assertEquals(View.INVISIBLE, close.getVisibility());
        assertNull(event("nf_SplashLoadFailed"));
    }

    @Test
    public void linkOfAnotherHostOpensOutsideAndPageReportsThroughBridge() {
        Activity a = Launch.start().get();
        WebView w = web(a);
        WebViewClient client = shadowOf(w).getWebViewClient();
        // A same-host link is consumed without a click event and without starting an activity.
        assertTrue(client.shouldOverrideUrlLoading(w, request("https://example.com/next.html")));
        assertNull(event("nf_SplashClick"));
        assertNull(shadowOf(a).getNextStartedActivity());

        // A link to another host logs exactly one nf_SplashClick and starts one ACTION_VIEW intent
        // for that URL; the second lookup returning null shows only one was started.
        assertTrue(client.shouldOverrideUrlLoading(w, request("https://shop.example.net/item?id=1")));
        assertEquals(1, events().stream().filter(e -> e.name.equals("nf_SplashClick")).count());
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://shop.example.net/item?id=1", intent.getDataString());
        assertNull(shadowOf(a).getNextStartedActivity());

        // Calls from page JavaScript through the bridge become analytics events carrying their
        // argument, and a toast.
        bridge(a).onAdReqs("req");
        bridge(a).onAdResp("resp");
        bridge(a).showToast("hello");
        assertEquals("req", event("nf_SplashWebAdReqs").getString("nf_value"));
        assertEquals("resp", event("nf_SplashWebAdResp").getString("nf_value"));
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }
}
