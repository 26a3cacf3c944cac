/*
 * Shows a question's correct answer and its analysis, both taken from the launching Intent's
 * extras, under a title bar whose left button closes the screen.
 */
package com.dalnolia.exam;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.dalnolia.exam.assistant.ActivityJumpControl;

public class NotesActivity extends BaseActivity implements View.OnClickListener{
	Button top_left;
	Button top_right;
	TextView top_middle;
	TextView txt_Answer;
	TextView txt_Analyse;
	String CorrectAnswer;
	String Analyse;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.notes_ui);
		ActivityJumpControl.getInstance(this).pushActivity(this);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.top_bar);
		setTitle("");
		top_left = (Button)findViewById(R.id.title_bar_left);
		top_left.setOnClickListener(this);
		top_left.setVisibility(View.VISIBLE);
		top_middle = (TextView)findViewById(R.id.title_bar_middle);
		top_middle.setText(getResources().getString(R.string.UIName_Notes));
		init();
	}

	private void init(){
		txt_Answer = (TextView)findViewById(R.id.answer);
		txt_Analyse = (TextView)findViewById(R.id.Analyse);
		Intent get = getIntent();
		// Either extra may be absent, in which case getStringExtra returns null.
		CorrectAnswer = get.getStringExtra("CorrectAnswer");
		Analyse = get.getStringExtra("Analyse");		
		try{
			// A missing analysis shows placeholder text instead; the answer is set as given, and
			// TextView shows a null value as empty text.
			if(Analyse != null){
				Log.i("item",Analyse);
				txt_Analyse.setText(Analyse);
			}else{
				txt_Analyse.setText("暂无解析");
			}
			txt_Answer.setText(CorrectAnswer);
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.title_bar_left:
			// finish returns to whichever screen is beneath this one in the back stack.
			finish();
			break;
		}

	}

}
