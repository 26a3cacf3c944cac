/*
 * Serves a fixed list of prebuilt views to a ViewPager, adding a page's view when it is shown and
 * removing it when it leaves; the views themselves serve as the page keys.
 */
package com.dalnolia.exam.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * The main screen's picture pager: one page per view in the list.
 */
public class FirstPagerAdapter extends PagerAdapter {
	Context mContext;
	public List<View> mListViews;

	public FirstPagerAdapter(Context context, List<View> mListViews) {
		this.mContext = context;
		this.mListViews = mListViews;
	}

	@Override
	public int getCount() {
		// A null list gives zero pages instead of throwing.
		return mListViews == null ? 0 : mListViews.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(mListViews.get(position), 0);
		return mListViews.get(position);
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(mListViews.get(position));
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Comparing by identity works because instantiateItem returns the view itself as the key.
		return view == object;
	}
}
