/*
 * Runs a timed exam over one question type. onCreate reads the exam parameters in init, then loads
 * questions either from the local question table, when its row count matches the expected count,
 * or from the server on LoadThread. Both paths end by broadcasting INTENT_FLAG. Its receiver
 * builds one inflated page per question into the ViewPager, starts the chronometer and, for server
 * data, starts the com.dalnolia.add_service service. listData is a static list filled by whichever
 * loader runs and read by the adapter and the toolbar. page_num sizes the progress dialog, the
 * answer-card grid and the pager.
 */
package com.dalnolia.exam;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnolia.exam.Util.SharedPreferencesUtil;
import com.dalnolia.exam.Util.mConstants;
import com.dalnolia.exam.adapter.ExamItemAdapter;
import com.dalnolia.exam.adapter.GridSheetAdapter;
import com.dalnolia.exam.assistant.ActivityJumpControl;
import com.dalnolia.exam.bean.AnswerCardBean;
import com.dalnolia.exam.bean.QuestionBean;
import com.dalnolia.exam.business.thread.Business;
import com.dalnolia.exam.db.DataBaseHelper;
import com.dalnolia.exam.dialog.DialogInfo;
import com.dalnolia.exam.dialog.ToastInfo;
import com.dalnolia.exam.net.NetStatusUtil;
import com.dalnolia.exam.net.ServerContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnswerActivity extends BaseActivity implements View.OnClickListener {

	Button top_left;
	Button top_right;
	TextView top_middle;
	Chronometer mChronometer;
	ViewPager mPager;
	private String exam_title;
	private String exam_typeid;
	private String exam_num;
	/**
	 * Parsed from examNum. Stays 0 if parsing fails, which leaves the card grid and the pager
	 * empty.
	 */
	private int page_num;
	private int examTypeId;
	private List<View> listViews;
	private ExamItemAdapter examAdapter;
	/**
	 * Filled by the local cursor loop or by LoadThread in question order, so element i belongs to
	 * question number i+1.
	 */
	public static List<QuestionBean> listData;
	String UserToken;
	Context mContext;
	String url;
	boolean img_time_flag = true;
	long pausedAt;
	boolean flag = true;
	List<AnswerCardBean> Answers_Card = new ArrayList<AnswerCardBean>();
	/**
	 * indexId and currentIndexId are 1-based question numbers of the shown page. onPageSelected
	 * sets both to position + 1.
	 */
	int indexId = 1;
	private int currentIndexId = 1;
	/**
	 * False while a CollectThread request is in flight. collectHandler sets it back to true.
	 */
	public boolean collectFlag = true;
	SharedPreferencesUtil shared;
	GridView gridview;
	ImageButton tool_note;
	ImageButton tool_tip;
	ImageButton tool_collect;
	ImageView img_time;
	ProgressDialog dialog;
	/**
	 * Accumulates correct answers on commit and is reset to 0 afterwards, so repeated commits
	 * start the count from zero each time.
	 */
	int count = 0;
	GridSheetAdapter adapter;
	DialogInfo dialogInfo;
	TextView current_page;
	TextView all_page;
	RelativeLayout relative;
	String status;
	SQLiteDatabase db;
	ContentValues cv;
	Cursor cursor;
	DataBaseHelper helper = null;
	/**
	 * True means the questions came from the server, which makes the INTENT_FLAG receiver start
	 * the add service. Local loading sets it to false.
	 */
	boolean dataBase = true;
	static boolean updateData = false;
	/**
	 * Position picked in the answer-card grid, or -1 when none is pending. onPageSelected consumes
	 * it.
	 */
	int go_to = -1;
	String collect_info;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		this.setContentView(R.layout.answer_detail_ui);
		ActivityJumpControl.getInstance(AnswerActivity.this)
				.pushActivity(AnswerActivity.this);
		this.getWindow()
				.setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.top_bar);
		this.setTitle("");
		this.top_left = (Button) findViewById(R.id.title_bar_left);
		this.top_left.setOnClickListener(this);
		this.top_left.setVisibility(View.VISIBLE);
		this.top_right = (Button) findViewById(R.id.title_bar_right);
		this.top_right.setOnClickListener(this);
		this.top_right.setVisibility(View.VISIBLE);
		this.top_right.setText(getResources().getString(R.string.commit));
		this.top_middle = (TextView) findViewById(R.id.title_bar_middle);
		this.top_middle.setVisibility(View.GONE);
		this.mChronometer = (Chronometer) this
				.findViewById(R.id.title_chronometer);
		this.relative = (RelativeLayout) this
				.findViewById(R.id.top_bar_relative);
		this.relative.setVisibility(View.VISIBLE);
		this.relative.setOnClickListener(this);
		this.img_time = (ImageView) findViewById(R.id.img_time);
		this.tool_note = (ImageButton) findViewById(R.id.tool_note);
		this.tool_note.setOnClickListener(this);
		this.tool_tip = (ImageButton) findViewById(R.id.tool_tip);
		this.tool_tip.setOnClickListener(this);
		this.tool_collect = (ImageButton) this.findViewById(R.id.tool_collect);
		this.tool_collect.setOnClickListener(this);
		this.current_page = (TextView) this.findViewById(R.id.current_page);
		this.all_page = (TextView) this.findViewById(R.id.all_page);
		this.gridview = (GridView) this.findViewById(R.id.grid_sheet);
		init();
		// In collect mode the commit button is hidden and answers come from the collect URL. Exam
		// and history use the question URL. Any other status leaves url null, so LoadThread
		// fetches nothing.
		if (status.equals(mConstants.FROM_COLLECT)) {
			this.top_right.setVisibility(View.GONE);
			url = ServerContent.EXAM_COLLECT_ANSWER;
		} else if (status.equals(mConstants.FROM_EXAM)
				|| status.equals(mConstants.FROM_HISTORY)) {
			url = ServerContent.EXAM_QUESTION;
		}
		helper = new DataBaseHelper(this, false);
		db = helper.getReadableDatabase();
		// Counts the locally stored questions of this type to decide between local and server
		// loading.
		String sql = "select * from question where QuestionTypeId="
				+ examTypeId;
		cursor = db.rawQuery(sql, null);
		int num = 0;
		// If examNum is not a number, num stays 0. Any stored rows then differ from it and loading
		// goes to the network. For example, with examNum "20", 20 rows load locally, while 15 rows
		// trigger a server fetch.
		try {
			num = Integer.valueOf(exam_num).intValue();
		} catch (Exception e) {
		}
		Log.i("dataNum", cursor.getCount() + "");
		// Use the local question bank only when it holds the full set
		if (cursor.getCount() == 0 || cursor.getCount() != num) {
			if (NetStatusUtil.isNetworkConnect(mContext))
				new LoadThread().start();
			else
				ToastInfo.MakeToast(mContext);
		} else {
			// Marks the data as local, so the INTENT_FLAG receiver does not start the add service.
			dataBase = false;
			cursor.moveToFirst();
			for (int i = 0; i < cursor.getCount(); i++) {
				QuestionBean mbean = new QuestionBean();
				mbean.setQuestionID(cursor.getInt(cursor
						.getColumnIndex("QuestionID")));
				mbean.setExamQuestion(cursor.getString(cursor
						.getColumnIndex("Title")));
				mbean.setExamOptionA(cursor.getString(cursor
						.getColumnIndex("optionA")));
				mbean.setExamOptionB(cursor.getString(cursor
						.getColumnIndex("optionB")));
				mbean.setExamOptionC(cursor.getString(cursor
						.getColumnIndex("optionC")));
				mbean.setExamOptionD(cursor.getString(cursor
						.getColumnIndex("optionD")));
				mbean.setCorrectAnswer(cursor.getString(cursor
						.getColumnIndex("Answer")));
				mbean.setAnalyse(cursor.getString(cursor
						.getColumnIndex("Analyse")));
				mbean.setQuestionTypeID(cursor.getString(cursor
						.getColumnIndex("QuestionTypeID")));
				mbean.setQuestionType(cursor.getInt(cursor
						.getColumnIndex("QuestionType")));
				listData.add(mbean);
				cursor.moveToNext();
			}
			Log.i("item", cursor.getCount() + "");
			// The receiver was registered in init, so this broadcast builds the pager and
			// dismisses the progress dialog that init showed.
			Intent mIntent = new Intent(mConstants.INTENT_FLAG);
			mContext.sendBroadcast(mIntent);
		}
		cursor.close();
		db.close();
	}

	private void init() {
		// mContext must be set before registering, because registerBroadcastReceiver registers
		// through it.
		mContext = this;
		this.registerBroadcastReceiver();
		dialog = new ProgressDialog(this);
		dialogInfo = new DialogInfo(AnswerActivity.this);
		listData = new ArrayList<QuestionBean>();
		shared = new SharedPreferencesUtil(this);
		// An empty token is passed to the server calls when none has been stored.
		this.UserToken = shared.getString("UserToken", "");
		Intent get = this.getIntent();
		this.exam_title = get.getStringExtra("examTile");
		this.exam_typeid = get.getStringExtra("examTypeId");
		this.exam_num = get.getStringExtra("examNum");
		this.status = get.getStringExtra("status");
		// Saves the exam parameters in shared preferences under fixed keys.
		shared.putStringValue("exam_title", this.exam_title);
		shared.putStringValue("exam_typeid", this.exam_typeid);
		shared.putStringValue("exam_num", this.exam_num);
		shared.putStringValue("status", this.status);
		// Both values are parsed in one try. If examNum fails, examTypeId is never parsed and
		// keeps 0.
		try {
			this.page_num = Integer.valueOf(this.exam_num).intValue();
			this.examTypeId = Integer.valueOf(this.exam_typeid);
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		this.dialog.setTitle("进度条");
		this.dialog.setMessage("更新本地题库...");
		this.dialog.setIcon(android.R.drawable.ic_dialog_alert);
		// The maximum is the question count. LoadThread reports progress as 1..page_num, one step per
		// fetched question.
		this.dialog.setMax(page_num);
		this.dialog.setCancelable(true);
		// The dialog is shown before the loading path is chosen. Only the INTENT_FLAG receiver
		// dismisses it.
		this.dialog.show();
		this.addData();
		this.adapter = new GridSheetAdapter(this, Answers_Card);
		this.gridview.setAdapter(adapter);
		this.gridview
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View v,
							int position, long id) {
						try {
							// Rebuilding the adapter before jumping lets onPageSelected see go_to,
							// re-apply the position and refresh the pages.
							go_to = position;
							examAdapter = new ExamItemAdapter(
									AnswerActivity.this, listViews, listData);
							mPager.setAdapter(examAdapter);
							mPager.setCurrentItem(position);
							Log.i("position", position + "");
						} catch (Exception e) {
							e.printStackTrace();
						}
						gridview.setVisibility(View.GONE);
					}
				});
	}

	/**
	 * Builds one unanswered card (status 0) per question, numbered 1..page_num, all with the
	 * current type id.
	 */
	private void addData() {
		for (int i = 0; i < page_num; i++) {
			AnswerCardBean bean = new AnswerCardBean();
			bean.setAnswerStatus(0);
			bean.setQuestionID(i + 1);
			bean.setQuestionTypeID(examTypeId);
			this.Answers_Card.add(bean);
		}
	}

	/**
	 * what == 0 is LoadThread's completion signal and turns into the INTENT_FLAG broadcast on the
	 * main thread. Any other value is the progress step i+1. The empty messages LoadThread sends
	 * carry no obj, so only messages holding a QuestionBean reach the toast branch.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				Log.i("线程", Thread.currentThread().getName());
				Intent mIntent = new Intent(mConstants.INTENT_FLAG);
				mContext.sendBroadcast(mIntent);
			} else {
				dialog.setProgress(msg.what);
			}
			if (msg.obj != null) {
				Log.i("收藏", "ddd");
				QuestionBean bean = (QuestionBean) msg.obj;
				if (bean.getMessage() != null)
					Toast.makeText(AnswerActivity.this, bean.getMessage(),
							Toast.LENGTH_SHORT).show();
				collectFlag = true;
			}
		}
	};

	/**
	 * Inflates one page per question. The page layout is chosen from the length of the correct
	 * answer.
	 */
	private void InitViewPager() {
		mPager = (ViewPager) findViewById(R.id.exam_ViewPager);
		listViews = new ArrayList<View>();
		LayoutInflater mInflater = getLayoutInflater();
		this.all_page.setText(" " + page_num);
		this.current_page.setText("1");
		for (int i = 0; i < page_num; i++) {
			int len = 0;
			try {
				len = listData.get(i).getCorrectAnswer().length();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// An answer of two or more letters, such as "AB", gets the multiple-choice layout, and
			// "C" gets the single-choice one. A missing question or a null answer leaves len at 0,
			// so that page becomes single choice.
			if (len >= 2)
				listViews.add(mInflater.inflate(R.layout.multiple_choice_view,
						null));
			else
				listViews.add(mInflater.inflate(R.layout.single_choice_view,
						null));
		}
	}

	/**
	 * The while loop body runs once, because flag is cleared at its end. Questions are fetched one
	 * at a time, numbered 1..page_num, and each step posts its progress.
	 */
	class LoadThread extends Thread {
		public void run() {
			while (flag) {
				for (int i = 0; i < page_num; i++) {
					Business business = new Business(mContext);
					Log.i("item", indexId + "");
					if (UserToken != null && url != null) {
						QuestionBean mbean = business.getQuestionData(
								UserToken, url, examTypeId, i + 1);
						listData.add(mbean);
					}
					handler.sendEmptyMessage(i + 1);
				}
				// Posted after every question is added, so the receiver builds the pager from the
				// complete list.
				handler.sendEmptyMessage(0);
				flag = false;
				dataBase = true;
			}
		}
	}

	/**
	 * Sends a collect request for the question on the current page and posts the result to
	 * collectHandler, which re-enables the collect button.
	 */
	class CollectThread extends Thread {
		public void run() {
			Business business = new Business(mContext);
			Log.i("收藏id", indexId + "");
			QuestionBean cbean = business.getQuestionData(UserToken,
					examTypeId, currentIndexId, true);
			Message msg = new Message();
			msg.obj = cbean;
			collectHandler.sendMessage(msg);
		}
	}

	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageSelected(int position) {
			// After a grid jump, the selected item is forced back to the picked position and the
			// adapter is refreshed. The pending jump is then cleared.
			if (go_to != -1) {
				mPager.setCurrentItem(go_to);
				examAdapter.notifyDataSetChanged();
			}
			go_to = -1;
			current_page.setText(position + 1 + "");
			Log.i("item", "滑动事件" + position);
			currentIndexId = position + 1;
			indexId = position + 1;
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}
	}

	/**
	 * Listens for INTENT_FLAG, which means the data is loaded, and INTENT_NEXT, which advances to
	 * the next page.
	 */
	public void registerBroadcastReceiver() {
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction(mConstants.INTENT_FLAG);
		myIntentFilter.addAction(mConstants.INTENT_NEXT);
		// 注册广播
		mContext.registerReceiver(mBroadcastReceiver, myIntentFilter);
	}

	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals(mConstants.INTENT_FLAG)) {
				try {
					dialog.dismiss();
					if (listData != null) {
						InitViewPager();// 初始化pager
						examAdapter = new ExamItemAdapter(AnswerActivity.this,
								listViews, listData);
						mPager.setAdapter(examAdapter);

					} else {
						ToastInfo.MakeToast(mContext, "加载数据失败");
					}
					mPager.setOnPageChangeListener(new MyOnPageChangeListener());
					// When the exam is reopened from history, the pager returns to record_page,
					// the 0-based page saved in onStop.
					if (MainActivity.from_history)
						mPager.setCurrentItem(shared.getInt("record_page", 0));
					else
						mPager.setCurrentItem(0);

					mChronometer.start();
					if (dataBase) {
						Intent service = new Intent("com.dalnolia.add_service");
						mContext.startService(service);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (action.equals(mConstants.INTENT_NEXT)) {
				Log.i("url", "d" + currentIndexId + "-" + page_num);
				// currentIndexId is 1-based, so passing it as the 0-based item selects the next
				// page. For example, on the third page it is 3 and page four is selected. On the
				// last page it equals page_num, one past the final index.
				if (currentIndexId <= page_num)
					mPager.setCurrentItem(currentIndexId);
			}
		}
	};
	/**
	 * Toasts any server message for the collect request and always unblocks further collect
	 * requests, even when no result object arrived.
	 */
	private Handler collectHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.obj != null) {
				Log.i("收藏", "ddd");
				QuestionBean bean = (QuestionBean) msg.obj;
				if (bean.getMessage() != null)
					Toast.makeText(AnswerActivity.this, bean.getMessage(),
							Toast.LENGTH_SHORT).show();
			}
			collectFlag = true;
		}
	};

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// A pressed back key opens the leave-exam dialog. The event is still passed on to super
		// afterwards.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (event.getKeyCode()) {
			case KeyEvent.KEYCODE_BACK:
				dialogInfo.dialogAnswer();
				break;
			}
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_left:
			dialogInfo.dialogAnswer();
			break;
		case R.id.tool_note:
			Map<String, String> map = new HashMap<String, String>();
			try {
				// indexId is 1-based, hence the -1. If the question is missing, the notes screen
				// still opens with an empty map.
				map.put("CorrectAnswer", listData.get(indexId - 1)
						.getCorrectAnswer());
				try {
					map.put("Analyse", listData.get(indexId - 1).getAnalyse());
				} catch (Exception e) {
					e.printStackTrace();
					// The fallback text is stored only when reading the analysis throws.
					map.put("Analyse", "暂无解析");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			ActivityJumpControl.getInstance((Activity) mContext).gotoNotesUI(
					map);
			break;
		case R.id.tool_tip:
			// Toggles the answer-card grid and switches the arrow icon to match its state.
			if (this.gridview.getVisibility() == View.GONE) {
				gridview.setVisibility(View.VISIBLE);
				tool_tip.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.tool_sheet_tip_down));
			} else {
				gridview.setVisibility(View.GONE);
				tool_tip.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.tool_sheet_tip_up));
			}
			break;
		case R.id.tool_collect:
			if (collectFlag) {
				if (NetStatusUtil.isNetworkConnect(mContext)) {
					// Blocks further collect requests until collectHandler answers.
					collectFlag = false;
					new CollectThread().start();
				} else
					ToastInfo.MakeToast(mContext);
			}
			break;
		case R.id.top_bar_relative:
			if (img_time_flag) {
				img_time.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.begin));
				mChronometer.stop();
				// Records when the timer was paused, so the resume branch can remove the paused
				// span.
				pausedAt = SystemClock.elapsedRealtime();
				img_time_flag = false;
			} else {
				img_time.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.stop));
				img_time_flag = true;
				// the paused time is left out of the exam time
				mChronometer.setBase(mChronometer.getBase() + SystemClock.elapsedRealtime() - pausedAt);
				mChronometer.start();
			}
			break;
		case R.id.title_bar_right:
			if (!NetStatusUtil.isNetworkConnect(this)) {
				ToastInfo.MakeToast(this, "请检查网络是否正常，此操作需要联网！");
				break;
			}
			if (examAdapter == null) {
				ToastInfo.MakeToast(this, "加载数据失败");
				break;
			}
			// The score is the number of true entries in the adapter's result card. For example,
			// [true, false, true] gives 2. It is sent together with the elapsed time, the question
			// count, a fixed total-time range and the type id.
			List<Boolean> result = this.examAdapter.getResultCard();
			for (int i = 0; i < result.size(); i++) {
				if (result.get(i)) {
					count++;
				}
			}
			Log.i("item", "答对题目数:" + count);
			Map<String, String> mapScore = new HashMap<String, String>();
			mapScore.put("score", count + "");
			mapScore.put("time", mChronometer.getText().toString());
			mapScore.put("examNum", page_num + "");
			mapScore.put("totalTime", "90~180");
			mapScore.put("typeid", exam_typeid);
			ActivityJumpControl.getInstance((Activity) mContext)
					.gotoResultScoreUI(mapScore);
			count = 0;
			break;

		default:
			break;
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Stored 0-based so the history path can pass it straight to setCurrentItem. Clearing
		// from_history makes later opens start on the first page unless the flag is set again.
		shared.putIntValue("record_page", this.currentIndexId - 1);
		MainActivity.from_history = false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the receiver registered in init. The adapter's timer is cancelled only if the
		// pager was ever built.
		unregisterReceiver(mBroadcastReceiver);
		if (examAdapter != null)
			examAdapter.timer.cancel();
	}
}
