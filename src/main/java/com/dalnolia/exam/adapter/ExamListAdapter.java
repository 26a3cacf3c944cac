/*
 * Backs a list of exams built from examBean objects. getView fills each row with the bean's title
 * and a status icon, and the getExam* and getStatusAnswer accessors read one field from the bean
 * at a given row. Each accessor catches any exception, such as an out-of-range position or a null
 * list, and falls back to a default: 0 for numbers, or a single space for the title.
 * getStatusAnswer swallows the exception silently, while the others print it.
 */
package com.dalnolia.exam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnolia.exam.R;
import com.dalnolia.exam.bean.examBean;

import java.util.List;

public class ExamListAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater mInflater;
	private List<examBean> arrList;

	public ExamListAdapter(Context mContext, List<examBean> arrList) {
		super();
		this.mContext = mContext;
		this.mInflater = LayoutInflater.from(mContext);
		this.arrList = arrList;
	}

	@Override
	public int getCount() {
		// A null list throws inside the try, leaving the count at 0, so the list simply shows no
		// rows.
		int count = 0;
		try {
			count = arrList.size();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return count;
	}

	public int getStatusAnswer(int pos) {
		int flag = 0;
		try {
			flag = arrList.get(pos).getFlag();
		} catch (Exception e) {
		}
		return flag;
	}

	public int getExamNum(int pos) {
		int index = 0;
		try {
			index = arrList.get(pos).getExamNum();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return index;
	}


	public int getExamFirst(int pos) {
		int first = 0;
		try {
			first = arrList.get(pos).getFirst();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return first;
	}

	public int getExamLast(int pos) {
		int last = 0;
		try {
			last = arrList.get(pos).getLast();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return last;
	}

	public int getExamTypeId(int pos) {
		int typeId = 0;
		try {
			typeId = arrList.get(pos).getExamtypeId();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return typeId;
	}

	public String getExamTitle(int pos) {
		String title = " ";
		try {
			title = arrList.get(pos).getTitle();
		} catch (Exception e) {
		}
		return title;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	/**
	 * Rows are addressed purely by position: getItem returns null and the id is the position
	 * itself.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// A row is inflated only when no recycled view is offered. The holder with its two
		// looked-up views is stored as the tag, so reused rows skip findViewById.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.exam_list_item, null);
			viewHolder = new ViewHolder();
			viewHolder.setTitle((TextView) convertView
					.findViewById(R.id.exam_title));
			viewHolder.setHeadFlag((ImageView) convertView
					.findViewById(R.id.exam_headimg));
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		try {
			// A null bean skips the update, leaving a recycled row showing the title and icon it
			// last held.
			if (arrList.get(position) != null) {
				viewHolder.getTitle().setText(
						arrList.get(position).getTitle());
				// 1 shows the in-progress icon, 2 the finished icon; any other flag clears the
				// reused view's background.
				switch (arrList.get(position).getFlag()) {
				case 1:
					viewHolder.getHeadFlag()
							.setBackgroundDrawable(
									mContext.getResources().getDrawable(
											R.drawable.exam_doing));
					break;
				case 2:
					viewHolder.getHeadFlag()
							.setBackgroundDrawable(
									mContext.getResources().getDrawable(
											R.drawable.exam_finished));
					break;
				default:
					viewHolder.getHeadFlag().setBackgroundDrawable(null);
					break;
				}


			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return convertView;
	}

	/**
	 * Caches the title and status icon views of one row.
	 */
	class ViewHolder {
		private TextView title = null;
		private ImageView headFlag = null;

		public TextView getTitle() {
			return title;
		}

		public void setTitle(TextView title) {
			this.title = title;
		}

		public ImageView getHeadFlag() {
			return headFlag;
		}

		public void setHeadFlag(ImageView headFlag) {
			this.headFlag = headFlag;
		}


	}

}
