/*
 * Stand-in for the Umeng app-exchange SDK's settings (the ad service can't be had here).
 */
package com.umeng.newxp.common;

public class ExchangeConstants {
	public static String APPKEY = "";
}
