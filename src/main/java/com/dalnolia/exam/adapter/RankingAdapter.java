/*
 * Binds ranking entries to ListView rows showing rank number, user name and score, with a
 * highlight drawable behind the rank number for the first three positions. Rows are inflated only
 * when no recycled view is given, and their three TextViews are cached in a ViewHolder kept as the
 * view's tag.
 */
package com.dalnolia.exam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalnolia.exam.R;
import com.dalnolia.exam.bean.RankScoreBean;

import java.util.List;

public class RankingAdapter extends BaseAdapter{
	
	private LayoutInflater mInflater;  
	private Context mContext;
	List<RankScoreBean> data;
	public RankingAdapter(Context context,List<RankScoreBean> data){
		mContext=context;
		mInflater=LayoutInflater.from(mContext);
		this.data=data;
	}
	
	@Override
	public int getCount() {
		// A null list is treated as empty, so no rows are drawn.
		return data==null?0:data.size();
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

		final ViewHolder viewHolder;
		if(convertView==null){
			convertView=mInflater.inflate(R.layout.randking_list_item, null);
			viewHolder=new ViewHolder();
			viewHolder.setRanking_num((TextView)convertView.findViewById(R.id.rank_num));
			viewHolder.setRanking_name((TextView)convertView.findViewById(R.id.rank_name));
			viewHolder.setRanking_score((TextView)convertView.findViewById(R.id.rank_score));
			convertView.setTag(viewHolder);
		}else{
			// Recycled rows bring back the holder stored on first inflation, so the views are not
			// looked up again.
			viewHolder=(ViewHolder)convertView.getTag();
		}
		try{
			// Only positions 0 to 2 get the highlight background; later positions clear it, so a
			// recycled top-three row does not carry it down.
			if(position<3){
				viewHolder.getRanking_num().setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.ranking_light));
			}else{
				viewHolder.getRanking_num().setBackgroundDrawable(null);
			}
			// The background is set before the entry is read, so if the lookup throws, the row
			// shows the new background with a recycled row's old texts.
			viewHolder.getRanking_num().setText(data.get(position).getRankNum());
			viewHolder.getRanking_name().setText(data.get(position).getUserName());
			viewHolder.getRanking_score().setText(data.get(position).getScore());
		}catch (Exception e) {
			e.printStackTrace();
		}

		return convertView;
	}
	
	/**
	 * Holds the three TextViews found once per inflated row.
	 */
	class ViewHolder{
		TextView ranking_num=null;
		TextView ranking_name=null;
		TextView ranking_score=null;
		public TextView getRanking_num() {
			return ranking_num;
		}
		public void setRanking_num(TextView ranking_num) {
			this.ranking_num = ranking_num;
		}
		public TextView getRanking_name() {
			return ranking_name;
		}
		public void setRanking_name(TextView ranking_name) {
			this.ranking_name = ranking_name;
		}
		public TextView getRanking_score() {
			return ranking_score;
		}
		public void setRanking_score(TextView ranking_score) {
			this.ranking_score = ranking_score;
		}
		
	}
	
}
