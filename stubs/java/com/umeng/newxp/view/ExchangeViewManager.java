/*
 * Stand-in for the Umeng app-exchange SDK's view manager: the ad service can't be had here, so
 * showing the app list only says so.
 */
package com.umeng.newxp.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import com.umeng.newxp.controller.ExchangeDataService;

public class ExchangeViewManager {
	private Context mContext;

	public ExchangeViewManager(Context context, ExchangeDataService service) {
		mContext = context;
	}

	/**
	 * The type, parent and drawables are ignored, and no view is added to parent, unlike the SDK,
	 * which fills it with the app list.
	 */
	public void addView(int type, View parent, Drawable... drawables) {
		Toast.makeText(mContext, "推荐应用暂不可用", Toast.LENGTH_SHORT).show();
	}
}
