/*
 * Home screen with two parts: a banner that cycles through three images, each with a caption and
 * dot indicators, and a six-item grid menu leading to the main features. onCreate builds the title
 * bar, then the dots and grid in init, then the banner in InitViewPager. It then starts a timer
 * that advances the banner every three seconds and sets up push notifications with a custom style.
 * The banner index lives in current_pos, which both the timer's Handler and the page-change
 * listener write. Grid taps need a saved, non-empty UserToken. Back exits the app, and onDestroy
 * stops the timer and clears the activity stack.
 */
package com.dalnolia.exam;

import android.app.Notification;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.android.pushservice.CustomPushNotificationBuilder;
import com.baidu.android.pushservice.PushManager;
import com.dalnolia.exam.Util.SharedPreferencesUtil;
import com.dalnolia.exam.Util.mConstants;
import com.dalnolia.exam.adapter.FirstPagerAdapter;
import com.dalnolia.exam.adapter.GridFirstAdapter;
import com.dalnolia.exam.assistant.ActivityJumpControl;
import com.dalnolia.exam.bean.IndexBean;
import com.dalnolia.exam.dialog.DialogInfo;
import com.dalnolia.exam.dialog.ToastInfo;
import com.dalnolia.exam.net.NetStatusUtil;
import com.umeng.update.UmengUpdateAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity 
{
    /*** 主要功能区:ViewPager展示广告*****/
    private ViewPager mPager;//页卡内容
    private List<View> listViews; // Tab页面列表
    /**
     * One page view per banner drawable, in the same order as imgIdArray.
     */
    private ImageView[] mImageViews;
    private int[] imgIdArray;
    /**
     * Dot indicators parallel to imgIdArray; tips[i] is highlighted while page i is shown.
     */
    private ImageView[] tips;
    
    /*****6个功能按钮,GridView展示**********/
    IndexBean bean;
    List<IndexBean> data = new ArrayList<IndexBean>();
    GridFirstAdapter adapter;
    GridView first_grid;
    
    /*********Some Config Occurs**********/
    SharedPreferencesUtil shared_pre;
    
    /**
     * isLogin是否登录,false未登录,为true已登录
     * */
    boolean isLogin;
    
    /**
     * UserToken用户登录的token
     * */
    String UserToken;
    
    /*
     *记录是否有继续考试的记录
     */
    String go_on_exam;
    
    TextView content_info;
    /**
     * Captions indexed by banner page, so page i shows ContentInfo[i]; the array length has to
     * match the three pages used in setContent.
     */
    private String [] ContentInfo = {"每天十分钟轻松过司考", "最新最全面的司考题库", "司法考试复习的第一选择"};
    /**
     * Index of the banner page the timer will show on its next tick; a manual swipe also
     * overwrites it.
     */
    private int current_pos = 0;//当前广告展示的pager索引
    
    DialogInfo dialogInfo;
    
    SimpleAdapter simpleAdapter;
    ArrayList<HashMap<String, Object>> imagelist = new ArrayList<HashMap<String,Object>>();
    
    /**
     * 是否是点击继续考试进入的答题页面 false : 默认   ture:是
     *
     */
    public static boolean from_history = false;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.first_ui);
        ActivityJumpControl.getInstance(this).pushActivity(this);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.top_bar);
        setTitle("");
        TextView topTitle = (TextView) this.findViewById(R.id.title_bar_middle);
        topTitle.setText(getResources().getString(R.string.app_name));
        
        shared_pre = new SharedPreferencesUtil(this);
        dialogInfo = new DialogInfo(this);
        
        /*友盟统计在线更新*/
        UmengUpdateAgent.update(this);
     
        init();
        
        InitViewPager();
        
        //延时三秒执行Handler的Sendmessage
        timer.schedule(task, 3000, 3000);
        
        /*百度推送*/
		PushManager.startWork(getApplicationContext(), 0, mConstants.BAIDU_PUSH_KEY);
		PushManager.enableLbs(getApplicationContext());
		// Layout and view IDs for the notification are looked up by name at runtime, so they need
		// no compile-time R references; a name that is not found yields 0.
		Resources resource = this.getResources();
		String pkgName = this.getPackageName();
		
		// 指定推送的消息样式
		CustomPushNotificationBuilder cBuilder = new CustomPushNotificationBuilder(
				getApplicationContext(), resource.getIdentifier(
						"notification_custom_builder", "layout", pkgName),
				resource.getIdentifier("notification_icon", "id", pkgName),
				resource.getIdentifier("notification_title", "id", pkgName),
				resource.getIdentifier("notification_text", "id", pkgName));
		cBuilder.setNotificationFlags(Notification.FLAG_AUTO_CANCEL);
		cBuilder.setNotificationDefaults(Notification.DEFAULT_SOUND
				| Notification.DEFAULT_VIBRATE);
		cBuilder.setStatusbarIcon(this.getApplicationInfo().icon);
		cBuilder.setLayoutDrawable(resource.getIdentifier(
				"simple_notification_icon", "drawable", pkgName));
		// Registers the custom style under builder id 1 with the push service.
		PushManager.setNotificationBuilder(this, 1, cBuilder);
    }
    
    private void init()
    {
    	content_info = (TextView)findViewById(R.id.info_textview);
    	content_info.setText(ContentInfo[0]);
    	ViewGroup viewGroup =  (ViewGroup) this.findViewById(R.id.viewGroup);

		imgIdArray = new int[] 
		{ 
				R.drawable.page_display1, 
				R.drawable.page_display2,
				R.drawable.page_display3
				 
		};
		//将点点加入到ViewGroup中
		tips = new ImageView[imgIdArray.length];
		// Builds one 5-pixel-margined dot per banner image; only the first starts highlighted,
		// matching the page shown at startup.
		for(int i=0; i<tips.length; i++)
		{
			ImageView imageView = new ImageView(this);
			ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(5,5);
			imageView.setLayoutParams(lp);
			tips[i] = imageView;
			if(i == 0)
			{
				tips[i].setBackgroundResource(R.drawable.headimageselectd);
			}
			else
			{
				tips[i].setBackgroundResource(R.drawable.headimagenomal);
			}
			    
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
			        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			layoutParams.leftMargin = 5;
			layoutParams.rightMargin = 5;
			viewGroup.addView(imageView, layoutParams);
		}
    	
    	first_grid = (GridView)findViewById(R.id.first_gridview);
    	
    	String[] str = 
    	{
			"继续测试","测试成绩","专题练习","模拟考试","收藏试题","更多设置"
		};
    	
    	// Each item's image id is its index 0 to 5, and onItemClick switches on that same grid
    	// position, so the order of str must match the switch cases.
    	for (int i = 0; i < str.length; i++)
    	{
			bean = new IndexBean();
			bean.setTitle(str[i]);
			bean.setImgID(i);
			data.add(bean);
		}
    	
    	adapter = new GridFirstAdapter(this, data);
    	first_grid.setAdapter(adapter);
    	
    	/*Gridview that jump*/
    	first_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() 
    	{

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) 
			{
				isLogin = shared_pre.getBoolean(mConstants.USER_LOGIN, false);
				UserToken = shared_pre.getString("UserToken", "");
				// An empty token means not logged in: every grid item then shows the login dialog
				// instead of navigating.
				if(!UserToken.equals(""))
				{
					switch (position) 
					{
						case 0:
							String exam_title = shared_pre.getString("exam_title", null);
							String exam_typeid = shared_pre.getString("exam_typeid", null);
							String exam_num = shared_pre.getString("exam_num", null);
							String status = shared_pre.getString("status", null);
							// All four values saved for the last test must be present; if any is
							// missing there is nothing to resume, so only a toast is shown.
							if(exam_title == null ||  exam_typeid == null ||  exam_num == null || status == null)
							{
								Toast.makeText(MainActivity.this, "暂无作答记录！", Toast.LENGTH_SHORT).show();
							}
							else
							{
								// Set before the jump so the flag is already true when the answer
								// screen starts.
								from_history = true;
								Map<String, String> map = new HashMap<String, String>();
								map.put("examTile", exam_title);
								map.put("examTypeId",exam_typeid);
								map.put("examNum", exam_num);
								map.put("status", status);
								
								ActivityJumpControl.getInstance(MainActivity.this).gotoAnswerUI(map);
							}
							break;
							
						case 1:
							// The history and collection items (positions 1 and 4) check
							// connectivity first and only show a toast when offline.
							if(!NetStatusUtil.isNetworkConnect(MainActivity.this))
							{
								ToastInfo.MakeToast(MainActivity.this);
							}
							else
							{
								ActivityJumpControl.getInstance(MainActivity.this).gotoHistory();
							}
							break;
	
						case 2:
							ActivityJumpControl.getInstance(MainActivity.this).gotoSPracUI();
							break;
							
						case 3:
							ActivityJumpControl.getInstance(MainActivity.this).gotoMockExamUI();
							break;
							
						case 4:
							if(!NetStatusUtil.isNetworkConnect(MainActivity.this))
							{
								ToastInfo.MakeToast(MainActivity.this);
							}
							else
							{
								ActivityJumpControl.getInstance(MainActivity.this).gotoMyCollection();
							}
							break;
							
						case 5:
							ActivityJumpControl.getInstance(MainActivity.this).gotoMoreToolUI();
							break;
							
						default:
							break;
					}
				}
				else
				{
					dialogInfo.dialogMain();
				}
			}
		});
    }
    
    private void InitViewPager()
   	{  
   		mPager = (ViewPager) findViewById(R.id.viewPager);
   	
   		listViews = new ArrayList<View>();
   		
   		// Pages are built in the same order as imgIdArray, so page i lines up with tips[i] and
   		// ContentInfo[i].
   		mImageViews = new ImageView[imgIdArray.length];
   		for(int i=0; i<mImageViews.length; i++)
   		{
   			ImageView imageView = new ImageView(this);
   			mImageViews[i] = imageView;
   			mImageViews[i].setBackgroundResource(imgIdArray[i]);
   			listViews.add(mImageViews[i]);
   		}
   		
   		mPager.setAdapter(new FirstPagerAdapter(this, listViews));
   		mPager.setCurrentItem(0);
   		// The listener keeps the dots, the caption and current_pos in step with whichever page
   		// becomes selected.
   		mPager.setOnPageChangeListener(new MyOnPageChangeListener());
   	}
    
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener 
    {
        @Override
        public void onPageSelected(int position) 
        {
        	// Storing the position lets the automatic rotation continue from the page the user
        	// swiped to, rather than from its own count.
        	mPager.setCurrentItem(position);
        	current_pos = position;
        	setImageBackground(position);
        	setContent(position);
        }
        
    	@Override
    	public void onPageScrollStateChanged(int state) {
    		
    	}
    	@Override
    	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    	}
    }
    
    private void setContent(int selectItems)
    {
    	// Positions outside 0 to 2 keep the previous caption unchanged.
    	switch (selectItems) 
    	{
			case 0:
				content_info.setText(ContentInfo[selectItems]);
				break;
	
			case 1:
				content_info.setText(ContentInfo[selectItems]);
				break;
				
			case 2:
				content_info.setText(ContentInfo[selectItems]);
				break;
	
			default:
				break;
		}
    }
    
    //设置选中
  	private void setImageBackground(int selectItems)
  	{
  		for(int i=0; i<tips.length; i++)
  		{
  			if(i == selectItems)
  			{
  				tips[i].setBackgroundResource(R.drawable.headimageselectd);
  			}
  			else
  			{
  				tips[i].setBackgroundResource(R.drawable.headimagenomal);
  			}
  		}
  	}
    
    
    /**
     * Timer(true) runs its thread as a daemon, so that thread alone does not keep the process
     * alive.
     */
    public final Timer timer = new Timer(true);
    
    public final TimerTask task = new TimerTask() 
    {
		@Override
		public void run() 
		{
			// Runs on the timer's own thread, so it only posts a message; the page change happens
			// in mHandler.
			mHandler.sendEmptyMessage(1);
		}
	};
	
	/**
	 * Created as a field while the activity is constructed on the main thread, so it binds to the
	 * main looper and may touch the pager.
	 */
	private final Handler mHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg) 
		{
			try
			{
				switch (msg.what) 
				{
					case 1:
						// Shows current_pos, then advances it. Trace: page 0 is shown and the
						// counter becomes 1, then page 1 (becomes 2), then page 2 (becomes 3). At
						// 3 the counter resets to 0, so the next tick returns to the first page.
						// The page-change listener may also rewrite current_pos during this call.
						mPager.setCurrentItem(current_pos);
						current_pos ++;
						if(current_pos == 3)
						{
							mPager.setCurrentItem(3);
							current_pos = 0;
						}
		
						break;
		
					default:
						break;
				}
				super.handleMessage(msg);
			}catch(Exception e)
			{
				e.printStackTrace();
			}
		
	};
};
   
   @SuppressWarnings("deprecation")
@Override
	public boolean dispatchKeyEvent(KeyEvent event) 
	{
		// Acting only on the key-down half means one Back press triggers one exit; the event is
		// still passed on to super afterwards.
		if(event.getAction() == KeyEvent.ACTION_DOWN) 
		{  
			if(event.getKeyCode() == KeyEvent.KEYCODE_BACK) 
			{  
				ActivityJumpControl.getInstance(this).exitApp(this);
			}
		}
		return super.dispatchKeyEvent(event);
	}

   @Override
	protected void onDestroy() 
	{
	   super.onDestroy();
	   // Cancelling stops further ticks, so no message reaches the pager after the screen is
	   // destroyed; the activity stack is then cleared as well.
	   timer.cancel();
	   ActivityJumpControl.getInstance(this).popAllActivity();
	}
}
