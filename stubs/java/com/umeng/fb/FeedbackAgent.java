/*
 * Stand-in for the Umeng feedback SDK: the feedback service can't be had here, so opening it
 * only says so.
 */
package com.umeng.fb;

import android.content.Context;
import android.widget.Toast;

public class FeedbackAgent {
	private Context mContext;

	public FeedbackAgent(Context context) {
		mContext = context;
	}

	/**
	 * Only a toast here; the SDK opens its feedback conversation screen.
	 */
	public void startFeedbackActivity() {
		Toast.makeText(mContext, "反馈服务暂不可用", Toast.LENGTH_SHORT).show();
	}
}
