/*
 * Starts HuoPrivateWebView with url and title extras and checks that its WebView loaded that URL
 * and that the activity took the title.
 */
package com.zenrotor.gamesdk.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HuoPrivateWebViewTest {

	@Test
	public void loadsTheUrlUnderTheTitle() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HuoPrivateWebView.class)
				.putExtra("url", "https://fapi.sdkvendor.example/cfloat/test/user3")
				.putExtra("title", "星河游戏许可及服务协议");
		Activity page = Robolectric.buildActivity(HuoPrivateWebView.class, intent).setup().get();
		// The WebView was passed to setContentView, so it is the content frame's first child.
		WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
		// The shadow records the last URL loaded.
		assertEquals("https://fapi.sdkvendor.example/cfloat/test/user3", shadowOf(webView).getLastLoadedUrl());
		assertEquals("星河游戏许可及服务协议", page.getTitle().toString());
	}
}
