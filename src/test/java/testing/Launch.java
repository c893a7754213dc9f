package testing;

import org.cocos2dx.javascript.base.BaseAppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/**
 * Starts the app as the host does: the launcher activity under the manifest's application. Static
 * singletons live on between tests in one JVM, so tests read what changed, not totals.
 */
public final class Launch {
    private Launch() {
    }

    public static ActivityController<BaseAppActivity> start() {
        ActivityController<BaseAppActivity> controller =
                Robolectric.buildActivity(BaseAppActivity.class).create().start().resume().visible();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /** The scripts the engine received after the first {@code from}. */
    public static List<String> scriptsSince(int from) {
        ShadowLooper.idleMainLooper();
        List<String> scripts = Cocos2dxJavascriptJavaBridge.getScripts();
        return scripts.subList(Math.min(from, scripts.size()), scripts.size());
    }

    public static int scriptCount() {
        return Cocos2dxJavascriptJavaBridge.getScripts().size();
    }
}
