/*
 * Shows a full-screen splash for START_DURATION milliseconds, then jumps to the main screen from a
 * background thread. Before that it counts the rows in the local question table and starts
 * UpdateQuestionService when there are fewer than mConstants.dataNum. The screen is pushed onto
 * ActivityJumpControl when created and popped when destroyed.
 */
package com.dalnolia.exam;

import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import com.dalnolia.exam.Util.mConstants;
import com.dalnolia.exam.assistant.ActivityJumpControl;
import com.dalnolia.exam.db.DataBaseHelper;
import com.dalnolia.exam.service.UpdateQuestionService;

public class StartMainLogoActivity extends BaseActivity {

	AssetManager mAssetManager;
	DataBaseHelper helper;
	SQLiteDatabase db;
	/**
	 * Splash delay in milliseconds: 2500 gives 2.5 seconds.
	 */
	public int START_DURATION = 2500; // 欢迎界面停留时间(2.5s)

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.start_ui);

		mAssetManager = getAssets();

		helper = new DataBaseHelper(this, true);
		db = helper.getWritableDatabase();
		Cursor cursor = db.rawQuery("select * from question", null);

		// A count below mConstants.dataNum starts the question update service. Only the number of
		// rows is checked, not their contents.
		if (cursor == null || cursor.getCount() < mConstants.dataNum) {
			Intent intentService = new Intent(this, UpdateQuestionService.class);
			startService(intentService);
			Log.i("data", "开启服务");
		}
		cursor.close();
		db.close();

		// 友盟统计SDK提供的调试接口，设置该接口的参数为true，相关日志将会在Android
		// 工程的Console中输出。当用户把应用提交到应用商店之前，一定要记得调用该接口，
		// 把参数设置为false，以免影响应用性能。
		com.umeng.common.Log.LOG = true;

		ActivityJumpControl.getInstance(this).pushActivity(this);
		// Sleeping on a separate thread lets onCreate return at once, so the splash layout is
		// drawn while the delay runs.
		new Thread() {
			@Override
			public void run() {
				try {
					sleep(START_DURATION);
					ActivityJumpControl.getInstance(StartMainLogoActivity.this).gotoMainUI();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	@Override
	protected void onDestroy() {
		// Pops the entry pushed in onCreate, so the stack does not keep a destroyed screen.
		ActivityJumpControl.getInstance(this).popActivity(this);
		super.onDestroy();
	}
}
