/*
 * Stand-in for the Cocos2d-x JS engine's bridge: the engine is a host program that can't run
 * here, so each script it is given is kept, in order, and logged.
 */
package org.cocos2dx.lib;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Cocos2dxJavascriptJavaBridge {
    private static final List<String> sScripts = new ArrayList<>();

    public static int evalString(String script) {
        Log.i("Cocos2dxJavascriptJavaBridge", "evalString " + script);
        synchronized (sScripts) {
            sScripts.add(script);
        }
        return 1;
    }

    /**
     * The scripts received so far.
     */
    public static List<String> getScripts() {
        synchronized (sScripts) {
            return new ArrayList<>(sScripts);
        }
    }
}
