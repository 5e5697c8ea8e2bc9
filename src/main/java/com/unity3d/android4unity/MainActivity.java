/*
 * Bridges Unity scripts and the SDK reached through HuoUnionHelper. Unity calls SDKCall, which is
 * queued on the UI thread, or SDKCallWithRet, which runs at once and returns a string; both
 * dispatch by key to login, logout, pay, role-data upload, exit or device and channel queries. SDK
 * results arrive through the one IHuoUnionSDKCallback registered in initSDK and go back to Unity
 * through sendCallback. isInit and isInitRequested are shared between SDKCall and onInitResult, so
 * an SDK_INIT request is answered either at once or when initialisation reports. onCreate stores
 * the static context and starts initialisation, and the lifecycle overrides forward their events
 * to the SDK.
 */
package com.unity3d.android4unity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.util.Log;

import com.zenrotor.huounion.sdk.HuoUnionHelper;
import com.zenrotor.huounion.sdk.domain.pojo.UserToken;
import com.zenrotor.huounion.sdk.pay.Order;
import com.zenrotor.huounion.sdk.plugin.IHuoUnionSDKCallback;
import com.zenrotor.huounion.sdk.user.HuoUnionUserInfo;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * 该文件为游戏启动类，游戏的初始化在此文件中完成
 * 
 * 游戏内使用火云sdk  首先调用  HuoUnionHelper.getInstance().init  （初始化接口）来初始化sdk
 * 然后游戏内所需要的任何操作  都直接调用 HuoUnionHelper.getInstance().（接口）   来完成。  
 * isInit是一个判定全局变量，判断  sdk是否初始化成功的
 */
public class MainActivity extends UnityPlayerActivity  {
	public static final String TAG = "MainActivity--";
	/**
	 * Every callback goes through UnitySendMessage to this game object name and this method, so
	 * the Unity scene needs an object and method with exactly these names to receive results.
	 */
	public static final String CALLBACK_GAMEOBJECT_NAME = "SDK_CALLBACK";
	public static final String CALLBACK_GAMEOBJECT_FUNC = "SDKCallMessage";

	/**
	 * Alias of this, used by the anonymous Runnable and callback classes to reach the activity's
	 * methods.
	 */
	private MainActivity activity = this;
	/**
	 * Set to true only when onInitResult reports code 1, and never set back to false.
	 */
	private boolean isInit = false;
	/**
	 * True while an SDK_INIT request from Unity still awaits its SDK_INIT_RET; onInitResult clears
	 * it when it answers.
	 */
	private boolean isInitRequested = false;
		
	/**
	 * toString gives the constant's name, such as SDK_PAY_RET, which sendCallback puts first in
	 * each message.
	 */
	public enum SDKCallBack {
		SDK_INIT_RET,
		SDK_LOGIN_RET,
		SDK_LOGOUT_RET,
		SDK_PAY_RET;
	}
	
	
	/**
	 * Returns before the action runs, so results reach Unity only through sendCallback. An
	 * exception inside the Runnable is printed and nothing is sent to Unity.
	 */
	public void SDKCall(final String key, final String params) {
		//整个方法在主线程执行
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try{
					switch (key) {
					//事先初始化sdk
					case "SDK_INIT":
						// Once init has reported code 1 this answers at once. A request that arrives
						// before starts initSDK again, and onInitResult answers it.
						if (isInit) {
							sendCallback(SDKCallBack.SDK_INIT_RET.toString(), "1");
						} else {
							isInitRequested = true;
							initSDK();
						}
						
						break;
					//登录功能
					case "SDK_LOGIN":
						activity.login(params);
						break;
					//注销登录功能
					case "SDK_LOGOUT":
						activity.logout();
						break;
					case "SDK_LOGOUT_USER":
						activity.logout_user();
						break;
					//支付功能
					case "SDK_PAY":
						activity.pay(params);
						break;
					case "SDK_UPLOAD_USER_DATA":
						activity.uploadUserData(params);
						break;
					default:
						Log.w(TAG, "unknown unity message : " + key + "  params : " + params);
						break;
					}
				}catch(Exception e){
					e.printStackTrace();
				}
				
			}
		});
	}
	
	/**
	 * 如果没有返回值则可以调用SDKCall方法，否则则调用该方法
	 */
	public String SDKCallWithRet(final String key, final String params) {
		// Runs on the caller's thread. Only the first three keys return a value; the other keys
		// start an action and return an empty string.
		switch (key) {
		case "getAssetsValue":
			return getAssetsValue( params);
		case "channelName":
			return get_channelName();
		case "phoneData":
			return get_phoneData();
		case "SDK_EXIT":
			activity.exit();
			break;
		case "SDK_LEVELUP":
			activity.levelUp(params);
			break;
		case "SDK_HELP":
			activity.startCsc(params);
			break;
		case "SDK_UserCenter":
			HuoUnionHelper.getInstance().switchLogin();
			break;
		case "SDK_AccountCenter":
			HuoUnionHelper.getInstance().showAccountCenter();
			break;
		default:
			break;
		}
		
		return "";
	}
	

	private String getAssetsValue(String params){
		String dataFile = "";
		switch (params) {
		case "channel_id":
			break;
		case "package_id":
			break;
		default:
			break;
		}
		return dataFile;
	}
	//获取渠道号
	public static String get_channelName() {
		// Reads the CHANNEL entry from the manifest meta-data. Any exception is swallowed and
		// gives an empty string, while an absent CHANNEL key gives null.
		String channelName = "";
		try {
			PackageManager packageManager = context.getPackageManager();
			ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			channelName = applicationInfo.metaData.getString("CHANNEL");

		} catch (Exception e) {

		}
		return channelName;
	}
	//获取手机的一些信息
	public String get_phoneData() {
		Locale locale;
		// LocaleList exists from API 24 (N), and its first entry is the user's top-priority
		// locale.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			locale = LocaleList.getDefault().get(0);
		} else {
			locale = Locale.getDefault();
		}
		String language = locale.getLanguage();
		// The model is brand and model joined by a space, and os has no space, for example
		// Android13.
		String deviceModel = Build.BRAND + " " + Build.MODEL;
		String os = "Android" + Build.VERSION.RELEASE;
		try {
			Map<String, String> map = new HashMap<String, String>();
			map.put("deviceModel", deviceModel);
			map.put("os", os);
			map.put("language", language);
			// The result is a JSON object with the keys deviceModel, os and language, in HashMap
			// iteration order.
			return new JSONObject(map).toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
	/**
	 * 初始化SDK
	 */
	private void initSDK() {
		// Called from onCreate and again for SDK_INIT while isInit is false, so init can run more
		// than once with a new callback object.
		HuoUnionHelper.getInstance().init(activity, new IHuoUnionSDKCallback() {

			@Override
			public void onLoginFail(int i, String rs) {
				// Failure sends an empty payload, so Unity tells success from failure by whether
				// the payload is empty.
				sendCallback(SDKCallBack.SDK_LOGIN_RET.toString(), "");
			}

			@Override
			public void onLoginSuccess(UserToken userToken) {
				// The three ids are joined with "&&", for example m1&&t2&&o3.
				String message = userToken.cp_mem_id + "&&"
						+ userToken.cp_user_token + "&&"
						+ userToken.cp_open_id;
				sendCallback(SDKCallBack.SDK_LOGIN_RET.toString(), message);
			}

			@Override
			public void onLogoutFinished(int code) {
				Log.d(TAG,"onLogoutFinished is "+code);
				// Codes 0 and -1 both send an empty SDK_LOGOUT_RET. Code 1 starts a new login
				// instead, whose outcome comes back as SDK_LOGIN_RET.
				if(code == 0)
				{

					sendCallback(SDKCallBack.SDK_LOGOUT_RET.toString(), "");
				}

				//重新拉起登录
				if(code == 1)
				{
                    activity.login("");
				}

				if(code == -1)
				{
					sendCallback(SDKCallBack.SDK_LOGOUT_RET.toString(), "");
				}
			}

			@Override
			public void onInitResult(int code, String msg) {
				// Only code 1 counts as success. The reply is sent only if Unity asked, so the
				// init started by onCreate stays silent unless SDK_INIT arrived before it
				// finished.
				if(code == 1) {
			        isInit = true;
			    }
				if(isInitRequested) {
					isInitRequested = false;
					sendCallback(SDKCallBack.SDK_INIT_RET.toString(), code == 1 ? "1" : "");
				}
			}

			@Override
			public void onPaySuccess() {
				// Uses "1" for success and an empty payload for failure, the same convention as
				// init and login.
				sendCallback(SDKCallBack.SDK_PAY_RET.toString(), "1");
			}

			@Override
			public void onPayFail(int code, String msg) {
				sendCallback(SDKCallBack.SDK_PAY_RET.toString(), "");
			}

			@Override
			public void onExitGameResult(int code) {
				Log.d(TAG,"onExistResult is "+code);
				// Code 0 does nothing, 1 calls killGame and -1 calls showDefaultExitUI; any other
				// code is ignored.
				if(code == 0)
				{

				}else if(code == 1)
				{
					HuoUnionHelper.getInstance().killGame(activity);
				}else if(code == -1)
				{
					HuoUnionHelper.getInstance().showDefaultExitUI();
				}
			}
            @Override
            public void submitRoleEventResult(int event, String role) {

            }
        }, true);

	}
	
	/**
	 * 发起sdk登录的操作
	 */
	public void login(String params) {
		// params is ignored; the result arrives through onLoginSuccess or onLoginFail.
		HuoUnionHelper.getInstance().login();
	}

	/**
	 * 发起注销登录操作
	 */
	public void logout() {
		HuoUnionHelper.getInstance().logout();
	}

	public void logout_user() {
	}
	
	/**
	 * 发起支付操作
	 */
	public void pay(String params) {
		try {
			// If params is not valid JSON, or anything later throws, the exception is swallowed,
			// no order is placed and Unity gets no SDK_PAY_RET.
			JSONObject data = new JSONObject(params);
			
			Order order = new Order();
			order.setIsStandard(2);
			order.setCurrency("CNY"); // 支付币种
			order.setCpOrderId(data.optString("cpOrder"));

			// optString gives an empty string for a missing key, and parseFloat throws on it, so a
			// missing or non-numeric price falls back to 0.1. For example "6" gives 6.0 and "abc"
			// gives 0.1.
			float money=0.1f;
			try {
				money =  Float.parseFloat(data.optString("price"));
			}catch (Exception e)
			{
				e.printStackTrace();
				money = 0.1f;
			}
			order.setProductPrice(money); //金额 单位元
			order.setProductId(data.optString("productId"));
			// Quantity is always one, and goodsName fills both the name and the description.
			order.setProductCnt(1);
			order.setProductName(data.optString("goodsName"));
			order.setProductDesc(data.optString("goodsName"));
			order.setExt(data.optString("extension"));
			//支付方法
			HuoUnionHelper.getInstance().pay(order);
		} catch (Exception e) {}
	}
	
	/**
	 * 上传玩家的角色信息
	 * @param params
	 */
	public void uploadUserData(String params) {
		try {
			JSONObject data = new JSONObject(params);
			// A missing or non-numeric roleLevel or VipLevel throws here, and no role event is
			// submitted; the error is printed.
			int roleLevel = Integer.parseInt(data.optString("roleLevel"));
			int vipLevel = Integer.parseInt(data.optString("VipLevel"));
			HuoUnionUserInfo userInfo = new HuoUnionUserInfo();
			userInfo.setServerId(data.optString("serverId"));
			userInfo.setServerName(data.optString("serverName"));
			userInfo.setRoleId(data.optString("roleID"));
			userInfo.setRoleName(data.optString("roleName"));
			userInfo.setRoleLevel(roleLevel);
			userInfo.setRoleVip(vipLevel);
			// 将type字段转换为上报的事件编号
			int roleType = -1;
			switch (data.optString("type")) {
			case "3":
				roleType = 0;
				break;
			case "2":
				roleType = 1;
				break;
			case "4":
				roleType = 2;
				break;
			case "5":
				roleType = 3;
				break;
			default:
				break;
			}
			switch (roleType) {
			case 0:
				userInfo.setEvent("1");
				break;
			case 1:
				userInfo.setEvent("2");
				break;
			case 2:
				userInfo.setEvent("3");
				break;
			case 3:
				userInfo.setEvent("4");
				break;
			default:
				break;
			}
			HuoUnionHelper.getInstance().submitRoleEvent(userInfo);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void exit() {
		HuoUnionHelper.getInstance().exitGame();
	}
	
	protected void levelUp(String params) {
		try {
			JSONObject data = new JSONObject(params);
			String serverId = data.optString("serverId");
			// Integer.valueOf throws on a missing or non-numeric roleLevel, and then
			// uploadUserData is not called.
			int level = Integer.valueOf(data.optString("roleLevel"));
			String serverName = data.optString("serverName");
			String roleName = data.optString("roleName");
			uploadUserData(params);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void startCsc(String data) {
		try {
			final JSONObject json = new JSONObject(data);
			final String gameName = json.optString("gameName");
			final String serverName = json.optString("serverName");
			final String roleName = json.optString("roleName");
			
		} catch (Exception e) {
		}
	}
	
	/**
	 * Static so that the static get_channelName can use it; it is assigned in onCreate.
	 */
	private static Context context;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;	   //获得上下文
		// Init starts here without a Unity request, so its result reaches Unity only if SDK_INIT
		// arrives before onInitResult.
		initSDK();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
        // Shown on resume and hidden in onStop, so the float button is visible only while the
        // activity is in the foreground.
        HuoUnionHelper.getInstance().showFloatButton(); //显示浮标
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
        HuoUnionHelper.getInstance().onRestart();
	}

	@Override
	protected void onStop() {
		super.onStop();
        HuoUnionHelper.getInstance().hideFloatButton(); //隐藏浮标
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
        // Each forwarding override calls super first and then passes the same arguments to the
        // SDK.
        HuoUnionHelper.getInstance().onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        HuoUnionHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
        HuoUnionHelper.getInstance().onNewIntent(intent);
	}

	/**
	 * 向Unity发送回调消息
	 * @param methodName
	 * @param message
	 */
	public void sendCallback(String methodName, String message){
		if (message == null){
			message = "";
		}
		// Messages take the form name~payload, for example SDK_PAY_RET~1. A null message becomes
		// empty, which gives SDK_PAY_RET~.
		message = methodName + "~" + message;
		UnityPlayer.UnitySendMessage(CALLBACK_GAMEOBJECT_NAME, CALLBACK_GAMEOBJECT_FUNC, message);
	}
	
}
