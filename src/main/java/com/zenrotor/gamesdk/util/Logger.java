/*
 * Sends error messages to Android's log under one fixed tag.
 */
package com.zenrotor.gamesdk.util;

import android.util.Log;

public class Logger {
	private static final String TAG = "zenrotorSDK";

	public static void e(String msg) {
		Log.e(TAG, msg);
	}
}
