package com.dalnolia.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalnolia.exam.Util.mConstants;
import com.dalnolia.exam.adapter.ExamItemAdapter;
import com.dalnolia.exam.adapter.MyPagerAdapter;
import com.dalnolia.exam.dialog.DialogFail;
import com.dalnolia.exam.dialog.DialogSuccess;
import com.dalnolia.exam.stub.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AnswerTest {
	String tel;

	@Before
	public void signIn() throws Exception {
		tel = Flows.signedInWithCatalogue();
	}

	@Test
	public void practiseSubmitAndRankThenReopenLocally() {
		SPracActivity list = Robolectric.buildActivity(SPracActivity.class).setup().get();
		ListView rows = list.findViewById(R.id.sprac_listview);
		assertEquals(3, rows.getAdapter().getCount());
		rows.performItemClick(null, 0, 0);
		Exam_Prepara prepara = (Exam_Prepara) Host.startNextActivity();
		assertEquals("4题", ((TextView) prepara.findViewById(R.id.exam_paperNum)).getText().toString());
		prepara.findViewById(R.id.exam_start).performClick();
		AnswerActivity answer = (AnswerActivity) Host.startNextActivity();
		ViewPager pager = Flows.loaded(answer);
		assertEquals(4, pager.getAdapter().getCount());

		page(pager, 0).findViewById(R.id.optionB).performClick(); // right: b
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
		assertTrue(ShadowDialog.getLatestDialog() instanceof DialogFail);
		assertEquals(3, pager.getCurrentItem());

		Host.startServices();
		assertEquals(4, Flows.count("select * from question where QuestionTypeID=1"));

		answer.findViewById(R.id.title_bar_right).performClick();
		ResultScore result = (ResultScore) Host.startNextActivity();
		ViewPager resultPager = result.findViewById(R.id.vPager);
		assertTrue(Host.waitFor(() -> resultPager.getAdapter() != null, 10000));
		View scorePage = page(resultPager, 0);
		assertEquals("3分", ((TextView) scorePage.findViewById(R.id.score)).getText().toString());
		assertEquals("75.0%", ((TextView) scorePage.findViewById(R.id.average_score)).getText().toString());
		resultPager.setCurrentItem(1);
		Host.waitFor(() -> true, 0);
		ListView ranking = page(resultPager, 1).findViewById(R.id.ranking_listview);
		boolean ranked = false;
		for (int i = 0; i < ranking.getAdapter().getCount(); i++) {
			View row = ranking.getAdapter().getView(i, null, ranking);
			ranked |= tel.equals(((TextView) row.findViewById(R.id.rank_name)).getText().toString());
		}
		assertTrue(ranked);

		scorePage.findViewById(R.id.restart_answer).performClick();
		AnswerActivity again = (AnswerActivity) Host.startNextActivity();
		Host.waitFor(() -> true, 0);
		assertNotNull(((ViewPager) again.findViewById(R.id.exam_ViewPager)).getAdapter());
		assertFalse(again.dataBase);
	}

	@Test
	public void mockPaperWithSheetNotesCollectTimerAndLeave() {
		MockExamActivity mock = Robolectric.buildActivity(MockExamActivity.class).setup().get();
		ListView rows = mock.findViewById(R.id.exam_listview);
		assertEquals(3, rows.getAdapter().getCount());
		mock.findViewById(R.id.title_bar_right).performClick();
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2); // 2012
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
		sheet.performItemClick(null, 2, 2);
		Host.waitFor(() -> true, 0);
		assertEquals(2, pager.getCurrentItem());
		assertEquals(View.GONE, sheet.getVisibility());

		answer.findViewById(R.id.tool_note).performClick();
		NotesActivity notes = (NotesActivity) Host.startNextActivity();
		assertEquals("b", ((TextView) notes.findViewById(R.id.answer)).getText().toString());
		assertEquals("人民法院审理民事案件，依照法律规定实行两审终审制度。",
				((TextView) notes.findViewById(R.id.Analyse)).getText().toString());

		answer.findViewById(R.id.tool_collect).performClick();
		assertTrue(Host.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()), 5000));

		ImageView clock = answer.findViewById(R.id.img_time);
		answer.findViewById(R.id.top_bar_relative).performClick();
		assertEquals(R.drawable.begin, shadowOf(clock.getBackground()).getCreatedFromResId());
		answer.findViewById(R.id.top_bar_relative).performClick();
		assertEquals(R.drawable.stop, shadowOf(clock.getBackground()).getCreatedFromResId());

		answer.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Host.waitFor(() -> true, 0);
		assertTrue(answer.isFinishing());
	}

	@Test
	public void continueReopensTheLastPaperAtItsPage() {
		Intent intent = new Intent().putExtra("examTile", "民法").putExtra("examNum", "4")
				.putExtra("examTypeId", "2").putExtra("status", mConstants.FROM_EXAM);
		ActivityController<AnswerActivity> first = Robolectric.buildActivity(AnswerActivity.class, intent).setup();
		ViewPager pager = Flows.loaded(first.get());
		pager.setCurrentItem(2);
		first.pause().stop();

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((GridView) main.findViewById(R.id.first_gridview)).performItemClick(null, 0, 0);
		AnswerActivity again = (AnswerActivity) Host.startNextActivity();
		ViewPager reopened = Flows.loaded(again);
		assertEquals(2, reopened.getCurrentItem());
		assertEquals("3", ((TextView) again.findViewById(R.id.current_page)).getText().toString());
	}

	static View page(ViewPager pager, int position) {
		Object adapter = pager.getAdapter();
		return adapter instanceof ExamItemAdapter ? ((ExamItemAdapter) adapter).mListViews.get(position)
				: ((MyPagerAdapter) adapter).mListViews.get(position);
	}
}
