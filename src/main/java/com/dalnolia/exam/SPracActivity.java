/*
 * Lists the basic-knowledge exams stored in the local examination table, meaning the rows with
 * exam_typeId below 15, and opens the screen that matches each exam's status. onCreate reads the
 * rows into examBean objects and closes the database before the list is bound. init then attaches
 * ExamListAdapter and turns an item tap into a map of title, question count, type and status for
 * ActivityJumpControl. MyTask can instead load the list from the EXAM_LIST server address and
 * rebind the adapter.
 */
package com.dalnolia.exam;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.dalnolia.exam.Util.mConstants;
import com.dalnolia.exam.adapter.ExamListAdapter;
import com.dalnolia.exam.assistant.ActivityJumpControl;
import com.dalnolia.exam.bean.examBean;
import com.dalnolia.exam.business.thread.Business;
import com.dalnolia.exam.db.DataBaseHelper;
import com.dalnolia.exam.dialog.AlertProgressDialog;
import com.dalnolia.exam.net.ServerContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 基础知识练习模块
 * 
 */
public class SPracActivity extends BaseActivity implements View.OnClickListener {

	Button top_left, top_right;
	TextView top_middle;

	AlertProgressDialog dialog;

	String result;
	Business business;
	String[] examArray, examItemArray;

	ListView listview;
	ExamListAdapter adapter;
	SQLiteDatabase db;
	DataBaseHelper helper;
	Cursor cursor;
	ContentValues cv;

	/**
	 * Filled from the database before init runs, because init hands this list straight to the
	 * adapter.
	 */
	List<examBean> data = new ArrayList<examBean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.sprac_ui);
		ActivityJumpControl.getInstance(this).pushActivity(this);

		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.top_bar);
		this.setTitle("");

		// 此处只搜索出基础知识的模块
		helper = new DataBaseHelper(this, false);
		// The false argument to DataBaseHelper is passed as given.
		db = helper.getReadableDatabase();
		// The condition exam_typeId<15 is what limits the list to the basic-knowledge exams.
		String sql = "select * from examination where exam_typeId<15 ";
		cursor = db.rawQuery(sql, null);
		// Starting from the first row, each pass reads the title, question count, type and status
		// columns, then advances. An empty table adds nothing.
		if (cursor.getCount() != 0 && cursor.getCount() > 0) {
			cursor.moveToFirst();
			for (int i = 0; i < cursor.getCount(); i++) {
				examBean bean = new examBean();
				bean.setTitle(cursor.getString(cursor.getColumnIndex("examTile")));
				bean.setExamNum(cursor.getInt(cursor.getColumnIndex("examNum")));
				bean.setExamtypeId(cursor.getInt(cursor.getColumnIndex("exam_typeId")));
				bean.setFlag(cursor.getInt(cursor.getColumnIndex("status")));
				data.add(bean);
				cursor.moveToNext();
			}
		}
		// The cursor and database are closed before the views are set up, since the beans already
		// hold the values they need.
		cursor.close();
		db.close();

		top_left = (Button) findViewById(R.id.title_bar_left);
		top_left.setOnClickListener(this);
		top_left.setVisibility(View.VISIBLE);
		top_right = (Button) findViewById(R.id.title_bar_right);
		top_right.setOnClickListener(this);
		top_right.setVisibility(View.VISIBLE);
		top_right.setText(getResources().getString(R.string.title_right_home));
		top_middle = (TextView) findViewById(R.id.title_bar_middle);
		top_middle.setText(getResources().getString(R.string.UiName_SPrac));

		// The progress dialog is dismissed inside init as soon as the local list is bound.
		dialog = new AlertProgressDialog(this);
		dialog.showProgress();

		init();
	}

	/**
	 * 用本地数据库中的数据初始化列表
	 */
	private void init() {

		listview = (ListView) findViewById(R.id.sprac_listview);
		adapter = new ExamListAdapter(this, data);
		listview.setAdapter(adapter);
		dialog.dismissProgress();
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// The status chooses the next screen: 0 opens the pre-exam screen, 1 the answer
				// screen and 2 the result screen. Any other value does nothing.
				int statusAnswer = adapter.getStatusAnswer(position);
				Map<String, String> map = new HashMap<String, String>();
				map.put("examTile", adapter.getExamTitle(position));
				// The integer fields are turned into strings by appending an empty string, because
				// the map only holds strings.
				map.put("examNum", adapter.getExamNum(position) + "");
				map.put("examTypeId", adapter.getExamTypeId(position) + "");
				// The status entry is always FROM_EXAM.
				map.put("status", mConstants.FROM_EXAM);
				switch (statusAnswer) {
				case 0:

					ActivityJumpControl.getInstance(SPracActivity.this).gotoExamPreUI(map);
					break;
				case 1:

					ActivityJumpControl.getInstance(SPracActivity.this).gotoAnswerUI(map);
					break;
				case 2:

					ActivityJumpControl.getInstance(SPracActivity.this).gotoResultScoreUI(map);
					break;
				}
			}

		});
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.title_bar_left:
			finish();
			break;
		case R.id.title_bar_right:
			// The right title-bar button, labelled home, jumps to the main screen, while the left
			// one only closes this screen.
			ActivityJumpControl.getInstance(this).gotoMainUI();
			break;
		}
	}

	/**
	 * Replaces data with the server's exam list in the background, then builds a new adapter on
	 * the UI thread and dismisses the progress dialog.
	 */
	private class MyTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected Void doInBackground(Void... params) {
			business = new Business(SPracActivity.this);
			String url = ServerContent.EXAM_LIST;

			data = business.getExamList(url);

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			adapter = new ExamListAdapter(SPracActivity.this, data);
			listview.setAdapter(adapter);
			dialog.dismissProgress();
		}

	}
}
