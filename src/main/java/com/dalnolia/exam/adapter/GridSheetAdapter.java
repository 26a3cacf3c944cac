/*
 * Backs an answer-sheet grid with one numbered cell per AnswerCardBean. Each cell shows only its
 * 1-based position and reads nothing from the beans themselves.
 */
package com.dalnolia.exam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalnolia.exam.R;
import com.dalnolia.exam.bean.AnswerCardBean;

import java.util.List;

public class GridSheetAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater mInflater;
	private List<AnswerCardBean> arrList;

	public GridSheetAdapter(Context mContext, List<AnswerCardBean> arrList) {
		super();
		this.mContext = mContext;
		this.mInflater = LayoutInflater.from(mContext);
		this.arrList = arrList;
	}

	/**
	 * Leaves arrList null, so getCount falls into its catch and reports 0 cells.
	 */
	public GridSheetAdapter(Context mContext) {
		super();
		this.mContext = mContext;
		this.mInflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		int count = 0;
		try {
			count = arrList.size();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		TextView textview = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.grid_sheet_item, null);
			textview = (TextView) convertView.findViewById(R.id.text_number);
			// The tag holds the TextView itself rather than a holder object, since each cell has
			// only one view to update.
			convertView.setTag(textview);
		} else {
			textview = (TextView) convertView.getTag();
		}

		try {
			// Position 0 shows 1, position 9 shows 10.
			textview.setText((position + 1) + "");
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return convertView;
	}

}
