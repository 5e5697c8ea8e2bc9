/*
 * Drives MainActivity through Robolectric as Unity would, passing a key and a JSON or empty
 * parameter to SDKCall or SDKCallWithRet, and judges each result from two logs: the helper stub's
 * entries show what the SDK was asked, and the UnityPlayer stub's entries show what reached Unity.
 * Each test starts after create, start and resume, and clears the log before the step it checks.
 */
package com.unity3d.android4unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.util.Log;

import com.unity3d.MyApplication;
import com.unity3d.player.UnityPlayer;
import com.zenrotor.huounion.sdk.HuoUnionHelper;
import com.zenrotor.huounion.sdk.domain.pojo.UserToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Role fields shared by the role tests, without braces, roleLevel or type, so each test wraps
	 * them in braces and adds its own.
	 */
	private static final String ROLE = "\"serverId\":\"s1\",\"serverName\":\"One\",\"roleID\":\"r1\",\"roleName\":\"Hero\",\"VipLevel\":\"2\"";

	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void launch() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	@After
	public void signOut() {
		// The helper is one static instance that can outlive a test, so a user or paid flag that
		// one test sets would change another test's answers.
		HuoUnionHelper.getInstance().setSignedIn(null);
		HuoUnionHelper.getInstance().setPaid(false);
	}

	private static List<String> logs(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/** What Unity received since the log was cleared, each as "name~payload". */
	private static List<String> unity() {
		List<String> messages = new ArrayList<>();
		for (String message : logs(UnityPlayer.TAG)) {
			// For example "SDK_CALLBACK.SDKCallMessage(SDK_LOGIN_RET~)" becomes "SDK_LOGIN_RET~";
			// the anchored pattern drops only the closing parenthesis at the end.
			messages.add(message.replace("SDK_CALLBACK.SDKCallMessage(", "").replaceAll("\\)$", ""));
		}
		return messages;
	}

	/** What the SDK was called with since the log was cleared. */
	private static List<String> sdk() {
		return logs(HuoUnionHelper.TAG);
	}

	@Test
	public void launchInitsTheSdkAndInitAnswersUnity() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
		assertTrue(sdk().get(0).startsWith("init "));
		activity.SDKCall("SDK_INIT", "");
		// There is no clear before this call, so the single entry shows that launch's init sent
		// nothing to Unity and only the SDK_INIT call answers, with 1.
		assertEquals(List.of("SDK_INIT_RET~1"), unity());
		// Built but not set up, so onCreate never ran and the helper's init was never called for
		// it; SDK_INIT still answers 1.
		MainActivity notYetInit = Robolectric.buildActivity(MainActivity.class).get();
		ShadowLog.clear();
		notYetInit.SDKCall("SDK_INIT", "");
		assertEquals(List.of("SDK_INIT_RET~1"), unity());
	}

	@Test
	public void loginAnswersWithTheSignedInUserOrNothing() {
		activity.SDKCall("SDK_LOGIN", "");
		// Nobody is signed in, so the stub reports a failed login and Unity gets an empty payload.
		assertEquals(List.of("SDK_LOGIN_RET~"), unity());
		UserToken token = new UserToken();
		token.cp_mem_id = "1001";
		token.cp_user_token = "tok";
		token.cp_open_id = "oid";
		HuoUnionHelper.getInstance().setSignedIn(token);
		ShadowLog.clear();
		activity.SDKCall("SDK_LOGIN", "");
		// The payload joins member id, token and open id with "&&".
		assertEquals(List.of("SDK_LOGIN_RET~1001&&tok&&oid"), unity());
	}

	@Test
	public void logoutAnswersAndUserCenterLogsInAgain() {
		activity.SDKCall("SDK_LOGOUT", "");
		assertEquals(List.of("SDK_LOGOUT_RET~"), unity());
		ShadowLog.clear();
		assertEquals("", activity.SDKCallWithRet("SDK_UserCenter", ""));
		assertEquals(List.of("SDK_LOGIN_RET~"), unity());
	}

	@Test
	public void payHandsTheOrderOnAndAnswersUnpaidOrPaid() {
		String order = "{\"cpOrder\":\"A1\",\"price\":\"6\",\"productId\":\"p6\",\"goodsName\":\"gems\",\"extension\":\"x\"}";
		ShadowLog.clear();
		activity.SDKCall("SDK_PAY", order);
		// The price string "6" becomes the float 6.0; type 2, CNY and a count of 1 are fixed, and
		// the description repeats goodsName.
		assertEquals(List.of("pay Order{isStandard=2, currency=CNY, cpOrderId=A1, productPrice=6.0, productId=p6,"
				+ " productCnt=1, productName=gems, productDesc=gems, ext=x}"), sdk());
		assertEquals(List.of("SDK_PAY_RET~"), unity());
		HuoUnionHelper.getInstance().setPaid(true);
		ShadowLog.clear();
		activity.SDKCall("SDK_PAY", order.replace("\"6\"", "\"abc\""));
		// A price that does not parse becomes 0.1, and the order still goes to the SDK.
		assertTrue(sdk().get(0).contains("productPrice=0.1,"));
		assertEquals(List.of("SDK_PAY_RET~1"), unity());
	}

	@Test
	public void roleDataMapsTheTypeToAnEvent() {
		// Each pair is upload type, then expected event: 3 to 1, 2 to 2, 4 to 3, 5 to 4, and type
		// 1 leaves the event null.
		String[][] typeToEvent = {{"3", "1"}, {"2", "2"}, {"4", "3"}, {"5", "4"}, {"1", "null"}};
		for (String[] pair : typeToEvent) {
			ShadowLog.clear();
			activity.SDKCall("SDK_UPLOAD_USER_DATA", "{" + ROLE + ",\"roleLevel\":\"10\",\"type\":\"" + pair[0] + "\"}");
			assertEquals(List.of("submitRoleEvent HuoUnionUserInfo{serverId=s1, serverName=One, roleId=r1,"
					+ " roleName=Hero, roleLevel=10, roleVip=2, event=" + pair[1] + "}"), sdk());
		}
		ShadowLog.clear();
		activity.SDKCall("SDK_UPLOAD_USER_DATA", "{" + ROLE + ",\"type\":\"3\"}");
		// Without roleLevel the role is not submitted at all.
		assertEquals(List.of(), sdk());
		ShadowLog.clear();
		assertEquals("", activity.SDKCallWithRet("SDK_LEVELUP", "{" + ROLE + ",\"roleLevel\":\"11\",\"type\":\"4\"}"));
		assertTrue(sdk().get(0).contains("roleLevel=11, roleVip=2, event=3}"));
	}

	@Test
	public void exitConfirmedInTheDefaultUiFinishesTheGame() {
		ShadowLog.clear();
		activity.SDKCallWithRet("SDK_EXIT", "");
		// The stub's exitGame answers -1, after which the activity asks for the default exit UI;
		// that answers 1, which leads to killGame finishing the activity.
		assertEquals(List.of("exitGame", "showDefaultExitUI", "killGame " + activity), sdk());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void channelNameAndPhoneData() throws Exception {
		assertEquals("huounion", activity.SDKCallWithRet("channelName", ""));
		JSONObject phone = new JSONObject(activity.SDKCallWithRet("phoneData", ""));
		assertEquals(android.os.Build.BRAND + " " + android.os.Build.MODEL, phone.getString("deviceModel"));
		assertEquals("Android" + android.os.Build.VERSION.RELEASE, phone.getString("os"));
	}

	@Test
	public void lifecycleReachesTheSdk() {
		assertEquals(List.of("init " + activity + " true", "showFloatButton"), sdk());
		ShadowLog.clear();
		controller.pause().stop();
		assertEquals(List.of("hideFloatButton"), sdk());
		ShadowLog.clear();
		controller.restart().resume();
		assertEquals(List.of("onRestart", "showFloatButton"), sdk());
		ShadowLog.clear();
		activity.onActivityResult(7, -1, null);
		activity.onRequestPermissionsResult(8, new String[] {"p"}, new int[] {0});
		controller.newIntent(new Intent("next"));
		assertEquals(List.of("onActivityResult 7 -1 null", "onRequestPermissionsResult 8 [p] [0]",
				"onNewIntent Intent { act=next }"), sdk());
	}

	@Test
	public void otherKeysAnswerAsWritten() {
		ShadowLog.clear();
		assertEquals("", activity.SDKCallWithRet("SDK_AccountCenter", ""));
		assertEquals(List.of("showAccountCenter"), sdk());
		ShadowLog.clear();
		assertEquals("", activity.SDKCallWithRet("SDK_HELP", "{\"gameName\":\"g\"}"));
		assertEquals("", activity.SDKCallWithRet("getAssetsValue", "channel_id"));
		activity.SDKCall("SDK_LOGOUT_USER", "");
		activity.SDKCall("NO_SUCH_KEY", "p");
		// SDK_HELP, getAssetsValue, SDK_LOGOUT_USER and an unknown key reach neither the helper
		// nor Unity.
		assertEquals(List.of(), sdk());
		assertEquals(List.of(), unity());
		assertTrue(ShadowLog.getLogsForTag(MainActivity.TAG).stream().anyMatch(item ->
				item.type == Log.WARN && item.msg.contains("NO_SUCH_KEY")));
	}
}
