// Plain stand-in for the game SDK (sign-in and billing are not rebuilt here). Each member logs its
// name and arguments and keeps the callback that init gets and answers through it as the SDK would: nobody is signed in and
// nothing is paid unless a test's own call says so.
package com.zenrotor.huounion.sdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.zenrotor.huounion.sdk.domain.pojo.UserToken;
import com.zenrotor.huounion.sdk.pay.Order;
import com.zenrotor.huounion.sdk.plugin.IHuoUnionSDKCallback;
import com.zenrotor.huounion.sdk.user.HuoUnionUserInfo;

import java.util.Arrays;

public class HuoUnionHelper {
	public static final String TAG = "HuoUnionHelper";
	private static final HuoUnionHelper INSTANCE = new HuoUnionHelper();

	private IHuoUnionSDKCallback callback;
	private UserToken signedIn;
	private boolean paid;

	public static HuoUnionHelper getInstance() {
		return INSTANCE;
	}

	/** For tests only: the user that login answers with, or null for nobody. */
	public void setSignedIn(UserToken userToken) {
		signedIn = userToken;
	}

	/** For tests only: whether pay answers as paid. */
	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	public void init(Activity activity, IHuoUnionSDKCallback callback, boolean option) {
		Log.i(TAG, "init " + activity + " " + option);
		this.callback = callback;
		callback.onInitResult(1, "init success");
	}

	public void login() {
		Log.i(TAG, "login");
		if (signedIn != null) {
			callback.onLoginSuccess(signedIn);
		} else {
			callback.onLoginFail(-1, "not signed in");
		}
	}

	public void logout() {
		Log.i(TAG, "logout");
		signedIn = null;
		callback.onLogoutFinished(0);
	}

	public void switchLogin() {
		Log.i(TAG, "switchLogin");
		callback.onLogoutFinished(1);
	}

	public void showAccountCenter() {
		Log.i(TAG, "showAccountCenter");
	}

	public void pay(Order order) {
		Log.i(TAG, "pay " + order);
		if (paid) {
			callback.onPaySuccess();
		} else {
			callback.onPayFail(-1, "unpaid");
		}
	}

	public void submitRoleEvent(HuoUnionUserInfo info) {
		Log.i(TAG, "submitRoleEvent " + info);
	}

	public void exitGame() {
		Log.i(TAG, "exitGame");
		callback.onExitGameResult(-1);
	}

	public void showDefaultExitUI() {
		Log.i(TAG, "showDefaultExitUI");
		callback.onExitGameResult(1);
	}

	public void killGame(Activity activity) {
		Log.i(TAG, "killGame " + activity);
		activity.finish();
	}

	public void showFloatButton() {
		Log.i(TAG, "showFloatButton");
	}

	public void hideFloatButton() {
		Log.i(TAG, "hideFloatButton");
	}

	public void onRestart() {
		Log.i(TAG, "onRestart");
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode + " " + data);
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		Log.i(TAG, "onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions) + " "
				+ Arrays.toString(grantResults));
	}

	public void onNewIntent(Intent intent) {
		Log.i(TAG, "onNewIntent " + intent);
	}
}
