/*
 * Binds a list of history records to ListView rows, one row per record, each showing title, score
 * and correct rate plus a restart button. getView inflates the row layout only when no recycled
 * view is passed in. It caches the four child views in a ViewHolder stored as the view's tag, so
 * later calls only rebind content. The restart button's handler packs the record's title, exam
 * number and exam type id into a string map with status FROM_HISTORY. It hands that map to
 * ActivityJumpControl.gotoAnswerUI, which needs the adapter's Context to be an Activity.
 */
package com.dalnolia.exam.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.dalnolia.exam.R;
import com.dalnolia.exam.Util.mConstants;
import com.dalnolia.exam.assistant.ActivityJumpControl;
import com.dalnolia.exam.bean.historyBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryAdapter extends BaseAdapter{
	private LayoutInflater mInflater;  
	private Context mContext;
	private List<historyBean> arrList=null;
	public HistoryAdapter(Context mContext,List<historyBean> arrList){
		
		this.mContext=mContext;
		this.arrList=arrList;
		mInflater=LayoutInflater.from(mContext);
	}
	
	@Override
	public int getCount() {
		// Starting at 0 and catching the exception means a null list gives an empty list view
		// instead of a crash.
		int size = 0;
		try{
			size = arrList.size();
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
	public View getView( final int position, View convertView, ViewGroup parent) {

		final ViewHolder viewHolder;
		// A null convertView means no recycled row is available; otherwise the holder set as the
		// tag on first inflation is reused and findViewById is skipped.
		if(convertView==null){
			convertView=mInflater.inflate(R.layout.history_list_item, null);
			viewHolder=new ViewHolder();
			viewHolder.setTitle((TextView)convertView.findViewById(R.id.history_title));
			viewHolder.setScore((TextView)convertView.findViewById(R.id.history_score));
			viewHolder.setCorrectRate((TextView)convertView.findViewById(R.id.history_correct_rate));
			viewHolder.setRestart((Button)convertView.findViewById(R.id.history_restart));
			convertView.setTag(viewHolder);
		}else{
			viewHolder=(ViewHolder)convertView.getTag();
		}
		try{
			// A null entry is skipped, so the row keeps whatever text and listener a recycled view
			// last held.
			if(arrList.get(position)!=null){
				viewHolder.getTitle().setText(arrList.get(position).getTitle());
				viewHolder.getScore().setText(arrList.get(position).getScore()+"分"); 
				viewHolder.getCorrectRate().setText(arrList.get(position).getCorrectRate());
				
				// The listener is replaced on every bind, so a recycled row's button always acts
				// on the current position, captured through the final parameter.
				viewHolder.getRestart().setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						Map<String,String> map=new HashMap<String, String>();
						try{
							map.put("examTile", arrList.get(position).getTitle());
							map.put("examNum",String.valueOf( arrList.get(position).getExamNum()));
							map.put("examTypeId", String.valueOf(arrList.get(position).getExamtypeId()));
							map.put("status", mConstants.FROM_HISTORY);
							
						}catch (Exception e) {
							e.printStackTrace();
						}
						// Runs even if filling the map threw partway, so the map may lack later
						// keys; the Activity cast sits outside the try block.
						ActivityJumpControl.getInstance((Activity)mContext).gotoAnswerUI(map);
					}
				}); 
				
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		return convertView;
	}
	
	/**
	 * Caches the row's child views so a recycled row can be rebound without looking them up again.
	 */
	class ViewHolder{
		TextView Title;
		TextView CorrectRate;
		TextView Score;
		Button Restart;
		
		public Button getRestart() {
			return Restart;
		}
		public void setRestart(Button restart) {
			Restart = restart;
		}
		public TextView getTitle() {
			return Title;
		}
		public void setTitle(TextView title) {
			Title = title;
		}
		public TextView getCorrectRate() {
			return CorrectRate;
		}
		public void setCorrectRate(TextView correctRate) {
			CorrectRate = correctRate;
		}
		public TextView getScore() {
			return Score;
		}
		public void setScore(TextView score) {
			Score = score;
		}
		
	}

}
