/*
 * Stand-in for the Umeng SDK's log switch (the statistics service can't be had here).
 */
package com.umeng.common;

public class Log {
	public static boolean LOG = false;
}
