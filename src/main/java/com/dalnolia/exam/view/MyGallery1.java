package com.dalnolia.exam.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * 先把触摸事件交给当前选中的图片处理的Gallery。
 */
public class MyGallery1 extends Gallery {
    public MyGallery1(Context context) {
        super(context);
    }

    public MyGallery1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGallery1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Forwards the event to the selected child; with no selection it counts as not handled. The
     * cast throws if the selected view is not an ImageView.
     */
    private boolean dispatch(MotionEvent ev) {
        ImageView imageView = (ImageView) getSelectedView();
        boolean handled;
        if (imageView == null)
            handled = false;
        else
            handled = imageView.dispatchTouchEvent(ev);
        return handled;
    }

    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled;
        // Masking with 0xff drops the pointer index and leaves the action code. DOWN (0), CANCEL
        // (3), OUTSIDE (4) and unknown codes go to the image first and reach the Gallery only if
        // the image does not take them. UP (1), MOVE (2) and pointer down/up (5, 6) always go
        // straight to the Gallery.
        switch (ev.getAction() & 0xff) {
            case 3:
                if (!dispatch(ev))
                    handled = super.dispatchTouchEvent(ev);
                else
                    handled = false;
                break;

            case 4:
                if (!dispatch(ev))
                    handled = super.dispatchTouchEvent(ev);
                else
                    handled = false;
                break;

            case 1:
            case 2:
                handled = super.dispatchTouchEvent(ev);
                break;

            case 0:
            default:
                if (!dispatch(ev))
                    handled = super.dispatchTouchEvent(ev);
                else
                    handled = true;
                break;

            case 5:
            case 6:
                handled = super.dispatchTouchEvent(ev);
                break;
        }
        return handled;
    }

    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        int kEvent;
        // 21、22 分别为方向键左、右，每次滑动只翻一页
        if (isScrollingLeft(e1, e2))
            kEvent = 21;
        else
            kEvent = 22;
        onKeyDown(kEvent, null);
        return false;
    }

    /**
     * True when the finger moved right, toward the previous item.
     */
    private boolean isScrollingLeft(MotionEvent e1, MotionEvent e2) {
        return e2.getX() > e1.getX();
    }
}
