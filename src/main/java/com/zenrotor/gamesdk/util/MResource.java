package com.zenrotor.gamesdk.util;

import android.content.Context;

/**
 * Looks up a resource id by its name at run time, so the SDK's code needs no R class of its own.
 */
public class MResource {

	/**
	 * @param name such as "R.layout.huo_sdk_view_show_privacy"
	 * @return the id of that resource in the app's package, or 0 when there is none
	 */
	public static int getIdByName(Context context, String name) {
		String[] parts = name.split("\\.");
		return context.getResources().getIdentifier(parts[2], parts[1], context.getPackageName());
	}
}
