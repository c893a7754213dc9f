package platform;

import android.app.Activity;
import android.content.pm.PackageManager;

import utils.BuildFlags;
import utils.Logger;

import com.alranix.service.JavaToJsService;
import com.alranix.service.PushJniService;
import com.nf.event.NFEvent;
import com.nf.notification.NFNotification;
import com.nf_cc_common_lib.R;

import app.ad.view.WebViewDialog;

import java.io.File;

/**
 * What the game asks of the Android side: the activity, web pages, shared files, permissions
 * and leaving the game.
 */
public class AppPlatform {
    private final Activity mActivity;
    private final WebViewDialog mWebViewDialog = new WebViewDialog();
    private boolean mShowSplashStatus = true;

    AppPlatform(Activity activity) {
        mActivity = activity;
        NFNotification.Unsubscribe("ExitGame");
        NFNotification.Subscribe("ExitGame", this, "onExitGame");
    }

    public Activity GetActivity() {
        return mActivity;
    }

    /**
     * Opens the page in the web dialog over the game.
     */
    public void openUrl(final String url) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mWebViewDialog.show(mActivity, url, null);
            }
        });
    }

    public String getShareFilePath() {
        File dir = new File(mActivity.getFilesDir(), "share");
        if (!dir.exists() && !dir.mkdirs()) {
            Logger.warn(Logger.TAG, "can not create ", dir.getPath());
        }
        return new File(dir, "share_image.png").getAbsolutePath();
    }

    public boolean checkPermission(String permission) {
        return mActivity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Whether the splash ad may be offered when the app comes back from the background.
     */
    public void setShowSplashStatus(boolean show) {
        mShowSplashStatus = show;
    }

    public boolean isShowSplashStatus() {
        return mShowSplashStatus;
    }

    /**
     * Each result goes to the game: natively when nf_use_jni_push is on, else through JS as
     * permission#result (0 granted, -1 denied).
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean useJniPush = BuildFlags.isEnabled(R.bool.nf_use_jni_push);
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            Logger.info(Logger.TAG, "permission ", permissions[i], " result ", String.valueOf(grantResults[i]));
            if (useJniPush) {
                PushJniService.requestPermissionsResult(grantResults[i]);
            } else {
                JavaToJsService.getInstance().JniJavaToJs("RequestPermissionsResult", permissions[i] + "#" + grantResults[i]);
            }
        }
    }

    private Object onExitGame(NFEvent event) {
        mActivity.finish();
        return "true";
    }
}
