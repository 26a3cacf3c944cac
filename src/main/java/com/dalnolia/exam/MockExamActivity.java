/*
 * Lists mock exam papers read from the local examination table and sends a tapped paper to one of
 * three screens according to its stored status. onCreate opens a writable database and calls init,
 * which reads every row with exam_typeId above 14 into data, closes the cursor and database, and
 * binds an ExamListAdapter. The title bar's right button opens a single-choice year dialog that
 * rebuilds the adapter over either data or a filtered copy in temp. The back key and the left
 * button both go to the main screen through ActivityJumpControl.
 */
package com.dalnolia.exam;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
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

public class MockExamActivity extends BaseActivity implements
		View.OnClickListener {
	Button top_left;
	Button top_right;
	TextView top_middle;
	Business business;
	/**
	 * Holds every paper loaded in init; row positions match this list until a year filter rebinds
	 * the adapter to temp.
	 */
	List<examBean> data = new ArrayList<examBean>();
	String[] examArray;
	String[] examItemArray;
	AlertProgressDialog dialog;
	ListView mListview;
	ExamListAdapter adapter;
	SQLiteDatabase db;
	Cursor cursor;
	ContentValues cv;
	int examId;
	/**
	 * Index 0 is the unfiltered entry and is preselected in the dialog; every other entry is
	 * matched as a substring of each paper title.
	 */
	String years[] = new String[] { "全部年份", "2013", "2012", "2010", "2009",
			"2008", "2007", "2006", "2005", "2004", "2003", "2002", "2001" };
	String select_year;
	// 选中年份后临时曾数据的集合
	List<examBean> temp = new ArrayList<examBean>();
	//数据库操作类
	DataBaseHelper helper = null;
	/**
	 * Order matters: the database is opened before init reads it, and init must run before the
	 * examId switch because that switch indexes data and calls the adapter.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.mock_exam_ui);
		ActivityJumpControl.getInstance(this).pushActivity(this);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.top_bar);
		setTitle("");
		top_left = (Button) findViewById(R.id.title_bar_left);
		top_left.setOnClickListener(this);
		top_left.setVisibility(View.VISIBLE);
		top_right = (Button) findViewById(R.id.title_bar_right);
		top_right.setOnClickListener(this);
		top_right.setVisibility(View.VISIBLE);
		top_right.setText(getResources().getString(R.string.title_right_filter));
		top_middle = (TextView) findViewById(R.id.title_bar_middle);
		top_middle.setText(getResources().getString(R.string.UiName_Mock));
		dialog = new AlertProgressDialog(MockExamActivity.this);
		helper = new DataBaseHelper(MockExamActivity.this, false);
		db = helper.getWritableDatabase();
		dialog.showProgress();
		init();
		try {
			// examId is 0 when the extra is absent, and only 1 and 2 change anything below.
			examId = getIntent().getIntExtra("examId", 0);
		} catch (Exception e) {
			examId = 0;
		}
		switch (examId) {
		case 1:
			// The flag written equals examId, so examId 1 sets the row at position 1 to flag 1 and
			// examId 2 sets the row at position 2 to flag 2; the click handler reads this value to
			// pick a screen.
			data.get(examId).setFlag(1);
			adapter.notifyDataSetChanged();
			break;
		case 2:
			data.get(examId).setFlag(2);
			adapter.notifyDataSetChanged();
			break;
		}
	}

	private void init() {
		mListview = (ListView) findViewById(R.id.exam_listview);
		// Only rows with exam_typeId strictly greater than 14 are listed.
		String sql = "select * from examination where exam_typeId>14";
		cursor = db.rawQuery(sql, null);
		// With no matching rows nothing is added, and the adapter is bound to an empty list.
		if (cursor.getCount() != 0 && cursor.getCount() > 0) {
			cursor.moveToFirst();
			for (int i = 0; i < cursor.getCount(); i++) {
				examBean bean = new examBean();
				bean.setTitle(cursor.getString(cursor.getColumnIndex("examTile")));
				bean.setExamNum(cursor.getInt(cursor.getColumnIndex("examNum")));
				bean.setExamtypeId(cursor.getInt(cursor
						.getColumnIndex("exam_typeId")));
				bean.setFlag(cursor.getInt(cursor.getColumnIndex("status")));
				data.add(bean);
				cursor.moveToNext();
			}
		}
		// Both cursor and database are closed here, so db cannot be queried again without
		// reopening it through helper.
		cursor.close();
		db.close();
		adapter = new ExamListAdapter(MockExamActivity.this, data);
		mListview.setAdapter(adapter);
		// Loading runs synchronously on the UI thread, so the progress shown in onCreate can be
		// dismissed as soon as the adapter is bound.
		dialog.dismissProgress();
		mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Reads through the adapter field, which the year filter replaces, so a position
				// resolves against whichever list is currently shown.
				int statusAnswer = adapter.getStatusAnswer(position);
				Map<String, String> map = new HashMap<String, String>();
				map.put("examTile", adapter.getExamTitle(position));
				map.put("examNum", adapter.getExamNum(position) + "");
				map.put("examTypeId", adapter.getExamTypeId(position) + "");
				// The status key always carries mConstants.FROM_EXAM; the row's own status only
				// chooses the destination.
				map.put("status", mConstants.FROM_EXAM);
				// 0 opens the pre-exam screen, 1 the answer screen and 2 the score result; any
				// other value does nothing.
				switch (statusAnswer) {
				case 0:
					ActivityJumpControl.getInstance(MockExamActivity.this)
							.gotoExamPreUI(map);
					break;
				case 1:
					ActivityJumpControl.getInstance(MockExamActivity.this)
							.gotoAnswerUI(map);
					break;
				case 2:
					ActivityJumpControl.getInstance(MockExamActivity.this)
							.gotoResultScoreUI(map);
					break;
				}
			}
		});
	}
	/**
	 * Navigation happens on key-down, and the event still reaches super, so the default back
	 * handling also runs.
	 */
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getKeyCode() == KeyEvent.KEYCODE_BACK)
			ActivityJumpControl.getInstance(MockExamActivity.this).gotoMainUI();
		return super.dispatchKeyEvent(event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_left:
			ActivityJumpControl.getInstance(this).gotoMainUI();
			break;
		case R.id.title_bar_right:
			//弹出一个选择框
			new AlertDialog.Builder(MockExamActivity.this)
					.setTitle("选择筛选年份")
					.setIcon(android.R.drawable.ic_dialog_info)
					.setSingleChoiceItems(years, 0, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									try {
										select_year = years[which];
									} catch (Exception e1) {
										// If the lookup fails, filtering still proceeds with the
										// literal string "error" as the search text.
										select_year = "error";	
									}
									try {
										// temp is emptied first so repeated filtering does not
										// pile up earlier matches; choosing "2012" keeps only
										// titles that contain "2012".
										temp.clear();
										for (int i = 0; i < data.size(); i++) {
											if (data.get(i).getTitle()
													.contains(select_year)) {
												temp.add(data.get(i));
											}
										}
									} catch (Exception e) {
										e.printStackTrace();
									}
									//适配器重新绑定数据
									if(select_year.equals("全部年份")){
										adapter = new ExamListAdapter(MockExamActivity.this, data);
									}else{
										adapter = new ExamListAdapter(MockExamActivity.this, temp);
									}
									mListview.setAdapter(adapter);
								}
							}).setNegativeButton("取消", null).show();
			break;
		}
	}

	/**
	 * Fetches the list from ServerContent.EXAM_LIST_ZHENTI through Business, replaces data, writes
	 * each bean into the "question" table through helper, then rebinds the list on the UI thread.
	 */
	private class MyTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		@Override
		protected Void doInBackground(Void... params) {
			business = new Business(MockExamActivity.this);
			String url = ServerContent.EXAM_LIST_ZHENTI;
			data = business.getExamList(url);
			// One ContentValues is reused, and each iteration overwrites the same four keys before
			// its insert.
			cv = new ContentValues();
			for (int i = 0; i < data.size(); i++) {
				examBean bean = data.get(i);
				cv.put("examTile",bean.getTitle());
				cv.put("examNum",bean.getExamNum());
				cv.put("exam_typeId",bean.getExamtypeId());
				cv.put("status",bean.getFlag());
				helper.insert("question", cv);
			}
			Log.i("url", url);
			try {
				Log.i("result", data.size() + "");
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// onPostExecute runs on the UI thread, which is why the adapter swap and the progress
			// dismissal are done here.
			adapter = new ExamListAdapter(MockExamActivity.this, data);
			mListview.setAdapter(adapter);
			dialog.dismissProgress();
		}
	}
}
