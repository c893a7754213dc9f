/*
 * Stand-in for the Google Play in-app update flow (the Play Store is a host that is not here).
 * Each helper records the update checks and activity results it is told in AppUpdateHelper.calls
 * (GooglePlayCoreManager keeps its helper in the package-visible field appUpdateFlow). With no
 * store to ask, a check finds no update and starts no update flow; that is logged with
 * android.util.Log.
 */
package update;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppUpdateHelper {
    private static final String TAG = "InAppUpdate";
    public final List<String> calls = new CopyOnWriteArrayList<>();

    public void checkUpdate(Activity activity) {
        record("checkUpdate(" + activity.getClass().getSimpleName() + "): no Play Store here, no update offered");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        record("onActivityResult(" + requestCode + ", " + resultCode + ", " + data + ")");
    }

    private void record(String line) {
        calls.add(line);
        Log.i(TAG, line);
    }
}
