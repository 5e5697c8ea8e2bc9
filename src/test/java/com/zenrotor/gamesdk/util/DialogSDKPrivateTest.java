/*
 * Shows the privacy consent dialog over a plain activity and checks three things: it cannot be
 * cancelled, agree and cancel each close it before telling the listener, and every agreement name
 * in its text opens HuoPrivateWebView with that agreement's page and title.
 */
package com.zenrotor.gamesdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.telnevan.aijiu.R;
import com.zenrotor.gamesdk.view.HuoPrivateWebView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DialogSDKPrivateTest {
	private final List<String> answers = new ArrayList<>();
	/**
	 * Records each answer together with whether the dialog was still showing; "showing false"
	 * shows it was dismissed before the listener ran.
	 */
	private final DialogSDKPrivate.OnPrivateListener listener = new DialogSDKPrivate.OnPrivateListener() {
		@Override
		public void onPrivateSuccess() {
			answers.add("success, showing " + dialog.isShowing());
		}

		@Override
		public void onPrivateFail() {
			answers.add("fail, showing " + dialog.isShowing());
		}
	};
	private Activity activity;
	private Dialog dialog;

	@Before
	public void show() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		DialogSDKPrivate.showDialog(activity, listener);
		dialog = ShadowDialog.getLatestDialog();
	}

	private TextView view(String name) {
		return dialog.findViewById(MResource.getIdByName(activity, "R.id." + name));
	}

	@Test
	public void dialogCannotBeCancelledAndAnswersAgreeOrCancel() {
		assertTrue(dialog.isShowing());
		assertFalse(shadowOf(dialog).isCancelable());
		// The id that MResource finds by name must equal the generated R constant.
		assertEquals(R.style.huo_sdk_customDialog, MResource.getIdByName(activity, "R.style.huo_sdk_customDialog"));
		assertTrue(view("tv_diaglog_1").getText().toString().contains("请点击“同意”"));
		// The dialog field still holds the first dialog here, so the click below goes to that
		// dialog's agree button, and one answer is recorded.
		DialogSDKPrivate.showDialog(activity, listener);
		view("tv_diaglog_agree").performClick();
		assertEquals(List.of("success, showing false"), answers);

		DialogSDKPrivate.showDialog(activity, listener);
		dialog = ShadowDialog.getLatestDialog();
		view("tv_diaglog_cancel").performClick();
		assertEquals(List.of("success, showing false", "fail, showing false"), answers);

		ShadowLog.clear();
		DialogSDKPrivate.dismissDialog();
		// dismissDialog writes this message under the zenrotorInit tag.
		assertEquals("dismissDialog222", ShadowLog.getLogsForTag("zenrotorInit").get(0).msg);
	}

	@Test
	public void eachAgreementNameOpensItsPage() {
		Spanned text = (Spanned) view("tv_diaglog_1").getText();
		ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
		String[] names = {"《星河游戏许可及服务协议》", "《星河游戏隐私保护指引》", "《第三方SDK共享清单的各条款》"};
		String[] pages = {"user1", "user3", "user2"};
		// Each of the three names is a link twice in the text, in the same order, so i % 3 picks
		// the name and page; the second name opens user3 and the third opens user2.
		assertEquals(6, links.length);
		for (int i = 0; i < 6; i++) {
			assertEquals(names[i % 3], text.subSequence(text.getSpanStart(links[i]), text.getSpanEnd(links[i])).toString());
			links[i].onClick(view("tv_diaglog_1"));
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(HuoPrivateWebView.class.getName(), intent.getComponent().getClassName());
			assertEquals("https://fapi.sdkvendor.example/cfloat/test/" + pages[i % 3], intent.getStringExtra("url"));
			// The title is the name without its first and last bracket characters.
			assertEquals(names[i % 3].substring(1, names[i % 3].length() - 1), intent.getStringExtra("title"));
		}
		// No page opens beyond the six clicks.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

}
