/*
 * Backs a home-screen grid built from a list of IndexBean. Each cell shows the bean's title and an
 * icon chosen by its position, 0 through 5, from a fixed set of drawables. Cells are recycled
 * through a ViewHolder stored as the view's tag.
 */
package com.dalnolia.exam.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnolia.exam.R;
import com.dalnolia.exam.bean.IndexBean;

import java.util.List;

public class GridFirstAdapter extends BaseAdapter {

	private Context mContext = null;
	private LayoutInflater mInflater;
	private List<IndexBean> arrList;

	/**
	 * Leaves arrList null. getCount then returns 0 through its catch, so getView is not asked for
	 * any cell.
	 */
	public GridFirstAdapter(Context context) {
		this.mContext = context;
		this.mInflater = LayoutInflater.from(mContext);
	}

	public GridFirstAdapter(Context context, List<IndexBean> list) {
		super();
		this.mContext = context;
		this.mInflater = LayoutInflater.from(mContext);
		this.arrList = list;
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

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder = null;

		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.grid_first_item, null);
			viewHolder = new ViewHolder();
			viewHolder.setTitle((TextView) convertView.findViewById(R.id.grid_textview));
			viewHolder.setHeadFlag((ImageView) convertView.findViewById(R.id.grid_img));
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Unlike getCount, this lookup has no try, so a position beyond the list throws.
		viewHolder.getTitle().setText(arrList.get(position).getTitle());


		// icons take a third of the screen width
		ViewGroup.LayoutParams para = viewHolder.getHeadFlag().getLayoutParams();
		// Integer division of the display width less 20, split into three. For example, a
		// 1080-pixel width gives (1080 - 20) / 3 = 353 pixels on each side.
		para.width = (getScreenSize() - 20) / 3;
		para.height = (getScreenSize() - 20) / 3;

		// The computed size is applied through setLayoutParams only in case 0. Positions above 5
		// match no case and keep whatever icon the recycled view last showed.
		switch (position) {
		case 0:
			viewHolder.getHeadFlag().setLayoutParams(para);
			viewHolder.getHeadFlag().setImageDrawable(mContext.getResources().getDrawable(R.drawable.grid_2));
			break;
		case 1:
			viewHolder.getHeadFlag().setImageDrawable(mContext.getResources().getDrawable(R.drawable.grid_score));
			break;
		case 2:
			viewHolder.getHeadFlag().setImageDrawable(mContext.getResources().getDrawable(R.drawable.grid_1));
			break;
		case 3:
			viewHolder.getHeadFlag().setImageDrawable(mContext.getResources().getDrawable(R.drawable.grid_moc));
			break;
		case 4:
			viewHolder.getHeadFlag().setImageDrawable(mContext.getResources().getDrawable(R.drawable.grid_collect));
			break;
		case 5:
			viewHolder.getHeadFlag().setImageDrawable(mContext.getResources().getDrawable(R.drawable.grid_set));
			break;
		}

		return convertView;
	}

	public int getScreenSize() {
		// The cast requires the adapter's context to be an Activity and throws ClassCastException
		// for any other Context. getWidth reports the default display's width in pixels.
		Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
		return display.getWidth();
	}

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
