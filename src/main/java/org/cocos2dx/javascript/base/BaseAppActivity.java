/*
 * Game activity that, on creation, registers itself with JavaToJsService and JniService and starts
 * listening for connectivity broadcasts, forwarding each one to the script side as
 * PlatformMgr.SetNet. Whenever the window regains focus it re-applies immersive fullscreen, and
 * the back key is swallowed rather than closing the activity. Activity results for three request
 * codes are pushed to notification channels, and permission results go to the platform manager.
 * The network receiver is registered in onCreate and unregistered in onDestroy, so the two calls
 * must stay paired. InitSdk, toPay and login have empty bodies here.
 */
package org.cocos2dx.javascript.base;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.nf.notification.NFNotification;
import com.alranix.base.GameActivity;
import com.alranix.service.JavaToJsService;

import org.cocos2dx.javascript.service.JniService;
import org.cocos2dx.lib.Cocos2dxActivity;

import platform.PlatformManager;

public class BaseAppActivity extends GameActivity {
	/**
	 * Defaults to true; setShowLogo is the only method shown that changes it.
	 */
	public boolean isShowLogo = true;
	/**
	 * Starts true; JniService.MoreGame sets it back to true through SetIsAdClose.
	 */
	protected boolean mIsAdClose = true;
	/**
	 * Assigned in onCreate, so it holds the most recently created activity.
	 */
	private static BaseAppActivity instance;
	private NetworkChangeReceiver networkChangeReceiver;
	private IntentFilter intentFilter;

	@Override
	protected void myHandleMessage(Message msg) {
		super.myHandleMessage(msg);
		// Only the default branch exists, so every message is handled by the superclass call
		// alone.
		switch (msg.what) {

			default:
				break;
		}
	}

	public void InitSdk() {

	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	public void SetIsAdClose(boolean isClose) {
		mIsAdClose = isClose;
	}


	@SuppressLint("InvalidWakeLockTag")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The base activity is set up before the services below receive this activity.
		super.onCreate(savedInstanceState);
		JavaToJsService.getInstance().Init(this);
		// JniService keeps this activity in a static field, which its static methods such as
		// GetNetwork and MoreGame rely on.
		JniService.getInstance().Init(this);
		instance = this;

		intentFilter = new IntentFilter();
		// Only connectivity-change broadcasts reach the receiver.
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		networkChangeReceiver = new NetworkChangeReceiver();
		registerReceiver(networkChangeReceiver, intentFilter);
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		// Without this, the receiver registered in onCreate would leak with the destroyed
		// activity.
		unregisterReceiver(networkChangeReceiver);
	}

	@SuppressLint("NewApi")
	@Override
	public void hideVirtualButtons() {
		// The layout flags keep content sized as if the bars were hidden, so nothing resizes.
		// Sticky immersive mode lets a swipe show the bars briefly before they hide again.
		this.getWindow().getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_LAYOUT_STABLE
						| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
						| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
						| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_FULLSCREEN);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
		Log.v("imageLoaded", " imageLoaded > onActivityResult");
		super.onActivityResult(requestCode, resultCode, data);
		// Facebook login / share request codes
		if (requestCode == 64207
				|| requestCode == 64206
				|| requestCode == 64208) {
			// The same result goes to both channels, and the listener on each decides whether it
			// applies.
			NFNotification.PushData("Facebook_Login", "ActivityResult", requestCode, resultCode, data);
			NFNotification.PushData("Facebook_Share", "ActivityResult", requestCode, resultCode, data);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key, so the default finish never runs. Focus moves to
		// the GL view instead.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Cocos2dxActivity activity = (Cocos2dxActivity) Cocos2dxActivity.getContext();
			if (activity != null) {
				activity.getGLSurfaceView().requestFocus();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}


	@Override
	public void onPause() {
		Log.v("imageLoaded", " imageLoaded > onResume");
		super.onPause();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// super is not called; every permission result goes only to the app platform.
		PlatformManager.getAppPlatform().onRequestPermissionsResult(requestCode, permissions, grantResults);
	}


	@Override
	public void onStop() {
		super.onStop();
	}

	@SuppressLint("InvalidWakeLockTag")
	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * @see android.app.Activity#onWindowFocusChanged(boolean)
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		Log.v("imageLoaded", " imageLoaded > onWindowFocusChanged" + hasFocus);
		super.onWindowFocusChanged(hasFocus);
		// The bars can come back while focus is lost, so they are hidden again each time focus
		// returns.
		if (hasFocus) hideVirtualButtons();
	}

	public void setShowLogo(boolean isShow) {
		this.isShowLogo = isShow;
	}

	public void toPay(int tType) {
	}

	class NetworkChangeReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The broadcast's details are not forwarded, so the argument is empty. The current
			// network type can be read through JniService.GetNetwork.
			JavaToJsService.getInstance().JniJavaToJs("PlatformMgr", "SetNet", "");
		}
	}

	public void login(int loginType) {

	}
}
