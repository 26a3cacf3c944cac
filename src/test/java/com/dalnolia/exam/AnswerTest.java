/*
 * Robolectric end-to-end tests of the answering screens, each starting from a signed-in user with
 * a catalogue filled by Flows. They walk practice and mock papers through answering, scoring,
 * ranking, the answer sheet, notes, collecting, the timer and leaving. They also check that a
 * paper reopens at its saved page, and that multiple-choice pages, pauses and destroyed screens do
 * not affect each other. The last cases cover an offline start and a question whose text the
 * parser receives in pieces. Screens the app launches are reached through Host.startNextActivity.
 */
package com.dalnolia.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalnolia.exam.Util.mConstants;
import com.dalnolia.exam.adapter.ExamItemAdapter;
import com.dalnolia.exam.bean.QuestionBean;
import com.dalnolia.exam.adapter.MyPagerAdapter;
import com.dalnolia.exam.db.DataBaseHelper;
import com.dalnolia.exam.dialog.DialogFail;
import com.dalnolia.exam.dialog.DialogSuccess;
import com.dalnolia.exam.saxXml.SaxXml;
import com.dalnolia.exam.stub.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AnswerTest {
	/**
	 * The phone number registered in signIn; the ranking check looks for it among the names.
	 */
	String tel;

	@Before
	public void signIn() throws Exception {
		// This runs before each test, so every test gets a newly registered user and a freshly
		// refilled catalogue.
		tel = Flows.signedInWithCatalogue();
	}

	@Test
	public void practiseSubmitAndRankThenReopenLocally() {
		SPracActivity list = Robolectric.buildActivity(SPracActivity.class).setup().get();
		ListView rows = list.findViewById(R.id.sprac_listview);
		// The practice list has three rows, and the first row's paper has four questions, as the
		// preparation screen reports.
		assertEquals(3, rows.getAdapter().getCount());
		rows.performItemClick(null, 0, 0);
		Exam_Prepara prepara = (Exam_Prepara) Host.startNextActivity();
		assertEquals("4题", ((TextView) prepara.findViewById(R.id.exam_paperNum)).getText().toString());
		prepara.findViewById(R.id.exam_start).performClick();
		AnswerActivity answer = (AnswerActivity) Host.startNextActivity();
		ViewPager pager = Flows.loaded(answer);
		assertEquals(4, pager.getAdapter().getCount());

		page(pager, 0).findViewById(R.id.optionB).performClick(); // right: b
		// A right single choice shows DialogSuccess and moves on by itself, so the test waits for
		// page 1 instead of swiping.
		assertTrue(ShadowDialog.getLatestDialog() instanceof DialogSuccess);
		assertTrue(Host.waitFor(() -> pager.getCurrentItem() == 1, 2000));
		View multiple = page(pager, 1);
		multiple.findViewById(R.id.optionA).performClick();
		multiple.findViewById(R.id.optionC).performClick();
		multiple.findViewById(R.id.muilte_comit).performClick(); // right: ac
		assertTrue(Host.waitFor(() -> pager.getCurrentItem() == 2, 2000));
		page(pager, 2).findViewById(R.id.optionB).performClick(); // right: b
		assertTrue(Host.waitFor(() -> pager.getCurrentItem() == 3, 2000));
		page(pager, 3).findViewById(R.id.optionA).performClick(); // wrong: b
		// A wrong answer shows DialogFail, and the pager stays on the last page.
		assertTrue(ShadowDialog.getLatestDialog() instanceof DialogFail);
		assertEquals(3, pager.getCurrentItem());

		Host.startServices();
		// After Host.startServices, table question holds four rows with QuestionTypeID 1, as many
		// as the paper has questions.
		assertEquals(4, Flows.count("select * from question where QuestionTypeID=1"));

		answer.findViewById(R.id.title_bar_right).performClick();
		ResultScore result = (ResultScore) Host.startNextActivity();
		ViewPager resultPager = result.findViewById(R.id.vPager);
		// The score pages are given up to ten seconds to load.
		assertTrue(Host.waitFor(() -> resultPager.getAdapter() != null, 10000));
		View scorePage = page(resultPager, 0);
		// Three of four answers were right, so the score is 3 points and 3 / 4 is shown as 75.0%.
		assertEquals("3分", ((TextView) scorePage.findViewById(R.id.score)).getText().toString());
		assertEquals("75.0%", ((TextView) scorePage.findViewById(R.id.average_score)).getText().toString());
		resultPager.setCurrentItem(1);
		Host.waitFor(() -> true, 0);
		ListView ranking = page(resultPager, 1).findViewById(R.id.ranking_listview);
		// OR-ing over every row passes if any ranking row carries this user's phone number; its
		// position in the ranking is not checked.
		boolean ranked = false;
		for (int i = 0; i < ranking.getAdapter().getCount(); i++) {
			View row = ranking.getAdapter().getView(i, null, ranking);
			ranked |= tel.equals(((TextView) row.findViewById(R.id.rank_name)).getText().toString());
		}
		assertTrue(ranked);

		// Restart opens a new AnswerActivity; the test checks that it gets an adapter and that its
		// dataBase flag is false.
		scorePage.findViewById(R.id.restart_answer).performClick();
		AnswerActivity again = (AnswerActivity) Host.startNextActivity();
		Host.waitFor(() -> true, 0);
		assertNotNull(((ViewPager) again.findViewById(R.id.exam_ViewPager)).getAdapter());
		assertFalse(again.dataBase);
	}

	@Test
	public void mockPaperWithSheetNotesCollectTimerAndLeave() {
		DataBaseHelper helper = new DataBaseHelper(RuntimeEnvironment.getApplication(), false);
		// Paper 15 is given status 2 before the mock list opens; row 0 then shows a head image
		// background and row 1 shows none.
		helper.getWritableDatabase().execSQL("update examination set status=? where exam_typeId=?", new Object[] {2, 15});
		helper.close();
		MockExamActivity mock = Robolectric.buildActivity(MockExamActivity.class).setup().get();
		ListView rows = mock.findViewById(R.id.exam_listview);
		assertEquals(3, rows.getAdapter().getCount());
		View finished = rows.getAdapter().getView(0, null, rows);
		assertNotNull(finished.findViewById(R.id.exam_headimg).getBackground());
		// Row 1 is built from row 0's view as the convert view, so this also proves the adapter
		// clears a background left by a finished row.
		assertNull(rows.getAdapter().getView(1, finished, rows).findViewById(R.id.exam_headimg).getBackground());
		mock.findViewById(R.id.title_bar_right).performClick();
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2); // 2012
		// Choosing that year leaves one paper, which is opened next.
		assertEquals(1, rows.getAdapter().getCount());
		rows.performItemClick(null, 0, 0);
		Exam_Prepara prepara = (Exam_Prepara) Host.startNextActivity();
		assertEquals("2012年司法考试卷一", ((TextView) prepara.findViewById(R.id.exam_paperName)).getText().toString());
		prepara.findViewById(R.id.exam_start).performClick();
		AnswerActivity answer = (AnswerActivity) Host.startNextActivity();
		ViewPager pager = Flows.loaded(answer);

		answer.findViewById(R.id.tool_tip).performClick();
		GridView sheet = answer.findViewById(R.id.grid_sheet);
		assertEquals(View.VISIBLE, sheet.getVisibility());
		// Tapping cell 2 of the sheet jumps the pager to page 2 and hides the sheet.
		sheet.performItemClick(null, 2, 2);
		Host.waitFor(() -> true, 0);
		assertEquals(2, pager.getCurrentItem());
		assertEquals(View.GONE, sheet.getVisibility());

		answer.findViewById(R.id.tool_note).performClick();
		NotesActivity notes = (NotesActivity) Host.startNextActivity();
		// The notes show the answer and analysis of page 2, the page the sheet jumped to.
		assertEquals("b", ((TextView) notes.findViewById(R.id.answer)).getText().toString());
		assertEquals("人民法院审理民事案件，依照法律规定实行两审终审制度。",
				((TextView) notes.findViewById(R.id.Analyse)).getText().toString());

		answer.findViewById(R.id.tool_collect).performClick();
		// The toast is awaited for up to five seconds rather than checked at once.
		assertTrue(Host.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()), 5000));

		ImageView clock = answer.findViewById(R.id.img_time);
		// The top bar toggles the timer: the first tap puts the begin image on the clock, and the
		// second puts stop back.
		answer.findViewById(R.id.top_bar_relative).performClick();
		assertEquals(R.drawable.begin, shadowOf(clock.getBackground()).getCreatedFromResId());
		answer.findViewById(R.id.top_bar_relative).performClick();
		assertEquals(R.drawable.stop, shadowOf(clock.getBackground()).getCreatedFromResId());

		// Back asks for confirmation, and only the positive button finishes the screen.
		answer.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Host.waitFor(() -> true, 0);
		assertTrue(answer.isFinishing());
	}

	@Test
	public void continueReopensTheLastPaperAtItsPage() {
		// Paper 2, 民法, with four questions, opened directly by intent as an exam.
		Intent intent = new Intent().putExtra("examTile", "民法").putExtra("examNum", "4")
				.putExtra("examTypeId", "2").putExtra("status", mConstants.FROM_EXAM);
		ActivityController<AnswerActivity> first = Robolectric.buildActivity(AnswerActivity.class, intent).setup();
		ViewPager pager = Flows.loaded(first.get());
		pager.setCurrentItem(2);
		// The screen is paused and stopped on page 2; the first item of the main grid then reopens
		// that paper.
		first.pause().stop();

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((GridView) main.findViewById(R.id.first_gridview)).performItemClick(null, 0, 0);
		AnswerActivity again = (AnswerActivity) Host.startNextActivity();
		ViewPager reopened = Flows.loaded(again);
		assertEquals(2, reopened.getCurrentItem());
		// The page counter is one-based, so item 2 shows 3.
		assertEquals("3", ((TextView) again.findViewById(R.id.current_page)).getText().toString());
	}

	@Test
	public void eachMultipleChoicePageKeepsItsLettersAPauseIsNotTimedAndAClosedScreenStopsListening() {
		Intent intent = new Intent().putExtra("examTile", "民法").putExtra("examNum", "4")
				.putExtra("examTypeId", "2").putExtra("status", mConstants.FROM_EXAM);
		ActivityController<AnswerActivity> controller = Robolectric.buildActivity(AnswerActivity.class, intent).setup();
		AnswerActivity answer = controller.get();
		ViewPager pager = Flows.loaded(answer);
		page(pager, 1).findViewById(R.id.optionC).performClick(); // checked, never submitted
		pager.setCurrentItem(3);
		Host.waitFor(() -> true, 0);
		View last = page(pager, 3);
		last.findViewById(R.id.optionA).performClick();
		last.findViewById(R.id.optionB).performClick();
		last.findViewById(R.id.optionD).performClick();
		last.findViewById(R.id.muilte_comit).performClick(); // right: abd
		// DialogSuccess here shows that page 1's unsubmitted C did not carry over into page 3's
		// letters.
		assertTrue(ShadowDialog.getLatestDialog() instanceof DialogSuccess);

		Chronometer clock = answer.findViewById(R.id.title_chronometer);
		answer.findViewById(R.id.top_bar_relative).performClick();
		// Five minutes pass on the main looper while the timer is paused.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
		answer.findViewById(R.id.top_bar_relative).performClick();
		// Five minutes are 300000 ms. An elapsed time under 60000 ms after resuming means the
		// chronometer base moved forward by the paused time.
		assertTrue(SystemClock.elapsedRealtime() - clock.getBase() < 60000);

		pager.setCurrentItem(0);
		Host.waitFor(() -> true, 0);
		// After destroy, an INTENT_NEXT broadcast must not move the old pager off page 0, which
		// shows the closed screen has stopped listening for it.
		controller.pause().stop().destroy();
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(mConstants.INTENT_NEXT));
		Host.waitFor(() -> true, 0);
		assertEquals(0, pager.getCurrentItem());
	}

	@Test
	public void offlineStartLeavesSubmitAndScoreTabsHarmless() {
		ShadowConnectivityManager network = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class));
		NetworkInfo online = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
		// A null active network leaves the device offline while both screens start.
		network.setActiveNetworkInfo(null);
		Intent paper = new Intent().putExtra("examTile", "民法").putExtra("examNum", "4")
				.putExtra("examTypeId", "2").putExtra("status", mConstants.FROM_EXAM);
		AnswerActivity answer = Robolectric.buildActivity(AnswerActivity.class, paper).setup().get();
		Intent submitted = new Intent().putExtra("score", "1").putExtra("examNum", "4").putExtra("typeid", "2");
		ResultScore result = Robolectric.buildActivity(ResultScore.class, submitted).setup().get();
		// Tapping the third result tab while offline must not crash.
		result.findViewById(R.id.result_chapter3).performClick();
		network.setActiveNetworkInfo(online);
		// Even after the network returns, submitting from the screen that started offline shows
		// the load-failed toast.
		answer.findViewById(R.id.title_bar_right).performClick();
		assertEquals("加载数据失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void questionTextSplitByAnEntityIsKeptWhole() throws Exception {
		// Because of &amp;, the SAX parser may deliver 甲, & and 乙 in separate characters calls,
		// yet the question text must come back as one string.
		QuestionBean question = new SaxXml().getQuestion(LibraryTest.gb2312(
				"<xml><ExamQuestion>甲&amp;乙</ExamQuestion><CorrectAnswer>ab</CorrectAnswer></xml>"));
		assertEquals("甲&乙", question.getExamQuestion());
		assertEquals("ab", question.getCorrectAnswer());
	}

	static View page(ViewPager pager, int position) {
		Object adapter = pager.getAdapter();
		// This picks whichever of the two adapter classes is in use and reads its page list; any
		// other adapter type throws ClassCastException.
		return adapter instanceof ExamItemAdapter ? ((ExamItemAdapter) adapter).mListViews.get(position)
				: ((MyPagerAdapter) adapter).mListViews.get(position);
	}
}
