/*
 * Stand-in for the Baidu push SDK's PushManager: the push service can't be had here. It takes the
 * app's calls and delivers nothing.
 */
package com.baidu.android.pushservice;

import android.content.Context;

public class PushManager {
	/**
	 * Does nothing here; the SDK starts its push service with the given API key.
	 */
	public static void startWork(Context context, int loginType, String apiKey) {
	}

	public static void enableLbs(Context context) {
	}

	public static void setNotificationBuilder(Context context, int id, CustomPushNotificationBuilder b) {
	}
}
