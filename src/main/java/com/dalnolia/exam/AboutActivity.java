/*
 * Shows the about screen under a custom title bar. onCreate inflates about_ui, installs the
 * top_bar layout as the window title, and labels the middle text and the right button from string
 * resources. Both title buttons send their clicks to onClick: the left one finishes this screen
 * and the right one calls ActivityJumpControl.gotoMainUI.
 */
package com.dalnolia.exam;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.dalnolia.exam.assistant.ActivityJumpControl;

public class AboutActivity extends BaseActivity implements View.OnClickListener {
	Button top_left;
	Button top_right;
	TextView top_middle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires the custom-title feature to be requested before setContentView, and the
		// title layout to be set through setFeatureInt after it, so these three steps must stay in
		// this order.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.about_ui);
		ActivityJumpControl.getInstance(AboutActivity.this)
				.pushActivity(this);
		this.getWindow()
				.setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.top_bar);
		this.setTitle("");
		this.top_left = (Button) findViewById(R.id.title_bar_left);
		this.top_left.setOnClickListener(this);
		this.top_left.setVisibility(View.VISIBLE);
		this.top_right = (Button) findViewById(R.id.title_bar_right);
		this.top_right.setOnClickListener(this);
		this.top_right.setVisibility(View.VISIBLE);
		this.top_right
				.setText(getResources().getString(R.string.title_right_home));
		this.top_middle = (TextView) findViewById(R.id.title_bar_middle);
		this.top_middle
				.setText(getResources().getString(R.string.UIName_About));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_left:
			AboutActivity.this.finish();
			break;
		case R.id.title_bar_right:
			ActivityJumpControl.getInstance(AboutActivity.this)
					.gotoMainUI();
			break;
		default:
			break;
		}
	}
}
