/*
 * Shows a modal privacy-consent dialog whose body text carries six clickable agreement titles,
 * each opening HuoPrivateWebView with a url and title extra. showDialog calls init to build the
 * dialog whenever none is showing, then shows it. init keeps the dialog and its view in static
 * fields that showDialog checks and dismissDialog clears. The cancel and agree buttons each call
 * dismissDialog first, then report onPrivateFail or onPrivateSuccess to the listener given to the
 * showDialog call that built the dialog.
 */
package com.zenrotor.gamesdk.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrotor.gamesdk.view.HuoPrivateWebView;

/**
 * Holds a single privacy dialog in static fields. A showDialog call while it is showing leaves it;
 * otherwise the call builds a new one and replaces the reference.
 */
public class DialogSDKPrivate {

	private static TextView huo_sdk_private_tv_back;
	private static TextView tv_privary_title_name;
	private static RelativeLayout privary_dialog_xml;
	private static LinearLayout privary_dialog_text;
	private static TextView bb_MarqueTextView;

	/**
	 * init assigns this, showDialog reads isShowing on it, and dismissDialog sets it to null.
	 */
	private static Dialog privacyDialog; // 隐私协议 Dialog

	private static View view;

	private static void init(final Context context, final OnPrivateListener listener) {
		LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		privacyDialog = new Dialog(context, MResource.getIdByName(context, "R.style.huo_sdk_customDialog"));
		view = mLayoutInflater.inflate(MResource.getIdByName(context, "R.layout.huo_sdk_view_show_privacy"), null);
		privacyDialog.addContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		// With cancel and outside-touch dismissal off, the listener is called only from the two
		// button handlers below.
		privacyDialog.setCancelable(false);
		privacyDialog.setCanceledOnTouchOutside(false);
		TextView tv_diaglog_1 = view.findViewById(MResource.getIdByName(context, "R.id.tv_diaglog_1"));
		TextView tv_diaglog_cancel = view.findViewById(MResource.getIdByName(context, "R.id.tv_diaglog_cancel"));
		TextView tv_diaglog_agree = view.findViewById(MResource.getIdByName(context, "R.id.tv_diaglog_agree"));
		tv_diaglog_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.i("zenrotorInit", "tvCancel");
				// Dismissing first clears the static references, so a showDialog call made from
				// inside the callback builds a new dialog.
				DialogSDKPrivate.dismissDialog();
				listener.onPrivateFail();
			}
		});

		tv_diaglog_agree.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.i("zenrotorInit", "tvAgree");
				DialogSDKPrivate.dismissDialog();
				listener.onPrivateSuccess();
			}
		});
		tv_diaglog_1.setText("    在您使用我们（星河）服务器前，请您务必审慎阅读、充分理解《星河游戏许可及服务协议》、《星河游戏隐私保护指引》和《第三方SDK共享清单的各条款》，同时，您应特别注意前述协议中免除或者限制我们责任的条款、对您权利进行限制的条款。约定争议解决方式和司法管辖的条款。如您已阅读并同意《星河游戏许可及服务协议》、《星河游戏隐私保护指引》和《第三方SDK共享清单的各条款》，请点击“同意”开始使用我们的服务。\n" +
				"    为确保您的游戏 体验，我们将在您使用我们服务的过程中，同时申请设备，通话，存储等权限，届时您可选择同意或者不同意开启相关权限，若是不同意则会影响部分功能。");


		SpannableStringBuilder builder = new SpannableStringBuilder();
		builder.append("    在您使用我们（星河）服务器前，请您务必审慎阅读、充分理解《星河游戏许可及服务协议》、《星河游戏隐私保护指引》和《第三方SDK共享清单的各条款》，同时，您应特别注意前述协议中免除或者限制我们责任的条款、对您权利进行限制的条款。约定争议解决方式和司法管辖的条款。如您已阅读并同意《星河游戏许可及服务协议》、《星河游戏隐私保护指引》和《第三方SDK共享清单的各条款》，请点击“同意”开始使用我们的服务。\n" +
				"    为确保您的游戏 体验，我们将在您使用我们服务的过程中，同时申请设备，通话，存储等权限，届时您可选择同意或者不同意开启相关权限，若是不同意则会影响部分功能。");


		// 依次为每个《》协议名设置可点击的链接
		int[] lengthList = new int[]{12, 11, 15, 12, 11, 15};
		// Each pass searches from the previous j, so j lands one past the next 《, and the span
		// runs from j - 1 to j + lengthList[i]. Example: for i = 0 the span starts at the first 《
		// and covers 13 characters, an 11-character title plus both brackets; i = 1 and i = 2
		// cover 12 and 16 characters the same way. The last three entries repeat the first three
		// because the three titles appear twice in the same order.
		for (int i = 0, j = 0; i < lengthList.length; i++) {
			j = ("    在您使用我们（星河）服务器前，请您务必审慎阅读、充分理解《星河游戏许可及服务协议》、《星河游戏隐私保护指引》和《第三方SDK共享清单的各条款》，同时，您应特别注意前述协议中免除或者限制我们责任的条款、对您权利进行限制的条款。约定争议解决方式和司法管辖的条款。如您已阅读并同意《星河游戏许可及服务协议》、《星河游戏隐私保护指引》和《第三方SDK共享清单的各条款》，请点击“同意”开始使用我们的服务。\n" +
					"    为确保您的游戏 体验，我们将在您使用我们服务的过程中，同时申请设备，通话，存储等权限，届时您可选择同意或者不同意开启相关权限，若是不同意则会影响部分功能。").indexOf("《", j) + 1;
			// i % 3 maps the titles in text order to their pages: 0 is the service agreement, 1
			// the privacy guide and 2 the third-party SDK list.
			if (i % 3 == 0) {
				builder.setSpan(new ClickableSpan() {
					@Override
					public void onClick(View widget) {
						Intent intent = new Intent(context, HuoPrivateWebView.class);
						intent.putExtra("url", "https://fapi.sdkvendor.example/cfloat/test/user1");
						intent.putExtra("title", "星河游戏许可及服务协议");
						context.startActivity(intent);
					}

					@Override
					public void updateDrawState(TextPaint ds) {
						super.updateDrawState(ds);
						ds.setUnderlineText(false);    //去掉下划线
					}
				}, j - 1, j + lengthList[i], 0);
			} else if (i % 3 == 1) {
				builder.setSpan(new ClickableSpan() {
					@Override
					public void onClick(View widget) {
						Intent intent = new Intent(context, HuoPrivateWebView.class);
						intent.putExtra("url", "https://fapi.sdkvendor.example/cfloat/test/user3");
						intent.putExtra("title", "星河游戏隐私保护指引");
						context.startActivity(intent);
					}

					@Override
					public void updateDrawState(TextPaint ds) {
						super.updateDrawState(ds);
						ds.setUnderlineText(false);    //去掉下划线
					}
				}, j - 1, j + lengthList[i], 0);
			} else {
				builder.setSpan(new ClickableSpan() {
					@Override
					public void onClick(View widget) {
						Intent intent = new Intent(context, HuoPrivateWebView.class);
						intent.putExtra("url", "https://fapi.sdkvendor.example/cfloat/test/user2");
						intent.putExtra("title", "第三方SDK共享清单的各条款");
						context.startActivity(intent);
					}

					@Override
					public void updateDrawState(TextPaint ds) {
						super.updateDrawState(ds);
						ds.setUnderlineText(false);    //去掉下划线
					}
				}, j - 1, j + lengthList[i], 0);
			}

		}

		// LinkMovementMethod routes taps to the ClickableSpan handlers; the spannable text set
		// next replaces the plain text set earlier.
		tv_diaglog_1.setMovementMethod(LinkMovementMethod.getInstance());
		tv_diaglog_1.setText(builder, TextView.BufferType.SPANNABLE);

		privacyDialog.getWindow().setGravity(Gravity.CENTER);//设置插入位置
		privacyDialog.setContentView(view);
	}

	/**
	 * 显示隐私协议dialog
	 */
	public static void showDialog(final Context context, final OnPrivateListener listener) {
		try {
			// A showing dialog is kept along with the listener it was built with; one that is
			// missing or not showing is rebuilt, capturing the new context and listener.
			if (privacyDialog == null || !privacyDialog.isShowing()) {
				init(context, listener);
			}
			if (privacyDialog != null) {
				if (!privacyDialog.isShowing()) {
					Logger.e("show update dialog");
					privacyDialog.show();
				}
			}
		} catch (Exception e) {
			// Any failure while building or showing is only printed, so the caller gets no
			// callback in that case.
			e.printStackTrace();
		}
	}

	/**
	 * 隐藏隐私协议dialog
	 */
	public static void dismissDialog() {
		// The references are cleared only when the dialog is showing. A repeat call only logs.
		try {
			if (privacyDialog != null && privacyDialog.isShowing()) {
				Log.i("zenrotorInit", "dismissDialog111");
				privacyDialog.dismiss();
				privacyDialog = null;
				view = null;
			}
			Log.i("zenrotorInit", "dismissDialog222");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 自定义回调接口
	 */
	public interface OnPrivateListener {

		/**
		 * Called after the agree button has dismissed the dialog.
		 */
		void onPrivateSuccess();

		/**
		 * Called after the cancel button has dismissed the dialog.
		 */
		void onPrivateFail();

	}
}
