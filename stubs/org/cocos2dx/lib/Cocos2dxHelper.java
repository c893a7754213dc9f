/*
 * Stand-in for the Cocos2d-x engine's helper: GL-thread work runs where Cocos2dxActivity runs it.
 */
package org.cocos2dx.lib;

public class Cocos2dxHelper {
    public static void runOnGLThread(Runnable runnable) {
        Cocos2dxActivity.postToGLThread(runnable);
    }
}
