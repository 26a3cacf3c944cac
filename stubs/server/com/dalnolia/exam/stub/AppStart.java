/*
 * The start under Robolectric, which stands in for the Android host: starts the exam API
 * replacement, launches StartMainLogoActivity, lets its wait pass, creates the services and the
 * activity the app asks for, and prints what the screen it lands on shows.
 * Run it with: mvn -q test -Dtest=AppStart
 */
package com.dalnolia.exam.stub;

import android.app.Activity;
import android.widget.GridView;
import android.widget.TextView;

import com.dalnolia.exam.R;
import com.dalnolia.exam.StartMainLogoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Unlike Android, which starts a requested service at once, services asked for here start only
 * after the next activity is created.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		ExamServer.start();
		Robolectric.buildActivity(StartMainLogoActivity.class).setup();
		Activity screen = Host.awaitNextActivity(10000);
		Host.startServices();
		if (screen == null) {
			throw new IllegalStateException("the start screen led nowhere");
		}
		StringBuilder out = new StringBuilder();
		out.append("Screen: ").append(screen.getClass().getSimpleName()).append('\n');
		out.append("Title: ").append(text(screen, R.id.title_bar_middle)).append('\n');
		out.append("Caption: ").append(text(screen, R.id.info_textview)).append('\n');
		GridView grid = screen.findViewById(R.id.first_gridview);
		out.append("Grid:");
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			TextView label = grid.getAdapter().getView(i, null, grid).findViewById(R.id.grid_textview);
			out.append(" [").append(label.getText()).append(']');
		}
		System.out.println(out);
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}
}
