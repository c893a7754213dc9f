/*
 * Logs application startup, then hands all initialisation to the base application's onCreate.
 */
package org.cocos2dx.javascript;

import utils.Logger;

import org.cocos2dx.javascript.base.BaseApplication;

public class CallBreakOvApplication extends BaseApplication {
    @Override
    public void onCreate() {
        Logger.info("CallBreakOvApplication onCreate");
        super.onCreate();
    }
}
