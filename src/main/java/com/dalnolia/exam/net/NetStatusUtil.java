/*
 * Reports on the device's active network through the platform connectivity service, and classifies
 * a mobile connection type and subtype that the caller already holds. Every method is static and
 * keeps no state, so calls may come in any order.
 */
package com.dalnolia.exam.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * 网络状态工具
 * 
 */
public class NetStatusUtil {

	/**
	 * 返回是否wifi及(wifi,wap)
	 * 
	 * @param context
	 * @return if wifi return "wifi",wap return "wap",else return "null"
	 */
	public static String isWIFIConnection(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		String netType = "null";
		try {
			netType = ni.getTypeName().toLowerCase();
		} catch (Exception e) {
		}
		// When ni is null, the getTypeName call throws and the catch leaves netType as this same
		// literal, so "null" is returned. Any readable type name goes to the else branch, where
		// only TYPE_WIFI gives "wifi" and every other type gives "wap".
		if (netType == "null") {
			netType = "null";
		} else {
			if (ni.getType() == ConnectivityManager.TYPE_WIFI) {
				netType = "wifi";
			} else {
				netType = "wap";
			}
		}
		return netType;
	}

	/**
	 * 返回当前网络是否有网络
	 * 
	 * @param context
	 * @return if can connected return true,else return false
	 */
	public static boolean isNetworkConnect(Context context) {
		boolean flag = false;
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		// With no active network the result is false; otherwise it is isAvailable, not whether the
		// link is connected.
		if (networkInfo != null) {
			flag = networkInfo.isAvailable();
		}
		return flag;
	}

	/**
	 * True only for TYPE_MOBILE with subtype 1xRTT, CDMA, EDGE or GPRS. TYPE_MOBILE with
	 * NETWORK_TYPE_UMTS, Wi-Fi, or any other connection type gives false.
	 */
	public static boolean GetConnectionNewIs2G(int ConnType, int subType) {
		boolean Result = false;
		if (ConnType == ConnectivityManager.TYPE_WIFI)
			return false;
		else if (ConnType == ConnectivityManager.TYPE_MOBILE) {

			switch (subType) {

			case TelephonyManager.NETWORK_TYPE_1xRTT:
				Result = true;
				break;

			case TelephonyManager.NETWORK_TYPE_CDMA:
				Result = true;
				break;

			case TelephonyManager.NETWORK_TYPE_EDGE:
				Result = true;
				break;

			case TelephonyManager.NETWORK_TYPE_GPRS:
				Result = true;
				break;

			default:
				break;
			}
		}
		return Result;
	}

	/**
	 * The default branch also sets true, so every subtype on TYPE_MOBILE returns true. Wi-Fi and
	 * every other connection type return false.
	 */
	public static boolean GetConnectionNetWorkIsMobile(int ConnType, int subType) {
		boolean Result = false;
		if (ConnType == ConnectivityManager.TYPE_WIFI)
			return false;
		else if (ConnType == ConnectivityManager.TYPE_MOBILE) {

			switch (subType) {

			case TelephonyManager.NETWORK_TYPE_1xRTT:
				Result = true;
				break;

			case TelephonyManager.NETWORK_TYPE_CDMA:
				Result = true;
				break;

			case TelephonyManager.NETWORK_TYPE_EDGE:
				Result = true;
				break;

			case TelephonyManager.NETWORK_TYPE_EVDO_0:
				Result = true;
				break;

			case TelephonyManager.NETWORK_TYPE_EVDO_A:
				Result = true;
				break;

			case TelephonyManager.NETWORK_TYPE_GPRS:
				Result = true;
				break;

			case TelephonyManager.NETWORK_TYPE_HSDPA:
				Result = true;
				break;

			case TelephonyManager.NETWORK_TYPE_HSPA:
				Result = true;
				break;

			case TelephonyManager.NETWORK_TYPE_HSUPA:
				Result = true;
				break;

			case TelephonyManager.NETWORK_TYPE_UMTS:
				Result = true;
				break;

			default:
				Result = true;
				break;
			}
		}
		return Result;
	}

}
