/*
 * Starts the app from its logo screen against the ExamServer stub and follows it to the main
 * screen. The first test seeds the examination table with one old row, then lets the started
 * UpdateQuestionService fill the catalogue until exactly six papers exist. It then checks the main
 * grid's title, info line and labels. The second test checks that a grid item asks the user to
 * sign in and that back asks to exit. It also checks that destroying the main screen cancels its
 * timer.
 */
package com.dalnolia.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Service;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.TextView;

import com.dalnolia.exam.db.DataBaseHelper;
import com.dalnolia.exam.service.UpdateQuestionService;
import com.dalnolia.exam.stub.ExamServer;
import com.dalnolia.exam.stub.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.TimerTask;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Before
	public void server() throws Exception {
		ExamServer.start();
	}

	@Test
	public void startFillsCatalogueAndLandsOnMainScreen() {
		// The row is inserted with bound values, and the helper is closed before the activity
		// opens the database.
		DataBaseHelper helper = new DataBaseHelper(RuntimeEnvironment.getApplication(), false);
		helper.getWritableDatabase().execSQL("insert into examination (examTile, examNum, exam_typeId, status) values (?, ?, ?, ?)",
				new Object[] {"旧卷", 1, 99, 0});
		helper.close();
		Robolectric.buildActivity(StartMainLogoActivity.class).setup();
		// Host.startServices returns the services the launch asked to start: exactly one, the
		// question updater.
		List<Service> services = Host.startServices();
		assertEquals(1, services.size());
		assertTrue(services.get(0) instanceof UpdateQuestionService);
		// Counted on every poll for up to ten seconds; the total must be exactly 6 even though one
		// row was inserted beforehand.
		assertTrue(Host.waitFor(() -> papers() == 6, 10000));

		// The logo screen moves on by itself; the test waits up to five seconds for the next
		// activity.
		MainActivity main = (MainActivity) Host.awaitNextActivity(5000);
		assertNotNull(main);
		assertEquals("司法考试练习", ((TextView) main.findViewById(R.id.title_bar_middle)).getText().toString());
		assertEquals("每天十分钟轻松过司考", ((TextView) main.findViewById(R.id.info_textview)).getText().toString());
		GridView grid = main.findViewById(R.id.first_gridview);
		assertEquals(6, grid.getAdapter().getCount());
		assertEquals("收藏试题", label(grid, 4));
	}

	@Test
	public void gridAsksToSignInBackAsksToExitAndClosingStopsThePictureTimer() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = controller.get();
		GridView grid = main.findViewById(R.id.first_gridview);
		// Passes a real item view at position 2; with no token stored, a dialog asks to sign in,
		// and its positive button opens the login screen.
		grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
		AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("请先登录后再继续操作！", shadowOf(prompt).getMessage().toString());
		prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue(Host.awaitNextActivity(2000) instanceof UserLoginActivity);

		// The back key shows an exit confirmation instead of closing.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("确定要退出吗？", shadowOf(exit).getMessage().toString());

		// After destroy the timer must be cancelled, since java.util.Timer.schedule throws
		// IllegalStateException on a cancelled timer.
		controller.pause().stop().destroy();
		assertThrows(IllegalStateException.class, () -> main.timer.schedule(new TimerTask() {
			public void run() {
			}
		}, 0));
	}

	/**
	 * Builds a fresh item view from the adapter and reads its text label.
	 */
	private static String label(GridView grid, int position) {
		return ((TextView) grid.getAdapter().getView(position, null, grid).findViewById(R.id.grid_textview)).getText().toString();
	}

	private static int papers() {
		return Flows.count("select * from examination");
	}
}
