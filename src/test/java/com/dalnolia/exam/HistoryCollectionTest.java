/*
 * Robolectric tests of the answer history and collection screens for a signed-in user with a
 * catalogue. History starts empty, gains a row when ResultScore opens with a submitted score, and
 * reopens that paper. The collection starts empty, gains the question collected from an answer
 * screen, and opens that question alone. A last case blanks the user token and checks that the
 * history screen sends the user to login.
 */
package com.dalnolia.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalnolia.exam.Util.SharedPreferencesUtil;
import com.dalnolia.exam.Util.mConstants;
import com.dalnolia.exam.stub.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HistoryCollectionTest {

	@Before
	public void signIn() throws Exception {
		Flows.signedInWithCatalogue();
	}

	@Test
	public void historyShowsTheSubmittedScoreAndReopensThePaper() {
		AnswerHistory empty = Robolectric.buildActivity(AnswerHistory.class).setup().get();
		// A new user has no history, so the empty-history toast is expected.
		assertTrue(Host.waitFor(() -> "您还没有提交过试卷,马上去答题吧!".equals(ShadowToast.getTextOfLatestToast()), 5000));

		Intent submitted = new Intent().putExtra("score", "2").putExtra("examNum", "3").putExtra("typeid", "16")
				.putExtra("time", "01:00").putExtra("totalTime", "90~180");
		// Opening ResultScore with these extras records the attempt, and waiting for its pager
		// lets that work run before history is read.
		ResultScore result = Robolectric.buildActivity(ResultScore.class, submitted).setup().get();
		ViewPager pager = result.findViewById(R.id.vPager);
		assertTrue(Host.waitFor(() -> pager.getAdapter() != null, 5000));

		AnswerHistory history = Robolectric.buildActivity(AnswerHistory.class).setup().get();
		ListView rows = history.findViewById(R.id.history_listview);
		assertTrue(Host.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1, 5000));
		View row = rows.getAdapter().getView(0, null, rows);
		assertEquals("2013年司法考试卷二", text(row, R.id.history_title));
		assertEquals("2分", text(row, R.id.history_score));
		// Two of three right is 66.6…%, shown as 66%, so the rate is cut off rather than rounded.
		assertEquals("66%", text(row, R.id.history_correct_rate));
		row.findViewById(R.id.history_restart).performClick();
		AnswerActivity answer = (AnswerActivity) Host.startNextActivity();
		// Reopening from history marks the screen FROM_HISTORY, and it loads the three questions
		// the record holds.
		assertEquals(mConstants.FROM_HISTORY, answer.status);
		assertEquals(3, Flows.loaded(answer).getAdapter().getCount());
	}

	@Test
	public void collectionShowsTheCollectedQuestionAndOpensIt() {
		MyCollection empty = Robolectric.buildActivity(MyCollection.class).setup().get();
		assertTrue(Host.waitFor(() -> "收藏记录为空!".equals(ShadowToast.getTextOfLatestToast()), 5000));

		Intent paper = new Intent().putExtra("examTile", "民法").putExtra("examNum", "4")
				.putExtra("examTypeId", "2").putExtra("status", mConstants.FROM_EXAM);
		AnswerActivity answer = Robolectric.buildActivity(AnswerActivity.class, paper).setup().get();
		// This collects the question on page 3 of paper 2.
		Flows.loaded(answer).setCurrentItem(3);
		answer.findViewById(R.id.tool_collect).performClick();
		assertTrue(Host.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()), 5000));

		MyCollection collection = Robolectric.buildActivity(MyCollection.class).setup().get();
		ListView rows = collection.findViewById(R.id.collection_listview);
		assertTrue(Host.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1, 5000));
		View row = rows.getAdapter().getView(0, null, rows);
		assertEquals("民法", text(row, R.id.typeName));
		// The gap between 1 and 题 is a full-width space.
		assertEquals("1　题", text(row, R.id.collectNum));
		row.findViewById(R.id.collect_restart).performClick();
		AnswerActivity collected = (AnswerActivity) Host.startNextActivity();
		// Opened from the collection, the screen hides the title-bar button that submits the paper
		// in AnswerTest.
		assertEquals(View.GONE, collected.findViewById(R.id.title_bar_right).getVisibility());
		ViewPager pager = Flows.loaded(collected);
		assertEquals(1, pager.getAdapter().getCount());
		// Only the collected question is loaded, so page 3's text is now at page 0.
		assertEquals("下列属于物权的有", text(AnswerTest.page(pager, 0), R.id.exam_question));
	}

	@Test
	public void historyAsksToSignInWhenNobodyIs() {
		// An empty UserToken counts as signed out.
		new SharedPreferencesUtil(org.robolectric.RuntimeEnvironment.getApplication()).putStringValue("UserToken", "");
		Robolectric.buildActivity(AnswerHistory.class).setup();
		AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
		prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The positive button must lead to UserLoginActivity within two seconds.
		assertTrue(Host.awaitNextActivity(2000) instanceof UserLoginActivity);
	}

	static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}
}
