/*
 * Shows an exam result in two swipeable pages, one with the score summary and one with a ranking.
 * onCreate reads the score, time, question count, total time and exam type from the launching
 * Intent into a map. If the device is online it starts MyTask, which fetches the ranking from
 * RANK_SCORE with the stored UserToken. Only when that task finishes is the ViewPager built, from
 * the map and the ranking list, so mPager stays null until then. The header labels and page swipes
 * keep each other's red and black colouring in step, and both the back key and the title button
 * jump to the main screen.
 */
package com.dalnolia.exam;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.dalnolia.exam.Util.SharedPreferencesUtil;
import com.dalnolia.exam.Util.mConstants;
import com.dalnolia.exam.adapter.MyPagerAdapter;
import com.dalnolia.exam.assistant.ActivityJumpControl;
import com.dalnolia.exam.bean.RankScoreBean;
import com.dalnolia.exam.business.thread.Business;
import com.dalnolia.exam.dialog.ToastInfo;
import com.dalnolia.exam.net.NetStatusUtil;
import com.dalnolia.exam.net.ServerContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * 查看成绩结果界面 此界面应有单独的网络请求
 * 
 */
public class ResultScore extends BaseActivity implements View.OnClickListener {

	/**
	 * viewpager切换页面
	 */
	private ViewPager mPager;// 页卡内容
	/**
	 * The two inflated page views, in the order that gives them pager positions 0 and 1.
	 */
	private List<View> listViews; // Tab页面列表

	private TextView textview_1, textview_3;

	Business business;
	Context mContext;
	/**
	 * Summary values handed to MyPagerAdapter. A missing Intent extra is stored here as null.
	 */
	Map<String, String> map = new HashMap<String, String>();

	Button top_left;
	TextView top_middle;

	SharedPreferencesUtil shared;

	/**
	 * Written on the background thread in doInBackground and read on the UI thread in
	 * onPostExecute.
	 */
	List<RankScoreBean> rankList;
	String typeid, score, UserToken;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The custom title must be requested before setContentView for the later setFeatureInt
		// call to work.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		ActivityJumpControl.getInstance(this).pushActivity(this);
		setContentView(R.layout.result_score_ui);
		mContext = this;
		// 设置自定义标题栏
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.top_bar);
		this.setTitle("");

		top_left = (Button) findViewById(R.id.title_bar_left);
		top_left.setOnClickListener(this);
		top_left.setVisibility(View.VISIBLE);

		top_middle = (TextView) findViewById(R.id.title_bar_middle);
		top_middle.setText(getResources().getString(R.string.UIName_ResultScore));

		// The order is safe even though init may start MyTask: onPostExecute is posted to the main
		// thread and cannot run before onCreate returns, so InitTextView has already bound the
		// labels.
		init();
		// 初始化textview
		InitTextView();
	}

	/**
	 * 初始化控件和数据
	 */
	private void init() {

		shared = new SharedPreferencesUtil(ResultScore.this);
		// An empty default token is sent when nobody has registered.
		UserToken = shared.getString("UserToken", "");

		Intent get = getIntent();

		typeid = get.getStringExtra("typeid");
		score = get.getStringExtra("score");

		map.put("score", get.getStringExtra("score"));
		map.put("time", get.getStringExtra("time"));
		map.put("examNum", get.getStringExtra("examNum"));
		map.put("totalTime", get.getStringExtra("totalTime"));

		// The same exam type is kept in typeid for the ranking request and in the map under
		// examTypeId.
		map.put("examTypeId", typeid);

		// The status passed to the pager is always FROM_EXAM, whichever screen opened this one.
		map.put("status", mConstants.FROM_EXAM);

		// 此处初始化要有网络请求
		if (NetStatusUtil.isNetworkConnect(mContext)) {
			new MyTask().execute((Void) null);
		} else {
			ToastInfo.MakeToast(mContext);
		}
	}

	/**
	 * 初始化textview
	 */
	private void InitTextView() {
		textview_1 = (TextView) findViewById(R.id.result_chapter1);
		// The first label starts red because page 0 is the one shown first.
		textview_1.setTextColor(getResources().getColor(R.color.blockTextRed));

		textview_3 = (TextView) findViewById(R.id.result_chapter3);
		// Each label carries the page index it selects when tapped.
		textview_1.setOnClickListener(new MyOnClickListener(0));
		textview_3.setOnClickListener(new MyOnClickListener(2));
	}

	/**
	 * 初始化Viewpager
	 */
	private void InitViewPager() {
		mPager = (ViewPager) findViewById(R.id.vPager);
		listViews = new ArrayList<View>();
		LayoutInflater mInflater = getLayoutInflater();
		listViews.add(mInflater.inflate(R.layout.result_chapter1, null));
		listViews.add(mInflater.inflate(R.layout.result_chapter3, null));
		// The adapter receives the summary map and the ranking list loaded by MyTask.
		mPager.setAdapter(new MyPagerAdapter(ResultScore.this, listViews, map, rankList));
		mPager.setCurrentItem(0);
		mPager.setOnPageChangeListener(new MyOnPageChangeListener());
	}

	/**
	 * 头标点击监听
	 */

	public class MyOnClickListener implements View.OnClickListener {
		/**
		 * The pager position this label selects, which also decides the colour switch in onClick.
		 */
		private int index = 0;

		public MyOnClickListener(int i) {
			index = i;
		}

		@Override
		public void onClick(View v) {
			// the pager is built only once the ranking has loaded
			if (mPager != null)
				mPager.setCurrentItem(index);
			// The selected label turns red and the other black.
			switch (index) {
			case 0:
				textview_1.setTextColor(getResources().getColor(R.color.blockTextRed));
				textview_3.setTextColor(getResources().getColor(R.color.black));
				break;
			case 1:
				textview_3.setTextColor(getResources().getColor(R.color.blockTextRed));
				textview_1.setTextColor(getResources().getColor(R.color.black));
				break;
			}
		}
	};

	/**
	 * 页卡切换监听
	 * 
	 */
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {

			// Keeps the label colours correct when the user swipes rather than taps.
			switch (position) {
			case 0:
				textview_1.setTextColor(getResources().getColor(R.color.blockTextRed));
				textview_3.setTextColor(getResources().getColor(R.color.black));
				break;
			case 1:
				textview_3.setTextColor(getResources().getColor(R.color.blockTextRed));
				textview_1.setTextColor(getResources().getColor(R.color.black));
				break;
			}
		}

	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent dispatch) {
		// Only the ACTION_DOWN of the back key triggers the jump to the main screen. The event is
		// still passed on to super, so the default back handling runs as well.
		switch (dispatch.getAction()) {
		case KeyEvent.ACTION_DOWN:
			switch (dispatch.getKeyCode()) {
			// 按下后退按钮时返回主界面
			case KeyEvent.KEYCODE_BACK:
				ActivityJumpControl.getInstance((Activity) mContext).gotoMainUI();
				break;
			}
		}

		return super.dispatchKeyEvent(dispatch);
	}

	// 自定义标题栏点击事件
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 自定义标题左按钮，返回主界面
		case R.id.title_bar_left:
			ActivityJumpControl.getInstance((Activity) mContext).gotoMainUI();
			break;
		default:
			break;
		}
	}

	/**
	 * Loads the ranking off the main thread and then builds the pager on it.
	 */
	private class MyTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			business = new Business(ResultScore.this);
			String url = ServerContent.RANK_SCORE;

			// Uses the token, exam type and score taken in init.
			rankList = business.getRank(UserToken, url, typeid, score);

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Runs on the UI thread, so it is safe to touch views here.
			InitViewPager();
		}
	}
}
