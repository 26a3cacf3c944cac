/*
 * Switches the current window between a dim night level and a saved day level, recording the mode
 * in the shared preferences; both changes apply only to this activity's window, not to the system
 * setting.
 */
package com.dalnolia.exam.Util;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

/**
 * Night mode: dims the window's brightness and remembers the choice; day mode brings back the
 * brightness saved before.
 */
public class ScreenManager {
	private static final String KEY_NIGHT = "screen_night";
	private static final String KEY_DEFAULT = "screen_default";
	/**
	 * On the 0 to 255 scale, 30 / 255f is about 0.12 of full window brightness.
	 */
	private static final int NIGHT_BRIGHTNESS = 30;

	public static boolean isScreenNight(Context context) {
		return new SharedPreferencesUtil(context).getBoolean(KEY_NIGHT, false);
	}

	public static void setScreenNight(Activity activity) {
		new SharedPreferencesUtil(activity).putBooleanValue(KEY_NIGHT, true);
		setBrightness(activity, NIGHT_BRIGHTNESS);
	}

	/** value: the system brightness, 0 to 255 */
	public static void setScreenDefaultValue(Activity activity, int value) {
		new SharedPreferencesUtil(activity).putIntValue(KEY_DEFAULT, value);
	}

	public static void setScreenDefault(Activity activity) {
		SharedPreferencesUtil shared = new SharedPreferencesUtil(activity);
		shared.putBooleanValue(KEY_NIGHT, false);
		// With no saved value, the fallback 255 gives 255 / 255f = 1.0, which is full brightness.
		setBrightness(activity, shared.getInt(KEY_DEFAULT, 255));
	}

	private static void setBrightness(Activity activity, int value) {
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.screenBrightness = value / 255f;
		activity.getWindow().setAttributes(lp);
	}
}
