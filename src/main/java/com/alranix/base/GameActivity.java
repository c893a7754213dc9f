/*
 * A Cocos2d-x activity that passes each lifecycle event, activity result and window attach to the
 * PlatformManager singleton after the base class has handled it. onCreate binds a PushJniService
 * to this activity and gives PlatformManager two callbacks. Messages go to myHandleMessage, and
 * resume notices go to onResume2. onResume2 tells the game on the GL thread that it is back in the
 * foreground, using the native path or the JavaScript bridge depending on a boolean resource flag.
 * Each time the window gains focus, the immersive full-screen flags are applied again.
 */
package com.alranix.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import utils.BuildFlags;
import utils.Logger;

import com.nf.notification.NFNotification;
import com.nf_cc_common_lib.R;
import com.alranix.service.JavaToJsService;
import com.alranix.service.PushJniService;

import callback.MessageCallback;
import callback.ResumeCallback;

import platform.PlatformManager;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

public class GameActivity extends Cocos2dxActivity{

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PlatformManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        PlatformManager.getInstance().onAttachedToWindow();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribes a push service to "ActivityBase" events before PlatformManager is
        // initialized; this class keeps no field for that instance.
        new PushJniService().init(this);
        PlatformManager.getInstance().init(this, new MessageCallback() {
            @Override
            public void handleMessage(Message msg) {
                GameActivity.this.myHandleMessage(msg);
            }
        }, new ResumeCallback() {
            @Override
            public void resume(Object param) {
                GameActivity.this.onResume2();
            }
        });
        // afterCreate runs only after init has received both callbacks.
        PlatformManager.getInstance().afterCreate();
    }

    @Override
    protected void onDestroy() {
        Logger.info("app onDestroy");
        super.onDestroy();
        PlatformManager.getInstance().onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        PlatformManager.getInstance().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PlatformManager.getInstance().onResume();
    }

    protected void onResume2() {
        // Read once on the calling thread and captured by the runnable, so the path is fixed when
        // the work is posted.
        boolean useJniPush = BuildFlags.isEnabled(R.bool.nf_use_jni_push);
        try {
            // Only an exception thrown while posting is caught and reported to NFNotification; an
            // exception inside the runnable on the GL thread is not caught here.
            Cocos2dxHelper.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Logger.debug("nf_common_lib", "imageLoaded", " imageLoaded > enterForeground");
                    if (useJniPush) {
                        PushJniService.enterForeground();
                    } else {
                        JavaToJsService.getInstance().enterForeground();
                    }
                }
            });
        } catch (Exception e) {
            NFNotification.PushData("Firebase_Data_Log", "LogException", e);
        }
    }

    @Override
    protected void onStop() {
        Logger.debug("Cocos2dxActivityBase onStop");
        super.onStop();
        PlatformManager.getInstance().onStop();
    }

    /**
     * Empty hook that receives every message PlatformManager delivers through the MessageCallback
     * set in onCreate; subclasses override it to act on them.
     */
    protected void myHandleMessage(Message msg) {
    }

    protected void showSplash(){
        PlatformManager.getInstance().showSplashScreen();
    }

    public void hideVirtualButtons() {
        // Sticky immersive mode hides both the navigation bar and the status bar; a swipe shows
        // them only briefly. The LAYOUT flags lay content out as if the bars were absent, so the
        // game view is not resized when they appear.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);// hide status bar
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        Logger.debug("nf_common_lib", "onWindowFocusChanged" + hasFocus);
        super.onWindowFocusChanged(hasFocus);
        // Flags are applied again on every focus gain and left alone on focus loss.
        if (hasFocus)
            hideVirtualButtons();
    }

    //显示广告检查器
    public void showAdInspector(View view) {
        // Does nothing if there is no ad manager or it has no ad base. The View parameter lets the
        // method be bound as a click handler.
        if (PlatformManager.getAdManager() == null
                || PlatformManager.getAdManager().GetAdBase() == null)
            return;
        PlatformManager.getAdManager().GetAdBase().ShowAdInspector();
        // Runs only after ShowAdInspector has been called; it sets the platform manager's ad
        // inspector flag to false.
        PlatformManager.getInstance().setAdInspectorVisible(false);
    }

    protected void closeSplash(){
        PlatformManager.getInstance().closeSplashScreen();
    }

    /**
     * Posts closeSplash to the UI thread, so it can be called from other threads, such as the GL
     * thread.
     */
    public void closeSplashByUiThread() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                closeSplash();
            }
        });
    }
}
