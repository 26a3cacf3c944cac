/*
 * Application subclass that only forwards onCreate to its library base class.
 */
package com.dalnolia.exam.application;

import com.baidu.frontia.FrontiaApplication;

public class PushApplication extends FrontiaApplication {
	@Override
	public void onCreate() {
		super.onCreate();
	}
}
