/*
 * Supplies a ViewPager with a fixed list of page views and fills the first two as they are
 * created: page 0 shows an exam result taken from a string map, page 1 a ranking list.
 * instantiateItem adds the page view to the pager and returns that same view as the page key.
 * isViewFromObject matches that key by identity, and destroyItem removes the view by position. The
 * map passed in is shared: the re-answer button writes into it and passes it to
 * ActivityJumpControl.gotoAnswerUI, which needs the Context to be an Activity.
 */
package com.dalnolia.exam.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.dalnolia.exam.R;
import com.dalnolia.exam.assistant.ActivityJumpControl;
import com.dalnolia.exam.bean.RankScoreBean;

import java.util.List;
import java.util.Map;

public class MyPagerAdapter extends PagerAdapter{

	public List<View> mListViews;
	ListView listview;
	SimpleAdapter adapter;
	Button btn_reAnswer; 
	private Map<String,String> data;
	Context mContext;
	private  List<RankScoreBean> rankData;
	ListView rankList;
	RankingAdapter rankAdapter;
	public MyPagerAdapter(Context context,List<View> mListViews,Map<String,String> mMap,List<RankScoreBean> rankdata) {
		this.mListViews=mListViews;
		this.data=mMap;
		this.mContext=context;
		this.rankData=rankdata;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(mListViews.get(position));
	}

	@Override
	public void finishUpdate(View container) {

	}

	@Override
	public int getCount() {
		return mListViews==null?0:mListViews.size();
	}

	@SuppressWarnings("deprecation")
	@Override
	public Object instantiateItem(View container, int position) {

		((ViewPager)container).addView(mListViews.get(position),0);
		View view=mListViews.get(position);
		// Page content is bound each time a page is instantiated, so a page recreated after
		// destroyItem is rebound from the same map and list.
		switch (position) {
		case 0:
			String mScore=data.get("score");
			String Total=data.get("examNum");
			String mtime=data.get("time");
			double average=0;

			try{
				// The division is done in integers before the result is stored as a double: a
				// score of 7 out of 9 gives 700/9 = 77, shown as "77.0%". A missing, non-numeric
				// or zero total throws, is printed, and leaves 0, shown as "0.0%".
				average=(Integer.valueOf(mScore.trim()).intValue()*100)/Integer.valueOf(Total.trim()).intValue();
			}catch (Exception e) {
				e.printStackTrace();
			}

			TextView score=(TextView) view.findViewById(R.id.score);
			score.setText(mScore+"分");

			TextView average_score=(TextView) view.findViewById(R.id.average_score);
			average_score.setText(average+"%");

			TextView total_score=(TextView) view.findViewById(R.id.total_score);
			total_score.setText(Total+"");

			TextView time=(TextView) view.findViewById(R.id.time);
			time.setText(mtime);

			TextView average_time=(TextView) view.findViewById(R.id.average_time);
			average_time.setText("暂无");

			TextView total_time=(TextView) view.findViewById(R.id.total_time);
			total_time.setText("90~180分钟");

			btn_reAnswer=(Button) view.findViewById(R.id.restart_answer);
			btn_reAnswer.setFocusable(true);
			// Focus is requested on the button each time page 0 is built.
			btn_reAnswer.requestFocus();

			btn_reAnswer.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Sets the "examTile" entry to the literal "title" in the caller's map. The
					// whole map, including its score, examNum and time entries, then goes to the
					// answer screen.
					data.put("examTile","title");
					
					ActivityJumpControl.getInstance((Activity)mContext).gotoAnswerUI(data);	
					
				}
			});

			break;

		case 1:
			rankList=(ListView) view.findViewById(R.id.ranking_listview);
			// A new RankingAdapter over the shared rank list is created each time page 1 is
			// instantiated.
			rankAdapter=new RankingAdapter(mContext, rankData);
			rankList.setAdapter(rankAdapter);
			break;

		default:
			break;
		}
		return mListViews.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view==object;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {

	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View container) {

	}

}
