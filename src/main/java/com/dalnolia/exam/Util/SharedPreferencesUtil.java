/*
 * Wraps one private preferences file named exam_pref. Every instance, including those from
 * getPref, opens the same file, so a value written through one instance is read through any other.
 */
package com.dalnolia.exam.Util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, all in one preferences file.
 */
public class SharedPreferencesUtil {
	private static final String PREF_NAME = "exam_pref";
	private SharedPreferences mPref;

	public SharedPreferencesUtil(Context context) {
		mPref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
	}

	public static SharedPreferencesUtil getPref(Context context) {
		return new SharedPreferencesUtil(context);
	}

	public boolean getBoolean(String key, boolean defValue) {
		return mPref.getBoolean(key, defValue);
	}

	public String getString(String key, String defValue) {
		return mPref.getString(key, defValue);
	}

	public int getInt(String key, int defValue) {
		return mPref.getInt(key, defValue);
	}

	public void putStringValue(String key, String value) {
		// commit writes before returning, so a following get on any instance sees the value; each
		// put opens its own editor.
		mPref.edit().putString(key, value).commit();
	}

	public void putIntValue(String key, int value) {
		mPref.edit().putInt(key, value).commit();
	}

	public void putBooleanValue(String key, boolean value) {
		mPref.edit().putBoolean(key, value).commit();
	}
}
