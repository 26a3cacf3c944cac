/*
 * Stand-in for the Baidu push SDK's notification builder: it keeps nothing, since no push message
 * ever arrives here.
 */
package com.baidu.android.pushservice;

import android.content.Context;

public class CustomPushNotificationBuilder {

	/**
	 * All arguments are dropped here; the SDK's builder uses the layout and view IDs to draw push
	 * notifications.
	 */
	public CustomPushNotificationBuilder(Context context, int layout, int iconId, int titleId, int textId) {
	}

	public void setNotificationFlags(int flags) {
	}

	public void setNotificationDefaults(int defaults) {
	}

	public void setStatusbarIcon(int icon) {
	}

	public void setLayoutDrawable(int drawable) {
	}
}
