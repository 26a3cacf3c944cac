/*
 * Settings-style screen offering feedback, an update check, an about page, app recommendations,
 * logout and a night-mode switch. onCreate sets up the custom title bar and calls init, which
 * wires the row clicks and seeds the SlipButton from ScreenManager.isScreenNight. Toggling the
 * switch changes brightness through ScreenManager and then recolours the rows in initUI. The
 * static Umeng_Toast flag is shared between onClick and the update callback, so the "already
 * latest" toast appears once per manual check.
 */
package com.dalnolia.exam;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnolia.exam.Util.ScreenManager;
import com.dalnolia.exam.Util.SharedPreferencesUtil;
import com.dalnolia.exam.Util.mConstants;
import com.dalnolia.exam.assistant.ActivityJumpControl;
import com.dalnolia.exam.view.SlipButton;
import com.umeng.fb.FeedbackAgent;
import com.umeng.newxp.common.ExchangeConstants;
import com.umeng.newxp.controller.ExchangeDataService;
import com.umeng.newxp.view.ExchangeViewManager;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

public class MoreToolActivity extends BaseActivity implements
		View.OnClickListener {
	TableRow feedback;
	TableRow version;
	TableRow about;
	TableRow moreapp;
	Button btn_exitLogin;
	/**
	 * Night-mode toggle; its starting position mirrors ScreenManager's stored night state, so it
	 * reflects earlier choices each time the screen opens.
	 */
	private SlipButton SlipNightButton = null;
	private ScrollView mRelativeLayout2Bg;
	Button top_left;
	Button top_right;
	TextView top_middle;
	/**
	 * Set to this in onCreate and used wherever an Activity must be passed from inside listeners,
	 * such as the update callback.
	 */
	Activity mActivity;
	private RelativeLayout mRelativeLayoutBg = null;
	TextView mShowText1,mShowText2,mShowText3,mShowText4,mShowText5;
	ImageView mDivider1,mDivider2,mDivider3,mDivider4,mDivider5;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.more_tool_ui);
		mActivity = this;
		ActivityJumpControl.getInstance(this).pushActivity(this);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.top_bar);
		setTitle("");
		top_left = (Button) findViewById(R.id.title_bar_left);
		top_left.setOnClickListener(this);
		top_left.setVisibility(View.VISIBLE);
		top_right = (Button) findViewById(R.id.title_bar_right);
		top_right.setOnClickListener(this);
		top_right.setVisibility(View.VISIBLE);
		top_right.setText(getResources().getString(R.string.title_right_home));
		top_middle = (TextView) findViewById(R.id.title_bar_middle);
		top_middle.setText(getResources().getString(R.string.UIName_MoreTool));
		init();
	}

	private void init() {
		feedback = (TableRow) findViewById(R.id.more_feedback_view);
		feedback.setOnClickListener(this);
		version = (TableRow) findViewById(R.id.more_version_view);
		version.setOnClickListener(this);
		about = (TableRow) findViewById(R.id.more_about_view);
		about.setOnClickListener(this);
		moreapp = (TableRow) findViewById(R.id.more_app);
		moreapp.setOnClickListener(this);
		btn_exitLogin = (Button)findViewById(R.id.exit_Login);
		btn_exitLogin.setOnClickListener(this);
		SlipNightButton = (SlipButton) findViewById(R.id.slipButton1);
		if (ScreenManager.isScreenNight(MoreToolActivity.this)) {
			SlipNightButton.setNowChoose(true);
		} else {
			SlipNightButton.setNowChoose(false);
		}
		SlipNightButton.setOnChangedListener(new SlipButton.OnChangedListener() {
			public void OnChanged(boolean CheckState) {
				try {
					// Turning night mode on first calls setScreenNight, then reads the system
					// SCREEN_BRIGHTNESS setting and stores it through setScreenDefaultValue before
					// recolouring the rows.
					if (CheckState) {// 选中为夜间模式
						ScreenManager
								.setScreenNight(MoreToolActivity.this);
						// getInt without a default throws SettingNotFoundException when the
						// setting is missing; the catch below swallows any exception, so initUI is
						// then skipped for that toggle.
						int defaultvalue = Settings.System.getInt(
								getContentResolver(),
								Settings.System.SCREEN_BRIGHTNESS);
						ScreenManager.setScreenDefaultValue(
								MoreToolActivity.this, defaultvalue);
						initUI(CheckState);
					} else {// 非选中为白天模式
						// Turning it off restores the default through ScreenManager and switches
						// the rows back to light colours.
						ScreenManager
								.setScreenDefault(MoreToolActivity.this);
						initUI(CheckState);
					}
				} catch (Exception e) {
				}
			}
		});
	}

	/**
	 * Navigation happens on key-down, and the event still reaches super, so the default back
	 * handling also runs.
	 */
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getKeyCode() == KeyEvent.KEYCODE_BACK)
			ActivityJumpControl.getInstance(MoreToolActivity.this).gotoMainUI();
		return super.dispatchKeyEvent(event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.more_feedback_view:
			FeedbackAgent agent = new FeedbackAgent(this);
			agent.startFeedbackActivity();
			break;
		case R.id.more_version_view:
			// 强制更新
			Umeng_Toast = true;
			UmengUpdateAgent.forceUpdate(mActivity);
			UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
				@Override
				public void onUpdateReturned(int updateStatus,
						UpdateResponse updateInfo) {
					switch (updateStatus) {
					// Status 0 shows the update dialog, status 1 shows the toast at most once, and
					// any other status is ignored.
					case 0: // has update
						UmengUpdateAgent.showUpdateDialog(mActivity,
								updateInfo);
						break;
					case 1: // has no update
						if (Umeng_Toast) {
							Toast.makeText(mActivity, "已经是最新版本", Toast.LENGTH_SHORT)
									.show();
						}
						Umeng_Toast = false;
						break;
					}
				}
			});
			break;
		case R.id.more_about_view:
			ActivityJumpControl.getInstance(mActivity).gotoAboutUI();
			break;
		case R.id.more_app:
			// Sets the SDK's global APPKEY before the service and view manager are built, so it
			// applies to this request.
			ExchangeConstants.APPKEY = mConstants.SPREAD_UMKEY;
			ExchangeDataService service = new ExchangeDataService();
			ExchangeViewManager exchangeViewManager = new ExchangeViewManager(
					this, service);
			exchangeViewManager.addView(7, null, new Drawable[0]);
			break;
		case R.id.exit_Login:
			// Clears the login flag and the stored UserToken, which MyCollection reads for its
			// request, then finishes only this screen.
			SharedPreferencesUtil shared = new SharedPreferencesUtil(MoreToolActivity.this);
			shared.putBooleanValue(mConstants.USER_LOGIN, false);
			shared.putStringValue("UserToken", "");
			finish();
			break;
		case R.id.title_bar_left:
			ActivityJumpControl.getInstance(this).gotoMainUI();
			break;
		// Both title buttons lead to the main screen.
		case R.id.title_bar_right:
			ActivityJumpControl.getInstance(this).gotoMainUI();
			break;
		}
	}
	/**
	 * Static, so the value is shared by every instance of this screen and outlives each one.
	 */
	public static boolean Umeng_Toast = false;
	
	/**
	 * Looks the views up again on every call, then applies either night or light resources to the
	 * background, the five labels and the five dividers; flag true selects night.
	 */
	private void initUI(boolean flag) {
		mRelativeLayoutBg = (RelativeLayout) findViewById(R.id.more_bottom_tool_bg);
		mShowText1 = (TextView)findViewById(R.id.more_tool_text_1);
		mShowText2 = (TextView)findViewById(R.id.more_tool_text_2);
		mShowText3 = (TextView)findViewById(R.id.more_tool_text_3);
		mShowText4 = (TextView)findViewById(R.id.more_tool_text_4);
		mShowText5 = (TextView)findViewById(R.id.more_tool_text_5);
		mDivider1 = (ImageView)findViewById(R.id.more_tool_divider_1);
		mDivider2 = (ImageView)findViewById(R.id.more_tool_divider_2);
		mDivider3 = (ImageView)findViewById(R.id.more_tool_divider_3);
		mDivider4 = (ImageView)findViewById(R.id.more_tool_divider_4);
		mDivider5 = (ImageView)findViewById(R.id.more_tool_divider_5);
		if (flag) {
			this.setTheme(R.style.night_style);
			mRelativeLayoutBg.setBackgroundResource(R.drawable.biz_about_bg_component_night);
			mShowText1.setTextColor(getResources().getColor(R.color.night_textBlack));
			mShowText2.setTextColor(getResources().getColor(R.color.night_textBlack));
			mShowText3.setTextColor(getResources().getColor(R.color.night_textBlack));
			mShowText4.setTextColor(getResources().getColor(R.color.night_textBlack));
			mShowText5.setTextColor(getResources().getColor(R.color.night_textBlack));
			mDivider1.setBackgroundColor(getResources().getColor(R.color.night_listDivider));
			mDivider2.setBackgroundColor(getResources().getColor(R.color.night_listDivider));
			mDivider3.setBackgroundColor(getResources().getColor(R.color.night_listDivider));
			mDivider4.setBackgroundColor(getResources().getColor(R.color.night_listDivider));
			mDivider5.setBackgroundColor(getResources().getColor(R.color.night_listDivider));
		} else {
			this.setTheme(R.style.light_style);
			mRelativeLayoutBg.setBackgroundResource(R.drawable.biz_about_bg_component);
			mShowText1.setTextColor(getResources().getColor(R.color.textDeep));
			mShowText2.setTextColor(getResources().getColor(R.color.textDeep));
			mShowText3.setTextColor(getResources().getColor(R.color.textDeep));
			mShowText4.setTextColor(getResources().getColor(R.color.textDeep));
			mShowText5.setTextColor(getResources().getColor(R.color.textDeep));
			mDivider1.setBackgroundColor(getResources().getColor(R.color.listDivider));
			mDivider2.setBackgroundColor(getResources().getColor(R.color.listDivider));
			mDivider3.setBackgroundColor(getResources().getColor(R.color.listDivider));
			mDivider4.setBackgroundColor(getResources().getColor(R.color.listDivider));
			mDivider5.setBackgroundColor(getResources().getColor(R.color.listDivider));
		}
	}
}
