package utils;

import android.app.Activity;
import android.view.WindowInsets;

public class NotchUtils {
    /**
     * True when the window reports a display cutout.
     */
    public static boolean isNotchScreen(Activity activity) {
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }
}
