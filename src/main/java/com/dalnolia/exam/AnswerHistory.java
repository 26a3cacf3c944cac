/*
 * Shows the signed-in user's submitted exam results as a list. onCreate builds the custom title
 * bar and then calls init, which reads the saved UserToken. An empty token opens a login prompt;
 * any other token starts MyTask, which fetches the history off the main thread and binds it to the
 * list. The progress dialog is shared by the task and onStop, so it is shown before the fetch and
 * closed either when results arrive or when the screen stops.
 */
package com.dalnolia.exam;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.dalnolia.exam.Util.SharedPreferencesUtil;
import com.dalnolia.exam.adapter.HistoryAdapter;
import com.dalnolia.exam.assistant.ActivityJumpControl;
import com.dalnolia.exam.bean.historyBean;
import com.dalnolia.exam.business.thread.Business;
import com.dalnolia.exam.dialog.AlertProgressDialog;
import com.dalnolia.exam.dialog.ToastInfo;
import com.dalnolia.exam.net.ServerContent;

import java.util.List;

/*
 * 个人的答题记录(成绩)
 */
public class AnswerHistory extends BaseActivity implements View.OnClickListener{
	
	Business business;
	
	Button top_left;
	
	Button top_right;
	
	TextView top_middle;
	
	List<historyBean> data;
	
	HistoryAdapter adapter;
	
	ListView listview;
	
	Context mContext;
	
	SharedPreferencesUtil shared;
	
	AlertProgressDialog alertPro;
	
	String UserToken = null;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// The custom title feature must be requested before setContentView, and the top_bar layout
		// can only be attached with setFeatureInt after the content view is set.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.answer_history_ui);
		// Registers this screen in the shared activity stack, so it is cleared along with the
		// others when that stack is popped.
		ActivityJumpControl.getInstance(this).pushActivity(this);
		
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.top_bar);
		setTitle("");
		mContext = this;
		top_left = (Button) this.findViewById(R.id.title_bar_left);
		top_left.setOnClickListener(this);
		top_left.setVisibility(View.VISIBLE);
		
		top_right = (Button) this.findViewById(R.id.title_bar_right);
		top_right.setOnClickListener(this);
		top_right.setVisibility(View.VISIBLE);
		top_right.setText(getResources().getString(R.string.title_right_home));
		
		top_middle = (TextView) this.findViewById(R.id.title_bar_middle);
		top_middle.setText(getResources().getString(R.string.UIName_History));
		
		init();
	}
	
	private void init()
	{
		alertPro = new AlertProgressDialog(this);
		shared = new SharedPreferencesUtil(this);
		UserToken = shared.getString("UserToken", "");
		listview = (ListView) this.findViewById(R.id.history_listview);
		// The preference default is the empty string, so a token that was never saved also ends up
		// here and gets the login prompt.
		if(UserToken == null || UserToken.equals(""))
		{
			dialog();
		}else
		{
			new MyTask().execute();
		}
		
		
	}

	private void dialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setMessage("请先登录后再继续操作！");
		builder.setTitle("提示");
		builder.setPositiveButton("确认",new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) 
			{
				dialog.dismiss();
				// The cast holds because mContext is set to this activity in onCreate before the
				// dialog can be shown.
				ActivityJumpControl.getInstance((Activity)mContext).gotoUserLogin();
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) 
			{
				dialog.dismiss();
			}
		});
		builder.create().show();
	}
	
	@Override
	protected void onStop() 
	{
		super.onStop();
		// Closes the spinner if the screen stops while the fetch is still running.
		alertPro.dismissProgress();
	}

	@Override
	public void onClick(View v) 
	{
		switch (v.getId()) 
		{
			case R.id.title_bar_left:
				finish();
				break;
				
			case R.id.title_bar_right:
				ActivityJumpControl.getInstance(this).gotoMainUI();
				break;
				
			default:
				break;
		}
	}

	/**
	 * The result travels through the outer field data rather than the task's result type: the
	 * background step writes it and onPostExecute reads it.
	 */
	private class MyTask extends AsyncTask<Void, Void, Void>
	{
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			alertPro.showProgress();
		}

		@Override
		protected Void doInBackground(Void... params) 
		{
			// Runs on a worker thread, so nothing here touches views; the list is bound later in
			// onPostExecute on the main thread.
			business = new Business(AnswerHistory.this);
			String url = ServerContent.HISTORY;
			data = business.getHistory(UserToken, url);
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) 
		{
			super.onPostExecute(result);
			alertPro.dismissProgress();
			adapter = new HistoryAdapter(AnswerHistory.this, data);
			listview.setAdapter(adapter);
			// The adapter is set even for a null or empty result, so the list simply stays blank
			// and a toast invites the user to take a test.
			if(data == null || data.size() == 0)
			{
				ToastInfo.MakeToast(mContext, "您还没有提交过试卷,马上去答题吧!");
			}
		}
	}
	

}
