/*
 * Exercises the web-view dialog that overlays the running activity: opening the privacy policy
 * through the JNI custom method, routing link clicks through the platform's openUrl, closing with
 * the close button, and reusing one dialog instance across several shows. Views are looked up by
 * id on the activity, so a null lookup means the dialog's views were detached.
 */
package app.ad.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.nf.common.lib.R;
import com.nf.jni.JniService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import platform.PlatformManager;
import testing.Launch;

@RunWith(RobolectricTestRunner.class)
public class WebViewDialogTest {
    @Test
    public void privacyPolicyOpensOverTheGameAndCloses() {
        Activity a = Launch.start().get();
        String url = a.getString(com.nf_cc_common_lib.R.string.lib_privacy_policy);
        JniService.customMethod("PrivacyPolicy", "privacy");
        // Runs work posted by the JNI call before the dialog's views are looked up.
        ShadowLooper.idleMainLooper();
        WebView web = a.findViewById(R.id.dialog_web_view);
        assertEquals(a.getString(R.string.privacy_policy_title), ((TextView) a.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        // True means the client consumes the link itself instead of letting the WebView navigate
        // to it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.com/terms.html"));
        PlatformManager.getAppPlatform().openUrl(url);
        ShadowLooper.idleMainLooper();
        assertEquals("https://example.com/terms.html", shadowOf(web).getLastLoadedUrl());

        // Clicking close removes the dialog's views from the activity.
        a.findViewById(R.id.dialog_close_button).performClick();
        assertNull(a.findViewById(R.id.dialog_web_view));
    }

    @Test
    public void closeCallsBackAndShowAttachesAgain() {
        Activity a = Launch.start().get();
        WebViewDialog dialog = new WebViewDialog();
        // A one-element array lets the lambda count close callbacks.
        int[] closed = {0};
        dialog.show(a, "https://example.com/a.html", () -> closed[0]++);
        a.findViewById(R.id.dialog_close_button).performClick();
        assertEquals(1, closed[0]);
        // A null title shows the dialog's views are gone after the first close.
        assertNull(a.findViewById(R.id.dialog_title));

        // Showing the same instance again attaches its views to the activity again.
        dialog.show(a, "https://example.com/a.html", () -> closed[0]++);
        WebView web = a.findViewById(R.id.dialog_web_view);
        assertEquals(View.VISIBLE, web.getVisibility());
        // A show while already open only loads the new URL; its null callback replaces the earlier
        // one, so the count stays at 1 after the next close.
        dialog.show(a, "https://example.com/b.html", null);
        assertEquals("https://example.com/b.html", shadowOf(web).getLastLoadedUrl());
        a.findViewById(R.id.dialog_close_button).performClick();
        assertEquals(1, closed[0]);
    }
}
