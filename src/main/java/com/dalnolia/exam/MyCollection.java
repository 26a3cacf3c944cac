/*
 * Shows the signed-in user's saved exam items. onCreate shows a progress dialog and starts MyTask,
 * whose background step reads UserToken from shared preferences and fetches the list from
 * ServerContent.EXAM_COLLECT_LIST through Business. onPostExecute then calls init on the UI
 * thread, which binds a collectAdapter to the result and shows a toast when it is empty, and
 * afterwards dismisses the progress dialog.
 */
package com.dalnolia.exam;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.dalnolia.exam.Util.SharedPreferencesUtil;
import com.dalnolia.exam.adapter.collectAdapter;
import com.dalnolia.exam.assistant.ActivityJumpControl;
import com.dalnolia.exam.bean.examBean;
import com.dalnolia.exam.business.thread.Business;
import com.dalnolia.exam.dialog.AlertProgressDialog;
import com.dalnolia.exam.dialog.ToastInfo;
import com.dalnolia.exam.net.ServerContent;

import java.util.ArrayList;
import java.util.List;

public class MyCollection extends BaseActivity implements View.OnClickListener{
	Button top_left;
	TextView top_middle;
	Business business;
	/**
	 * Replaced wholesale by the background task, so init must read it only after that task
	 * completes.
	 */
	List<examBean>  data = new ArrayList<examBean>();
	String[] examArray;
	String[] examItemArray;
	AlertProgressDialog dialog;
	String result;
	SharedPreferencesUtil shared;
	ListView listview;
	collectAdapter adapter;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.collection_ui);
		ActivityJumpControl.getInstance(this).pushActivity(this);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.top_bar);
		setTitle("");
		top_left = (Button)findViewById(R.id.title_bar_left);
		top_left.setOnClickListener(this);
		top_left.setVisibility(View.VISIBLE);
		top_middle = (TextView)findViewById(R.id.title_bar_middle);
		top_middle.setText(getResources().getString(R.string.UIName_collection));
		shared = new SharedPreferencesUtil(MyCollection.this);
		dialog = new AlertProgressDialog(MyCollection.this);
		dialog.showProgress();
		// The list view is looked up and bound only in onPostExecute, so listview stays unset
		// until the fetch finishes.
		new MyTask().execute((Void)null);
	}
	
	private void init(){
		listview = (ListView)findViewById(R.id.collection_listview);
		adapter = new collectAdapter(MyCollection.this, data);
		listview.setAdapter(adapter);
		try {
			// An empty result still binds the adapter first and then shows the empty-collection
			// toast.
			if(data.size() == 0 ){
				ToastInfo.MakeToast(MyCollection.this, "收藏记录为空!");
				 };
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	 
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.title_bar_left:
			finish();
			break;
		}
	}
	
	private class MyTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			business = new Business(MyCollection.this);
			String url = ServerContent.EXAM_COLLECT_LIST;
			// Falls back to an empty string when no token is stored, for example after logout in
			// MoreToolActivity clears it.
			String UserToken =  shared.getString("UserToken", "");
			data = business.getExamList(UserToken,url);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// init runs here rather than in onCreate because it needs the data set by
			// doInBackground, and onPostExecute runs on the UI thread.
			init();
			dialog.dismissProgress();
		}
		
	}

}
