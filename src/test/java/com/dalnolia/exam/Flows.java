/*
 * Shared setup for the Robolectric tests. It starts the stub server, registers and signs in a
 * fresh user, and refreshes the catalogue through UpdateQuestionService. It also counts rows and
 * waits for the answer pager to load. All methods are static and keep no state between tests.
 */
package com.dalnolia.exam;

import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.support.v4.view.ViewPager;

import com.dalnolia.exam.db.DataBaseHelper;
import com.dalnolia.exam.service.UpdateQuestionService;
import com.dalnolia.exam.stub.ExamServer;
import com.dalnolia.exam.stub.Host;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Steps the tests share: a signed-in user, a filled catalogue, a loaded paper. */
final class Flows {
	private Flows() {
	}

	/** Starts the server, registers a new user (which signs in) and fills the catalogue. */
	static String signedInWithCatalogue() throws Exception {
		ExamServer.start();
		String tel = SignInTest.newTel();
		Register register = Robolectric.buildActivity(Register.class).setup().get();
		SignInTest.submit(register, R.id.register_tel, R.id.regist_pwd, R.id.regist_button, tel, "pw");
		count("select * from examination");
		// startCommand runs onStartCommand, which refreshes on its own thread, so the row count is
		// polled for up to ten seconds.
		Robolectric.buildService(UpdateQuestionService.class).create().startCommand(0, 1);
		// Six rows are both server lists together; the practice and mock screens in AnswerTest
		// each list three.
		assertTrue(Host.waitFor(() -> count("select * from examination") == 6, 10000));
		return tel;
	}

	static int count(String sql) {
		// Each call uses a fresh helper and closes it afterwards, so each count sees what other
		// code has committed.
		DataBaseHelper helper = new DataBaseHelper(RuntimeEnvironment.getApplication(), false);
		Cursor c = helper.getReadableDatabase().rawQuery(sql, null);
		int n = c.getCount();
		c.close();
		helper.close();
		return n;
	}

	/** Waits until the answer screen shows its questions. */
	static ViewPager loaded(AnswerActivity answer) {
		ViewPager pager = answer.findViewById(R.id.exam_ViewPager);
		assertTrue(Host.waitFor(() -> pager.getAdapter() != null, 10000));
		return pager;
	}
}
