/*
 * Stand-in for the Android host under Robolectric: it does the host's part and no more. It runs
 * the main looper while the app works, creates the services the app asked to start and the
 * activity it asked for last, as Android would.
 */
package com.dalnolia.exam.stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Nothing runs on its own: the looper turns, and services and activities are created, only while a
 * caller is inside these methods, unlike Android, which acts as soon as the app asks.
 */
public final class Host {
	private static int startId;

	private Host() {
	}

	/** Runs the main looper until cond holds; false if it still fails after timeoutMs. */
	public static boolean waitFor(BooleanSupplier cond, long timeoutMs) {
		long end = System.currentTimeMillis() + timeoutMs;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (cond.getAsBoolean()) {
				return true;
			}
			if (System.currentTimeMillis() > end) {
				return false;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return false;
			}
		}
	}

	/** Creates and starts every service the app asked for since the last call. */
	public static List<Service> startServices() {
		List<Service> started = new ArrayList<>();
		Intent intent;
		while ((intent = shadowOf(app()).getNextStartedService()) != null) {
			Class<? extends Service> cls = serviceClass(intent);
			// startId counts across all services, not per service as on Android.
			started.add(Robolectric.buildService(cls, intent).create().startCommand(0, ++startId).get());
		}
		return started;
	}

	/** Creates the activity the app asked to start last, or returns null if it asked for none. */
	public static Activity startNextActivity() {
		Intent intent = shadowOf(app()).getNextStartedActivity();
		if (intent == null) {
			return null;
		}
		try {
			Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			return Robolectric.buildActivity(cls, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Waits for the app to ask for an activity, then creates it. */
	public static Activity awaitNextActivity(long timeoutMs) {
		Activity[] next = new Activity[1];
		waitFor(() -> (next[0] = startNextActivity()) != null, timeoutMs);
		return next[0];
	}

	private static Class<? extends Service> serviceClass(Intent intent) {
		String name;
		if (intent.getComponent() != null) {
			name = intent.getComponent().getClassName();
		} else {
			ResolveInfo info = app().getPackageManager().resolveService(intent, 0);
			if (info == null) {
				throw new IllegalStateException("no service for " + intent);
			}
			name = info.serviceInfo.name;
		}
		try {
			return Class.forName(name).asSubclass(Service.class);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	private static Application app() {
		return RuntimeEnvironment.getApplication();
	}
}
