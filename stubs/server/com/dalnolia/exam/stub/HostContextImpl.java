/*
 * Part of the Android host stand-in: Android refuses an implicit service intent only to apps that
 * target Lollipop (API 21) or later, and logs a warning to older ones; Robolectric refuses it to
 * all. This shadow, named in robolectric.properties, applies Android's rule to the app's target.
 */
package com.dalnolia.exam.stub;

import android.content.Intent;
import android.os.Build;
import android.util.Log;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * Below Lollipop nothing is refused: an intent naming neither component nor package is only
 * logged, and others pass silently.
 */
@Implements(className = "android.app.ContextImpl", isInAndroidSdk = false)
public class HostContextImpl extends ShadowContextImpl {
	@Override
	protected void validateServiceIntent(Intent service) {
		if (RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
			super.validateServiceIntent(service);
		} else if (service.getComponent() == null && service.getPackage() == null) {
			Log.w("ContextImpl", "Implicit intents with startService are not safe: " + service);
		}
	}
}
