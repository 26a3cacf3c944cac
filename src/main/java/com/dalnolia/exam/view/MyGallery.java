/*
 * A Gallery that first offers touch events to the selected ImageView, and whose fling moves
 * exactly one item by turning it into a single left or right key press. dispatchTouchEvent sorts
 * events by their masked action and calls dispatch for the ones the image should see first.
 * onFling uses isScrollingLeft to pick the direction.
 */
package com.dalnolia.exam.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * 先把触摸事件交给当前选中的图片处理的Gallery。
 */
public class MyGallery extends Gallery {
    public MyGallery(Context context) {
        super(context);
    }

    public MyGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGallery(Context context, AttributeSet attrs, int defStyle) {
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
        // The mask drops the pointer index and leaves the action code. DOWN, CANCEL, OUTSIDE and
        // unknown codes go to the image first and reach the Gallery only if the image does not
        // take them. UP, MOVE and pointer down/up always go straight to the Gallery.
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_CANCEL:
                if (!dispatch(ev))
                    handled = super.dispatchTouchEvent(ev);
                else
                    handled = false;
                break;

            case MotionEvent.ACTION_OUTSIDE:
                if (!dispatch(ev))
                    handled = super.dispatchTouchEvent(ev);
                else
                    handled = false;
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                handled = super.dispatchTouchEvent(ev);
                break;

            case MotionEvent.ACTION_DOWN:
            default:
                if (!dispatch(ev))
                    handled = super.dispatchTouchEvent(ev);
                else
                    handled = true;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                handled = super.dispatchTouchEvent(ev);
                break;
        }
        return handled;
    }

    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        int kEvent;
        // 每次滑动只翻一页
        if (isScrollingLeft(e1, e2))
            kEvent = KeyEvent.KEYCODE_DPAD_LEFT;
        else
            kEvent = KeyEvent.KEYCODE_DPAD_RIGHT;
        // The fling velocity is ignored: only the direction matters, and the key press does the
        // move.
        onKeyDown(kEvent, null);
        return false;
    }

    /**
     * True when the finger moved right, toward the previous item.
     */
    private boolean isScrollingLeft(MotionEvent e1, MotionEvent e2) {
        // For example, a fling from x 100 to x 300 gives true and so KEYCODE_DPAD_LEFT. Equal x
        // values count as a move to the right.
        return e2.getX() > e1.getX();
    }
}
