/*
 * Drives the more-tools screen and one category list under Robolectric. Each row is checked by the
 * toast it shows or the activity it starts. Feedback, app list and version check answer through
 * the Umeng stubs, about opens AboutActivity, and sign-out finishes the screen and empties the
 * stored UserToken. The night test slides the switch on and off, checking text colour, the saved
 * night state and window brightness against a system brightness of 200.
 */
package com.dalnolia.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.dalnolia.exam.Util.ScreenManager;
import com.dalnolia.exam.Util.SharedPreferencesUtil;
import com.dalnolia.exam.stub.Host;
import com.dalnolia.exam.view.SlipButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MoreToolTest {

	@Test
	public void rowsReachTheirServicesAndSignOutEndsTheSession() {
		// A token is stored first so that sign-out has one to clear.
		SharedPreferencesUtil shared = new SharedPreferencesUtil(org.robolectric.RuntimeEnvironment.getApplication());
		shared.putStringValue("UserToken", "abc");
		MoreToolActivity more = Robolectric.buildActivity(MoreToolActivity.class).setup().get();
		more.findViewById(R.id.more_feedback_view).performClick();
		assertEquals("反馈服务暂不可用", ShadowToast.getTextOfLatestToast());
		more.findViewById(R.id.more_app).performClick();
		assertEquals("推荐应用暂不可用", ShadowToast.getTextOfLatestToast());
		more.findViewById(R.id.more_version_view).performClick();
		// The update stub posts its no-update answer to the main looper, so the toast is read only
		// after this call.
		Host.waitFor(() -> true, 0);
		assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());
		more.findViewById(R.id.more_about_view).performClick();
		assertTrue(Host.startNextActivity() instanceof AboutActivity);

		more.findViewById(R.id.exit_Login).performClick();
		assertTrue(more.isFinishing());
		// Sign-out leaves an empty string rather than removing the key, so the null default is not
		// what comes back.
		assertEquals("", shared.getString("UserToken", null));
	}

	@Test
	public void nightSwitchDimsAndRestores() {
		MoreToolActivity more = Robolectric.buildActivity(MoreToolActivity.class).setup().get();
		// System brightness 200 of 255 is what the window must drop below at night and return to
		// afterwards, 200/255 ≈ 0.784.
		Settings.System.putInt(more.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 200);
		SlipButton slip = more.findViewById(R.id.slipButton1);
		TextView label = more.findViewById(R.id.more_tool_text_1);

		// Down at x 30 and up at 55 turns night mode on; up at 5 turns it off again.
		slide(slip, 55);
		assertTrue(ScreenManager.isScreenNight(more));
		assertEquals(more.getResources().getColor(R.color.night_textBlack), label.getCurrentTextColor());
		assertTrue(more.getWindow().getAttributes().screenBrightness < 200 / 255f);

		slide(slip, 5);
		assertFalse(ScreenManager.isScreenNight(more));
		assertEquals(more.getResources().getColor(R.color.textDeep), label.getCurrentTextColor());
		assertEquals(200 / 255f, more.getWindow().getAttributes().screenBrightness, 0.001f);
	}

	@Test
	public void categoryListShows() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// gotoSPracUI2 from the main screen opens SPracActivity2, whose title and three rows are
		// checked.
		com.dalnolia.exam.assistant.ActivityJumpControl.getInstance(main).gotoSPracUI2(0, 1);
		SPracActivity2 list = (SPracActivity2) Host.startNextActivity();
		assertEquals("刑事与行政法律制度", ((TextView) list.findViewById(R.id.title_bar_middle)).getText().toString());
		assertEquals(3, ((ListView) list.findViewById(R.id.sprac2_listview)).getAdapter().getCount());
	}

	/**
	 * Sends only a down at x 30 and an up at upX 50 ms later on the same y, with no move events
	 * between.
	 */
	private static void slide(SlipButton slip, float upX) {
		long t = SystemClock.uptimeMillis();
		slip.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 30, 10, 0));
		slip.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, upX, 10, 0));
	}
}
