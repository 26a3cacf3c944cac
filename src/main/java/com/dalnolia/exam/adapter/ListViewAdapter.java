/*
 * Feeds a list of SPracBean records to a ListView, each row showing title, correct rate,
 * unanswered count and question total as text. Rows are inflated from one layout only when no
 * recycled view is passed in, and the four TextViews are cached in a ViewHolder kept as the view's
 * tag.
 */
package com.dalnolia.exam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalnolia.exam.R;
import com.dalnolia.exam.bean.SPracBean;

import java.util.List;

public class ListViewAdapter extends BaseAdapter{
	
	private LayoutInflater mInflater;  
	private Context mContext;
	private List<SPracBean> arrList=null;
	
	public ListViewAdapter(Context context,List<SPracBean> arrList){
		mContext=context;
		mInflater=LayoutInflater.from(mContext);
		this.arrList=arrList;
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, so the view shows no rows instead of throwing.
		return arrList==null?0:arrList.size();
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
	public View getView(int pos, View convertView, ViewGroup parent) { 
		final ViewHolder viewHolder;
		if(convertView==null){
			convertView=mInflater.inflate(R.layout.sprac_listview_item, null);
			viewHolder=new ViewHolder();
			viewHolder.setTitle((TextView)convertView.findViewById(R.id.sprac_title));
			viewHolder.setCorrectRate((TextView)convertView.findViewById(R.id.sprac_correctRate));
			viewHolder.setNoAnswer_number((TextView)convertView.findViewById(R.id.sprac_noanswer_number));
			viewHolder.setQuestion_total((TextView)convertView.findViewById(R.id.sprac_question_total));
			convertView.setTag(viewHolder);
		}else{
			// Reused rows carry the holder set on first inflation, so findViewById runs once per
			// row view rather than once per bind.
			viewHolder= (ViewHolder)convertView.getTag();  
		}
		// If a lookup or setText throws partway, the fields already set are updated and the rest
		// keep a recycled row's old text.
		try{
			viewHolder.getTitle().setText(arrList.get(pos).getTitle());
			viewHolder.getCorrectRate().setText(arrList.get(pos).getCorrectRate());
			viewHolder.getNoAnswer_number().setText(arrList.get(pos).getNoAnswer_number());
			viewHolder.getQuestion_total().setText(arrList.get(pos).getQuestion_total());
		}catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}
	
	/**
	 * Holds the four TextViews looked up once per inflated row.
	 */
	class ViewHolder{
		TextView title=null;
		TextView CorrectRate=null;
		TextView Question_total=null;
		TextView NoAnswer_number=null;
		public TextView getTitle() {
			return title;
		}
		public void setTitle(TextView tittle) {
			this.title = tittle;
		}
		public TextView getCorrectRate() {
			return CorrectRate;
		}
		public void setCorrectRate(TextView correctRate) {
			CorrectRate = correctRate;
		}
		public TextView getQuestion_total() {
			return Question_total;
		}
		public void setQuestion_total(TextView question_total) {
			Question_total = question_total;
		}
		public TextView getNoAnswer_number() {
			return NoAnswer_number;
		}
		public void setNoAnswer_number(TextView noAnswer_number) {
			NoAnswer_number = noAnswer_number;
		}
		
	}

}
