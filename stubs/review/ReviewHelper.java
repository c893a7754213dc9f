/*
 * Stand-in for the Google Play in-app review flow (the Play Store is a host that is not here).
 * GooglePlayCoreManager drops each helper after one request, so the requests are kept in the
 * static ReviewHelper.calls. With no store to ask, no review card is shown; that is logged with
 * android.util.Log.
 */
package review;

import android.app.Activity;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReviewHelper {
    private static final String TAG = "InAppReview";
    public static final List<String> calls = new CopyOnWriteArrayList<>();

    public void launchReview(Activity activity) {
        String line = "launchReview(" + activity.getClass().getSimpleName()
                + "): no Play Store here, no review card shown";
        calls.add(line);
        Log.i(TAG, line);
    }
}
