/*
 * Shows a category practice list whose title comes from a fixed array indexed by the childId
 * Intent extra. The list itself is three hard-coded SPracBean entries shown through
 * ListViewAdapter. The title-bar buttons either close the screen or jump to the main screen.
 */
package com.dalnolia.exam;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.dalnolia.exam.adapter.ListViewAdapter;
import com.dalnolia.exam.assistant.ActivityJumpControl;
import com.dalnolia.exam.bean.SPracBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类练习列表界面
 * 
 */
public class SPracActivity2 extends BaseActivity implements View.OnClickListener {

	Button top_left, top_right;
	TextView top_middle;
	ListViewAdapter adapter;

	ListView mListView;

	int parentId, childId;
	/**
	 * Titles chosen by childId, where index 0 is also the fallback.
	 */
	String[] str = { "综合知识", "刑事与行政法律制度", "民商事法律制度" };
	List<SPracBean> arrList = new ArrayList<SPracBean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);

		setContentView(R.layout.sprac2_ui);
		ActivityJumpControl.getInstance(this).pushActivity(this);
		// 设置自定义标题栏
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.top_bar);
		this.setTitle("");

		top_left = (Button) findViewById(R.id.title_bar_left);
		top_left.setOnClickListener(this);
		top_left.setVisibility(View.VISIBLE);
		top_right = (Button) findViewById(R.id.title_bar_right);
		top_right.setOnClickListener(this);
		top_right.setVisibility(View.VISIBLE);
		top_right.setText(getResources().getString(R.string.title_right_home));
		top_middle = (TextView) findViewById(R.id.title_bar_middle);

		init();
	}

	/**
	 * 初始化标题和列表数据
	 */
	private void init() {

		Intent intent = getIntent();
		// Both extras default to 0 when absent.
		parentId = intent.getIntExtra("parentId", 0);
		childId = intent.getIntExtra("childId", 0);

		// A childId outside 0 to 2 makes the array access throw, and the catch falls back to the
		// first title. For example, childId 5 shows str[0].
		try {
			top_middle.setText(str[childId]);

		} catch (Exception e) {
			top_middle.setText(str[0]);
		}

		mListView = (ListView) findViewById(R.id.sprac2_listview);

		// Three entries share the same rate, unanswered count and total, 20, 300 and 600, and
		// differ only in their titles.
		SPracBean bean = new SPracBean();
		bean.setCorrectRate("20");
		bean.setNoAnswer_number("300");
		bean.setQuestion_total("600");
		bean.setTitle("刑事");
		arrList.add(bean);

		SPracBean bean1 = new SPracBean();
		bean1.setCorrectRate("20");
		bean1.setNoAnswer_number("300");
		bean1.setQuestion_total("600");
		bean1.setTitle("工商");
		arrList.add(bean1);

		SPracBean bean2 = new SPracBean();
		bean2.setCorrectRate("20");
		bean2.setNoAnswer_number("300");
		bean2.setQuestion_total("600");
		bean2.setTitle("民事");
		arrList.add(bean2);

		adapter = new ListViewAdapter(this, arrList);
		mListView.setAdapter(adapter);

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			}
		});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_left:
			finish();
			break;
		// The right title-bar button jumps to the main screen, while the left one only closes this
		// screen.
		case R.id.title_bar_right:
			ActivityJumpControl.getInstance(this).gotoMainUI();
			break;
		}
	}

}
