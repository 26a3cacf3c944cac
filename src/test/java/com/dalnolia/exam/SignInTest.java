/*
 * Registers and signs in against the ExamServer stub, which is started before each test. The
 * success path stores a non-empty UserToken and the user_login flag, and it unlocks a grid item.
 * The refusal paths show the server's message as a toast, keep the screen open and leave the token
 * empty. Each test makes a new phone number so that registrations do not collide.
 */
package com.dalnolia.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.GridView;

import com.dalnolia.exam.Util.SharedPreferencesUtil;
import com.dalnolia.exam.stub.ExamServer;
import com.dalnolia.exam.stub.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

	@Before
	public void server() throws Exception {
		ExamServer.start();
	}

	@Test
	public void registerThenSignInOpensTheGrid() {
		String tel = newTel();
		Register register = Robolectric.buildActivity(Register.class).setup().get();
		submit(register, R.id.register_tel, R.id.regist_pwd, R.id.regist_button, tel, "secret");
		assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
		assertTrue(register.isFinishing());

		SharedPreferencesUtil shared = new SharedPreferencesUtil(register);
		// The token is cleared so the later check shows that the login wrote it.
		shared.putStringValue("UserToken", "");
		UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
		submit(login, R.id.login_tel, R.id.login_pwd, R.id.login_button, tel, "secret");
		assertTrue(login.isFinishing());
		assertFalse(shared.getString("UserToken", "").isEmpty());
		assertTrue(shared.getBoolean("user_login", false));

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		GridView grid = main.findViewById(R.id.first_gridview);
		// With a token stored, position 2 opens SPracActivity; StartTest shows that without one it
		// asks to sign in instead.
		grid.performItemClick(null, 2, 2);
		assertTrue(Host.awaitNextActivity(2000) instanceof SPracActivity);
	}

	@Test
	public void serverRefusalsAreShown() {
		String tel = newTel();
		Register first = Robolectric.buildActivity(Register.class).setup().get();
		submit(first, R.id.register_tel, R.id.regist_pwd, R.id.regist_button, tel, "secret");
		Register again = Robolectric.buildActivity(Register.class).setup().get();
		// The same number with another password: the server refuses, and the screen stays open.
		submit(again, R.id.register_tel, R.id.regist_pwd, R.id.regist_button, tel, "other");
		assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
		assertFalse(again.isFinishing());

		UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
		// Cleared so that the failed login can be shown to leave no token behind.
		new SharedPreferencesUtil(login).putStringValue("UserToken", "");
		submit(login, R.id.login_tel, R.id.login_pwd, R.id.login_button, tel, "wrong");
		assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(login.isFinishing());
		assertEquals("", new SharedPreferencesUtil(login).getString("UserToken", ""));
	}

	@Test
	public void emptyFieldAsksForBoth() {
		UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
		// An empty password gives the toast asking for both fields.
		submit(login, R.id.login_tel, R.id.login_pwd, R.id.login_button, newTel(), "");
		assertEquals("请补全必要信息", ShadowToast.getTextOfLatestToast());
		// The title bar's right button leads to registration.
		login.findViewById(R.id.title_bar_right).performClick();
		assertTrue(Host.startNextActivity() instanceof Register);
	}

	/**
	 * "139" plus up to eight digits from the clock, e.g. a remainder of 12345678 gives
	 * 13912345678; a smaller remainder gives a shorter number.
	 */
	static String newTel() {
		return "139" + (System.nanoTime() % 100000000L);
	}

	static void submit(Activity screen, int telId, int pwdId, int buttonId, String tel, String pwd) {
		((EditText) screen.findViewById(telId)).setText(tel);
		((EditText) screen.findViewById(pwdId)).setText(pwd);
		// Results are read right after the click returns.
		screen.findViewById(buttonId).performClick();
	}
}
