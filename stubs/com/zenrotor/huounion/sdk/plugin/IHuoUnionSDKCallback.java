// Plain stand-in for the game SDK's callback: the methods MainActivity implements.
package com.zenrotor.huounion.sdk.plugin;

import com.zenrotor.huounion.sdk.domain.pojo.UserToken;

public interface IHuoUnionSDKCallback {
	void onInitResult(int code, String msg);

	void onLoginSuccess(UserToken userToken);

	void onLoginFail(int code, String msg);

	void onLogoutFinished(int code);

	void onPaySuccess();

	void onPayFail(int code, String msg);

	void onExitGameResult(int code);

	void submitRoleEventResult(int event, String role);
}
