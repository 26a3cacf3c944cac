/*
 * Stand-in for the Umeng update SDK: the update server can't be had here, so every check answers,
 * through the listener on the main thread, that there is no update (status 1).
 */
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {
	private static final int NO_UPDATE = 1;
	private static UmengUpdateListener listener;

	public static void setUpdateListener(UmengUpdateListener l) {
		listener = l;
	}

	/**
	 * The context is ignored, and forceUpdate answers the same way.
	 */
	public static void update(Context context) {
		check();
	}

	public static void forceUpdate(Context context) {
		check();
	}

	/**
	 * Empty here, so no dialog appears, unlike the SDK, which shows its update dialog.
	 */
	public static void showUpdateDialog(Context context, UpdateResponse response) {
	}

	/**
	 * Posted, not called directly: the listener runs only when the main looper handles the
	 * message, and a listener set before then still receives it.
	 */
	private static void check() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onUpdateReturned(NO_UPDATE, null);
				}
			}
		});
	}
}
