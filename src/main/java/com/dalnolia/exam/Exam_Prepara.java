/*
 * Shows a summary of one exam paper that arrives through the starting Intent: its name, question
 * count, total score and time limit. The start button opens the answer screen. init copies the
 * extras into fields, and onClick forwards them unchanged in the map handed to gotoAnswerUI. The
 * progress spinner shown on start is closed in onStop.
 */
package com.dalnolia.exam;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.dalnolia.exam.assistant.ActivityJumpControl;
import com.dalnolia.exam.dialog.AlertProgressDialog;

import java.util.HashMap;
import java.util.Map;

public class Exam_Prepara extends BaseActivity implements View.OnClickListener
{
	AlertProgressDialog dialog;
	
	Button top_left;
	
	TextView top_middle;
	
	Button btn_start;
	
	TextView txt_name,txt_number,txt_score,txt_time;
	
	String str_name,str_num,str_score,str_time,str_TypeId,status;
	
	String str_first,str_last;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.exam_prepara_ui);
		ActivityJumpControl.getInstance(this).pushActivity(this);
		
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.top_bar);
		setTitle("");
		
		top_left = (Button) this.findViewById(R.id.title_bar_left);
		top_left.setOnClickListener(this);
		top_left.setVisibility(View.VISIBLE);
		
		top_middle = (TextView) this.findViewById(R.id.title_bar_middle);
		top_middle.setText(getResources().getString(R.string.UIName_prepara));
		
		init();
	}
	
	private void init()
	{
		dialog = new AlertProgressDialog(this);
		btn_start = (Button) findViewById(R.id.exam_start);
		btn_start.setOnClickListener(this);
		txt_name = (TextView)findViewById(R.id.exam_paperName);
		txt_number = (TextView)findViewById(R.id.exam_paperNum);
		txt_score = (TextView)findViewById(R.id.exam_paperScore);
		txt_time = (TextView)findViewById(R.id.exam_papertime);
		// Every extra may be absent; getStringExtra then yields null, which is stored as is.
		Intent get = getIntent();
		str_name = get.getStringExtra("exam_name");
		str_num = get.getStringExtra("exam_num");
		str_score = get.getStringExtra("exam_score");
		str_time = get.getStringExtra("exam_time");
		str_TypeId = get.getStringExtra("exam_typeId");
		status = get.getStringExtra("status");
		try
		{
			txt_name.setText(str_name);
			// Appends unit suffixes to the raw values. A missing extra shows as the text "null"
			// followed by the unit, e.g. "null题".
			txt_number.setText(str_num+"题");
			txt_score.setText(str_score+"分");
			txt_time.setText(str_time+"分钟");
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		
	}

	@Override
	public void onClick(View v) 
	{
		switch (v.getId()) 
		{
			case R.id.exam_start:
				// The spinner stays up while the answer screen opens and is closed in onStop.
				dialog.showProgress();
				Map<String, String> map = new HashMap<String, String>();
				// These keys match the ones MainActivity uses when resuming a saved test, so both
				// routes hand the answer screen the same map shape.
				map.put("examTile", str_name);
				map.put("examNum", str_num);
				map.put("examTypeId", str_TypeId);
				map.put("status", status);
				ActivityJumpControl.getInstance(this).gotoAnswerUI(map);
				// Closing this screen after the jump means Back from the answer screen does not
				// return to the summary.
				finish();
				break;
				
			case R.id.title_bar_left:
				finish();
				break;
				
			default:
				break;
		}
	}
	
	@Override
	protected void onStop() 
	{
		super.onStop();
		dialog.dismissProgress();
	}

}
