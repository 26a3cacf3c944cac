/*
 * Draws an on/off switch from bitmaps and lets the user tap or drag its knob to change state. init
 * decodes the bitmaps and makes the view its own touch listener. onTouch records the finger
 * position and sliding flag, sets the state on release, notifies the listener and invalidates.
 * onDraw then reads mNowChoose, OnSlip and mNowX to pick the background and knob position.
 */
package com.dalnolia.exam.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dalnolia.exam.R;

/**
 * 自定义一个开关的view
 * @label: SlipButton
 * @description： 自定义一个开关的控件
 *
 */
public class SlipButton extends View implements View.OnTouchListener {

	public SlipButton(Context context) {
		this(context, null);
	}

	public SlipButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}



	private boolean mNowChoose = false;// 该开关当前状态
	/**
	 * True from an ACTION_DOWN inside the background until ACTION_UP; while true, onDraw places
	 * the knob at the finger instead of at the state's end.
	 */
	private boolean OnSlip = false;
	private float mDownX, mNowX;
	private Rect Btn_On, Btn_Off;// 开、关时，当前块所在范围

	private boolean isChgLsnOn = false;
	private OnChangedListener ChgLsn;
	private Bitmap bg_on, bg_off, slip_btn, on_btn, off_btn;

	private void init() {
		bg_on = BitmapFactory.decodeResource(getResources(), R.drawable.bkg_switch_on);
		bg_off = BitmapFactory.decodeResource(getResources(), R.drawable.bkg_switch_off);
		slip_btn=BitmapFactory.decodeResource(getResources(), R.drawable.btn_slip);
		on_btn = BitmapFactory.decodeResource(getResources(), R.drawable.btn_slip);
		off_btn = BitmapFactory.decodeResource(getResources(), R.drawable.btn_slip);

		// With a 40x30 knob and a 100-wide background, Btn_On is (0,0,40,30) and Btn_Off is
		// (60,0,100,30). onDraw draws the on state at Btn_Off.left and the off state at
		// Btn_On.left.
		Btn_On = new Rect(0, 0, slip_btn.getWidth(), slip_btn.getHeight());
		Btn_Off = new Rect(bg_off.getWidth() - slip_btn.getWidth(), 0,
				bg_off.getWidth(), slip_btn.getHeight());

		setOnTouchListener(this);// 设置监听器，也可以直接复写OnTouchEvent
	}

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Matrix matrix = new Matrix();
		Paint paint = new Paint();
		float x = 0;
		// While sliding, mNowX follows the finger; otherwise it comes from the state.
		if (mNowChoose && !OnSlip) {
		
			mNowX = bg_on.getWidth();
		} else if (!OnSlip) {

			mNowX = 0;
		}

		// With a 100-wide background, dragging from off past x=50 shows the on background before
		// release. In the on state the on background stays however far left the finger goes.
		if (mNowX < (bg_on.getWidth() / 2) && (!mNowChoose)) {
			canvas.drawBitmap(bg_off, matrix, paint);// 画出关闭时的背景
		} else {
			canvas.drawBitmap(bg_on, matrix, paint);// 画出打开时的背景
		}

		if (OnSlip) {// 是否是在滑动状态,
			if (mNowX >= bg_on.getWidth())// 是否划出指定范围,不能让滑块跑到外头,必须做这个判断
				x = bg_on.getWidth() - slip_btn.getWidth() / 2;// 减去滑块1/2的长度
			else
				x = mNowX - slip_btn.getWidth() / 2;
		} else {// 非滑动状态
			if (mNowChoose)// 根据现在开关状态设置画滑块的位置
				x = Btn_Off.left;
			else
				x = Btn_On.left;

		}

		// Clamps the knob into [0, width - knob width]; a 40-wide knob with the finger at x=95
		// gives 95-20=75, cut to 60.
		if (x < 0)// 对滑块位置进行异常判断...
			x = 0;
		else if (x > bg_on.getWidth() - slip_btn.getWidth())
			x = bg_on.getWidth() - slip_btn.getWidth();
		if (x == 0) {
			canvas.drawBitmap(off_btn, x, 0, paint);// 画出滑块
		} else {
			canvas.drawBitmap(on_btn, x, 0, paint);
		}

	}

	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		// 滑动
		case MotionEvent.ACTION_MOVE:
			mNowX = event.getX();
			break;
		// 按下
		case MotionEvent.ACTION_DOWN:
			if ((event.getX() > bg_on.getWidth())
					|| (event.getY() > bg_on.getHeight()))// 如果按下的位置超出背景的宽或者高,直接返回 false
				return false;
			OnSlip = true;
			mDownX = event.getX();
			mNowX = mDownX;
			break;
		// 抬起事件
		case MotionEvent.ACTION_UP:
			boolean LastChoose = mNowChoose;
			OnSlip = false;
			// Only the release position decides the new state: on a 100-wide background, letting
			// go at x=50 or more turns it on, so a tap on the right half switches on.
			if (event.getX() >= (bg_on.getWidth() / 2))

				mNowChoose = true;
			else
				mNowChoose = false;

			if (isChgLsnOn && (LastChoose != mNowChoose))
				ChgLsn.OnChanged(mNowChoose);// 对变化进行监听
			break;
		default:
			break;
		}
		invalidate();
		return true;// 这个记着，否则点击事件可能调用不灵
	}

	/**
	 * Neither redraws nor calls the listener; the new state appears on the next draw.
	 */
	public void setNowChoose(boolean select) {
		mNowChoose = select;
	}

	public void recycledBitmap() {

		if (bg_on != null && !bg_on.isRecycled()) {
			bg_on.recycle();
			bg_on = null;
		}
		if (bg_off != null && !bg_off.isRecycled()) {
			bg_off.recycle();
			bg_off = null;
		}
		if (slip_btn != null && !slip_btn.isRecycled()) {
			slip_btn.recycle();
			slip_btn = null;
		}
		if (on_btn != null && !on_btn.isRecycled()) {
			on_btn.recycle();
			on_btn = null;
		}

		if (off_btn != null && !off_btn.isRecycled()) {
			off_btn.recycle();
			off_btn = null;
		}

		System.gc();

	}

	// 回调接口
	public interface OnChangedListener {
		public void OnChanged(boolean mNowChoose);
	}

	// 对外开放的接口
	public void setOnChangedListener(OnChangedListener listener) {
		isChgLsnOn = true;
		ChgLsn = listener;
	}

}
