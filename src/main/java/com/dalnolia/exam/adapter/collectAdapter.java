/*
 * Lists collected exam sets, one row per examBean, each with its title, its question count and a
 * restart button. getView inflates a row only when no recycled view is given and keeps the name,
 * count and button views in a ViewHolder set as the view's tag. Clicking restart builds a string
 * map of the entry's title, exam number and exam type id with status FROM_COLLECT. It hands that
 * map to ActivityJumpControl.gotoAnswerUI, which needs the Context to be an Activity.
 */
package com.dalnolia.exam.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.dalnolia.exam.R;
import com.dalnolia.exam.Util.mConstants;
import com.dalnolia.exam.assistant.ActivityJumpControl;
import com.dalnolia.exam.bean.examBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class collectAdapter extends BaseAdapter{
    
	private LayoutInflater mInflater;  
	private Context mContext;
	List<examBean> data;
	public collectAdapter(Context context,List<examBean> data){
		mContext=context;
		mInflater=LayoutInflater.from(mContext);
		this.data=data;
	}
	@Override
	public int getCount() {
		// A null data list gives a count of 0 rather than an exception.
		int size = 0;
		try{
			size=data.size();
		}catch (Exception e) {
			e.printStackTrace();
		}
		return size;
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
	public View getView(final int position, View convertView, ViewGroup parent) {

		final ViewHolder viewHolder;
		if(convertView==null){
			convertView=mInflater.inflate(R.layout.collect_list_item, null);
			viewHolder=new ViewHolder();
			viewHolder.setCollect_name((TextView)convertView.findViewById(R.id.typeName));
			viewHolder.setCollect_num((TextView)convertView.findViewById(R.id.collectNum));
			viewHolder.setCollect_restart((Button)convertView.findViewById(R.id.collect_restart));
			convertView.setTag(viewHolder);
		}else{
			viewHolder=(ViewHolder)convertView.getTag();
		}
		
		try{
			
			viewHolder.getCollect_name().setText(data.get(position).getTitle());
			// The count is joined to a fixed suffix string, so a count of 20 becomes "20" followed
			// by that suffix.
			viewHolder.getCollect_num().setText(data.get(position).getExamNum()+ "　题");
			// A new listener replaces the old one at every bind, so a recycled row's button opens
			// the entry at the row's current position, captured through the final parameter.
			viewHolder.getCollect_restart().setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) { 
					Map<String,String> map=new HashMap<String, String>();
					try{
						map.put("examTile", data.get(position).getTitle());  
						map.put("examNum",String.valueOf( data.get(position).getExamNum()));
						// Logs the exam number under the tag "bean" before the type id is read.
						Log.i("bean",data.get(position).getExamNum()+"");
						map.put("examTypeId", String.valueOf(data.get(position).getExamtypeId()));
						map.put("status", mConstants.FROM_COLLECT);
						
					}catch (Exception e) {
						e.printStackTrace();
					}
					// Runs even if filling the map threw, so the answer screen may receive a map
					// missing later keys; the Activity cast sits outside the try block.
					ActivityJumpControl.getInstance((Activity)mContext).gotoAnswerUI(map);
					
				}
			});
			
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		return convertView;
	}
	
	/**
	 * Caches the row's views so rebinding a recycled row skips findViewById.
	 */
	class ViewHolder{
		TextView collect_num=null;
		TextView collect_name=null;
		Button collect_restart=null;
		public Button getCollect_restart() {
			return collect_restart;
		}
		public void setCollect_restart(Button collect_restart) {
			this.collect_restart = collect_restart;
		}
		public TextView getCollect_num() {
			return collect_num;
		}
		public void setCollect_num(TextView collect_num) {
			this.collect_num = collect_num;
		}
		public TextView getCollect_name() {
			return collect_name;
		}
		public void setCollect_name(TextView collect_name) {
			this.collect_name = collect_name;
		}
		
	}
	
}
